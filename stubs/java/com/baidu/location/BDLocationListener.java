// Stand-in for the Baidu location SDK (a positioning device this machine lacks): receives fixes.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
