/*
 * Shows the NewsListActivity news list for column "3".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 3 页：楼盘评测
 */
public class Activity3 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "3";
	}
}
