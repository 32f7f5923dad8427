/*
 * Shows the NewsListActivity news list for column "6".
 */
package com.fenvanor.shiyanbuilding;

/**
 * 独家报道第 6 页：商铺动态
 */
public class Activity6 extends NewsListActivity {
	@Override
	protected String getRootid() {
		return "6";
	}
}
