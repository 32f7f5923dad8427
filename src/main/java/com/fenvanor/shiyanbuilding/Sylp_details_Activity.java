package com.fenvanor.shiyanbuilding;

/**
 * 首页楼盘与成交数据的楼盘详情：与 House_newDetails_Activity 同一界面，以 "hid" 传入楼盘 id
 */
public class Sylp_details_Activity extends House_newDetails_Activity {
}
