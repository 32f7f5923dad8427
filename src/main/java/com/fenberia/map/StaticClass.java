/*
 * Shared constants for the map screen: area ids with the same values as MapMainActivity's, and a
 * LatLng centre for each area that the marker-click handler passes to MapBD.areaHouse. Each
 * centre's number matches its id, so areaCenter74 goes with id 74. The centres are static but not
 * final.
 */
package com.fenberia.map;

import com.baidu.mapapi.model.LatLng;

public class StaticClass {
	
	public static final int ZHANG_WAN_QU = 1;
	public static final int MAO_JIAN_QU = 2;
	public static final int BAI_LANG = 3;
	public static final int WU_DANG_SHAN = 4;
	public static final int DAN_JIANG_KOU = 5;
	public static final int YUN_YANG_QU = 6;
	public static final int ZHU_XI_XIAN = 7;
	public static final int ZHU_SHAN_XIAN = 8;
	public static final int FANG_XIAN = 9;
	public static final int YUN_XI_XIAN = 10;
	public static final int SHEN_NONG_JIA_LIN_QU = 11;
	public static final int BIN_JIANG_XIN_QU = 74;
	public static final int CITY = 99;
	
	/**
	 * LatLng takes latitude first and longitude second, so every centre here lies near 32 degrees
	 * north and 110 to 111 degrees east.
	 */
	public static LatLng areaCenter1 = new LatLng(32.658147, 110.774644);
	public static LatLng areaCenter2 = new LatLng(32.597331, 110.819200);
	public static LatLng areaCenter3 = new LatLng(32.578470, 110.906192);
	public static LatLng areaCenter4 = new LatLng(32.516137, 111.101951);
	public static LatLng areaCenter5 = new LatLng(32.546092, 111.522789);
	public static LatLng areaCenter6 = new LatLng(32.842165, 110.814493);
	public static LatLng areaCenter7 = new LatLng(32.322289, 109.721004);
	public static LatLng areaCenter8 = new LatLng(32.231438, 110.232679);
	public static LatLng areaCenter9 = new LatLng(32.061212, 110.744354);
	public static LatLng areaCenter10 = new LatLng(33.000247, 110.429300);
	public static LatLng areaCenter11 = new LatLng(31.752230, 110.679963);
	public static LatLng areaCenter74 = new LatLng(32.793738, 110.837238);
	/**
	 * This point differs from the fixed start centre (32.609365, 110.787647) that MapMainActivity
	 * uses.
	 */
	public static LatLng city = new LatLng(32.756581, 110.781471);
	
	
}
