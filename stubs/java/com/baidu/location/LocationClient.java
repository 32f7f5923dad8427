// Stand-in for the Baidu location SDK (a positioning device this machine lacks): it takes the
// listeners and the option and starts, but no fix ever arrives, so no listener is ever called.
package com.baidu.location;

import android.content.Context;

public class LocationClient {

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
	}

	public void registerNotify(BDNotifyListener listener) {
	}

	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
	}

	public void requestLocation() {
	}

	public void stop() {
	}
}
