/*
 * Shows the NewsListActivity news list for column "5".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 5 页：楼盘导购
 */
public class Activity5 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "5";
	}
}
