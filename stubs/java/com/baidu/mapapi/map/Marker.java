// Stand-in for the Baidu map SDK (a renderer): a marker a BaiduMap holds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {

	private final String title;
	private final LatLng position;
	private final BitmapDescriptor icon;

	Marker(String title, LatLng position, BitmapDescriptor icon) {
		this.title = title;
		this.position = position;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
