/*
 * Location-notify listener that passes both callbacks straight to BDNotifyListener, adding
 * nothing, and is registered with the location client by MapMainActivity.
 */
package com.fenberia.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public class OnHouseNotifyListener extends BDNotifyListener {

	@Override
	public void onNotify(BDLocation position, float distance) {
		super.onNotify(position, distance);
		
	}

	@Override
	public void SetNotifyLocation(double latitude, double longitude, float radius,
			String coorType) {
		super.SetNotifyLocation(latitude, longitude, radius, coorType);
	}
	
	
}
