package com.baiteng.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * The list of the new-house, second-hand and rental screens. It keeps one empty header row at
 * position 0, so row n of the adapter is at position n + 1 (the screens subtract 1). The header
 * cannot be selected, so tapping it reaches no item click listener.
 */
public class RefreshListView extends ListView {

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}
}
