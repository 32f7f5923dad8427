/*
 * Shows the NewsListActivity news list for column "2".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 2 页：房情局
 */
public class Activity2 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "2";
	}
}
