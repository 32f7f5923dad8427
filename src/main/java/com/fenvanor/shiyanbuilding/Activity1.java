/*
 * Shows the NewsListActivity news list for column "1".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 1 页：独家报道
 */
public class Activity1 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "1";
	}
}
