// Stand-in for the Baidu location SDK (a positioning device this machine lacks): request options.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		Hight_Accuracy
	}

	public void setLocationMode(LocationMode mode) {
	}
}
