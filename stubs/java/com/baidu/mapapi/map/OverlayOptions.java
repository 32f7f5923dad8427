// Stand-in for the Baidu map SDK (a renderer): what can be added to a map (here only markers).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

	OverlayOptions() {
	}
}
