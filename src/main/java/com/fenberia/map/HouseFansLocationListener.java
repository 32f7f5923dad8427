package com.fenberia.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * The location listener MapMainActivity registers. The map centres on the city whatever the
 * device's position, so a fix is not used.
 */
public class HouseFansLocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
	}
}
