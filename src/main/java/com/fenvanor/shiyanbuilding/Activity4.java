/*
 * Shows the NewsListActivity news list for column "4".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 4 页：户型推荐
 */
public class Activity4 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "4";
	}
}
