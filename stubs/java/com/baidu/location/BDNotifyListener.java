// Stand-in for the Baidu location SDK (a positioning device this machine lacks): told when the
// device comes near a set point; with no fix it is never told.
package com.baidu.location;

public class BDNotifyListener {

	public void onNotify(BDLocation location, float distance) {
	}

	public void SetNotifyLocation(double latitude, double longitude, float radius, String coorType) {
	}
}
