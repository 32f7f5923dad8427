// Stand-in for the Baidu map SDK (a renderer that draws nothing here): its start-up call.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/** Nothing to load: the stand-in map needs no native engine. */
	public static void initialize(Context context) {
	}
}
