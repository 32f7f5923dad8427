/*
 * Only shows the kanfangtuan_activity layout and adds no behavior of its own.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.os.Bundle;

public class KanFangTuanActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kanfangtuan_activity);

	}

}
