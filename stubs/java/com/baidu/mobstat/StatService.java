// Stand-in for Baidu mobile statistics (an outside statistics service): page views are not sent.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
