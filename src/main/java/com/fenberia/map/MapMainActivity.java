/*
 * Shows a map of housing areas and switches between an area-marker layer and a house layer.
 * onCreate starts the location client, centres the map at zoom 12 with a zoom band of 11..13, and
 * requests house records, whose count is reported in onFinish. The map's maximum zoom level
 * doubles as the layer state: on each touch move the handler reads it to decide whether to redraw
 * the city and area overlays or to call MapBD.showAll, and the marker-click handler sets it back.
 * Marker titles carry the routing data: a number picks an area, and anything else is split into
 * house details for House_newDetails_Activity.
 */
package com.fenberia.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.BDNotifyListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenvanor.shiyanbuilding.House_newDetails_Activity;
import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import map.api.HouseMapApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapMainActivity extends Activity {

	/**
	 * Area ids. A marker whose title parses to one of these is handled as an area marker in
	 * onMarkerClick. The values match those in StaticClass, and CITY (99) returns to the city
	 * overview.
	 */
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
	 * Display names passed with each area id to MapBD.areaHouse.
	 */
	public static String maojianText = "茅箭区";
	public static String zhangwanText = "张湾区";
	public static String bailangText = "白浪";
	public static String wudangText = "武当山";
	public static String danjiangText = "丹江口市";
	public static String yunyangText = "郧阳区";
	public static String zhuxiText = "竹溪县";
	public static String zhushanText = "竹山县";
	public static String fangxianText = "房县";
	public static String yunxiText = "郧西县";
	public static String shennongText = "神农架林区";
	public static String binjiangText = "滨江新区";

	/**
	 * Both are set in onCreate, and baiduMap is taken from mp; every handler below draws on
	 * baiduMap.
	 */
	MapView mp = null;
	BaiduMap baiduMap = null;
	String bitmapURL = "http://img.example/disimg/attach/image/20150716/20150716180510YXMMA_160x120.jpg";
	/**
	 * Coordinate strings from the last record parsed in onSuccess, where key "x" is read into the
	 * longitude field and "y" into the latitude field.
	 */
	String x_longtitude;
	String y_latitude;

	double currentLatitude;
	double currentLongitude;

	public LocationClient locationClient = null;
	/**
	 * The listeners are built during field initialisation, so they exist before onCreate registers
	 * them with locationClient.
	 */
	public BDLocationListener fansLocationListener = new HouseFansLocationListener();
	public LocationClientOption locationClientOption = null;
	public BDNotifyListener fansNotifyListener = new OnHouseNotifyListener();

	// 缩放级别
	float currentZoomLevel;
	/**
	 * Together with currentZoomLevel, this is a snapshot of the map status taken on each touch
	 * down and up.
	 */
	LatLng currentCenterPosition;

	private ProgressDialog mProgressDialog;
	/**
	 * Per-record fields. Every iteration in onSuccess overwrites them, so after parsing they hold
	 * the last record's values.
	 */
	String img;
	String title;
	String address;
	String protype;
	String tel;
	String sales;
	String mid;
	String averprice;
	String district;
    /**
     * Count of records parsed, shown in the onFinish toast; nothing in this class resets it.
     */
    int num=0;
    /**
     * Draws the overlays: addCity and addOther for the overview, areaHouse for one area, and
     * showAll for the house layer.
     */
    MapBD mapBD = new MapBD();
    
    int maojian=0,zhangwan=0,bailang=0,wudang=0,danjiang=0,yunyang=0,zhuxi=0,zhushan=0,fangxian=0,yunxi=0,shennong=0,binjiang=0;
    
    int araNum1=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_main);
		// The dialog is created once per instance and reused; onMarkerClick shows and dismisses
		// the same one.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(this.getResources().getString(R.string.loading));
		}
		mProgressDialog.show();
		Toast.makeText(getApplicationContext(), "数据加载中,请稍候...", Toast.LENGTH_LONG).show();
		// High-accuracy mode is set on the option before setLocOption applies it, and
		// requestLocation is issued only after start.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(fansLocationListener);
		locationClientOption = new LocationClientOption();
		locationClientOption
				.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationClient.setLocOption(locationClientOption);
		locationClient.registerNotify(fansNotifyListener);
		locationClient.start();
		locationClient.requestLocation();

		mp = (MapView) findViewById(R.id.bd_map_view);
		baiduMap = mp.getMap();
		// The zoom buttons are hidden, so zooming happens by gesture, and gestures are what drive
		// the move handler below.
		mp.showZoomControls(false);
		// Fixed start view at zoom 12. The band 11..13 leaves the maximum at 13, which the move
		// handler reads as the city layer, so pinching in to 13 switches to houses.
		LatLng center = new LatLng(32.609365, 110.787647);
		MapStatus mapStatus = new MapStatus.Builder()
				.target(center).zoom(12).build();
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mapStatus);
		baiduMap.setMapStatus(mapStatusUpdate);
		baiduMap.setMaxAndMinZoomLevel(13, 11);
		LatLng point = new LatLng(32.609365, 110.787647);
		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.chat_64);
		new MarkerOptions().position(point).icon(bitmap).title("centerPoint");
		HouseMapApi
				.getHouseMap("", new AsyncHttpResponseHandler() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish() {
						// num is raised only in onSuccess, so after a failed request this reports
						// 0.
						Toast.makeText(getApplicationContext(),
								"共查找到了 "+num+" 个楼盘", Toast.LENGTH_SHORT).show();
						mProgressDialog.dismiss();
						Toast.makeText(getApplicationContext(),
								"楼盘数据加载中,请耐心等待...", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(String content) {
						try {
							// Expects a JSON array of objects. getString throws JSONException when
							// a key is missing, which stops the loop and lands in the catch below,
							// with the earlier records already counted.
							JSONArray detail = new JSONArray(content);
							for (int i = 0; i < detail.length(); i++) {
								JSONObject buy_detail = detail.getJSONObject(i);
								x_longtitude = buy_detail.getString("x");
								y_latitude = buy_detail.getString("y");
								img = buy_detail.getString("img");
								title = buy_detail.getString("title");
								address = buy_detail.getString("address");

								protype = buy_detail.getString("protype");

								tel = buy_detail.getString("tel");

								sales = buy_detail.getString("sales");

								mid = buy_detail.getString("mid");
								
								averprice = buy_detail.getString("averprice");

								district = buy_detail.getString("district");
								++num; 
								//初始添加十堰市
		                        baiduMap.clear();
		                        // Clearing first keeps a single copy of the overview even though
		                        // it is redrawn for every record; an empty array draws nothing
		                        // here.
		                        mapBD.addCity(baiduMap);
		                        mapBD.addOther(baiduMap);

							}
						} catch (JSONException e) {
							Toast.makeText(getApplicationContext(),
									"数据解析失败，请重新加载！", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Deprecated
					@Override
					public void onFailure(Throwable error) {
						Toast.makeText(getApplicationContext(),
								"当前网络较慢，请重新加载！", Toast.LENGTH_SHORT).show();
					}
				});
		
		 //地图触摸监听处理函数
	   
		baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {	   

			@Override
			public void onTouch(MotionEvent e) {
				// Only the move case changes layers; down and up just record the current map
				// status.
				switch (e.getAction()) {
					case MotionEvent.ACTION_DOWN:
						currentZoomLevel = baiduMap.getMapStatus().zoom;
						currentCenterPosition = baiduMap.getMapStatus().target;
	                  break;
	              
					case MotionEvent.ACTION_UP:
						
						currentZoomLevel = baiduMap.getMapStatus().zoom;
						currentCenterPosition = baiduMap.getMapStatus().target;
						
						
                  break;
                  
					case MotionEvent.ACTION_MOVE:
						// Switches back to the city overview when zoomed out to 12 under a max of
						// 19, or to 14 under a max of 18. It then re-centres at zoom 12 and
						// sets the band to 9..13.
						if (( baiduMap.getMapStatus().zoom<=12 && baiduMap.getMaxZoomLevel()==19) ||  (baiduMap.getMaxZoomLevel()==18 && baiduMap.getMapStatus().zoom<=14 )) { 
							 baiduMap.clear();
							 LatLng center = new LatLng(32.609365, 110.787647);
							 MapStatus mapStatus = new MapStatus.Builder()
							 				.target(center).zoom(12).build();
							 MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
							 							.newMapStatus(mapStatus);
							 baiduMap.setMapStatus(mapStatusUpdate);
							 baiduMap.setMaxAndMinZoomLevel(13, 9);
							 mapBD.addCity(baiduMap);
							 mapBD.addOther(baiduMap);
                        }
                        // A max of 13 marks the city layer. Zooming in to 13 or more
                        // switches to the house layer on the current target at 16.5, and the band
                        // becomes 13..16.
                        if (baiduMap.getMapStatus().zoom>=13 && baiduMap.getMaxZoomLevel()==13)
                        {
                        	// The house layer is centred on the current target rather than the
                        	// fixed point; center is passed only to showAll.
                        	baiduMap.clear();
                        	LatLng center = new LatLng(32.609365, 110.787647);
							MapStatus mapStatus = new MapStatus.Builder()
									.target(baiduMap.getMapStatus().target). zoom(16.5f).build();
							
							MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
									.newMapStatus(mapStatus);
							baiduMap.setMapStatus(mapStatusUpdate);                                                                                                             
                            // Setting max 16 takes the map out of the max-13 state, so this branch
                            // does not fire again on the next move.
                            baiduMap.setMaxAndMinZoomLevel(16, 13);
                            mapBD.showAll(baiduMap,getApplicationContext(),center);
                        }
						
	                  break;
	                  
					default:
	                  break;
					}

			}
		}); 
		//区域缩放地图并标注楼盘点击事件
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener(){

			@Override
			public boolean onMarkerClick(Marker marker) {
				// The dialog stays up for the whole click and is dismissed before returning, with
				// the area work running on this thread in between.
				mProgressDialog.show();
				int ara = 0 ;
				boolean isAreaMarker = false;
				try {
					// A non-numeric title throws NumberFormatException, which is caught here to
					// mark a house marker.
					ara = Integer.parseInt(marker.getTitle());
					isAreaMarker = true;
				} catch (Exception e) {
					isAreaMarker = false;
				}

				// numeric titles are area markers, others are "title;id;tel" house markers
				if (isAreaMarker) {
				// Each area case clears the map and hands its id, name and StaticClass centre to
				// areaHouse. An unknown number falls to default and leaves the map as it is.
				switch (ara) {
				case ZHANG_WAN_QU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),ZHANG_WAN_QU,zhangwanText,StaticClass.areaCenter1);
					break;

				case MAO_JIAN_QU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),MAO_JIAN_QU,maojianText,StaticClass.areaCenter2);
					break;
					
				case BAI_LANG:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),BAI_LANG,bailangText,StaticClass.areaCenter3);
					break;
					
				case WU_DANG_SHAN:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),WU_DANG_SHAN,wudangText,StaticClass.areaCenter4);
					break;
					
				case DAN_JIANG_KOU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),DAN_JIANG_KOU,danjiangText,StaticClass.areaCenter5);
					break;
					
				case YUN_YANG_QU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),YUN_YANG_QU,yunyangText,StaticClass.areaCenter6);
					break;
					
				case ZHU_XI_XIAN:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),ZHU_XI_XIAN,zhuxiText,StaticClass.areaCenter7);
					break;
					
				case ZHU_SHAN_XIAN:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),ZHU_SHAN_XIAN,zhushanText,StaticClass.areaCenter8);
					break;
					
				case FANG_XIAN:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),FANG_XIAN,fangxianText,StaticClass.areaCenter9);
					break;
					
				case YUN_XI_XIAN:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),YUN_XI_XIAN,yunxiText,StaticClass.areaCenter10);
					break;
					
				case SHEN_NONG_JIA_LIN_QU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),SHEN_NONG_JIA_LIN_QU,shennongText,StaticClass.areaCenter11);
					break;
					
				case BIN_JIANG_XIN_QU:
					baiduMap.clear();
					mapBD.areaHouse(baiduMap,getApplicationContext(),BIN_JIANG_XIN_QU,binjiangText,StaticClass.areaCenter74);
					break;
					
				case CITY:
					baiduMap.clear();
					// Only the zoom is set, so the map stays on its current target.
					MapStatus st = new MapStatus.Builder().zoom(12).build();
					MapStatusUpdate up = MapStatusUpdateFactory.newMapStatus(st);
					baiduMap.setMapStatus(up);
					mapBD.addCity(baiduMap);
					mapBD.addOther(baiduMap);
					// Max 13 puts the map back in the state that the move handler treats as the
					// city layer, with zoom 13 in reach.
					baiduMap.setMaxAndMinZoomLevel(13, 9);
					break;

				default:
					break;
				}
				} else {
					// The title must hold at least three ';'-separated parts, or reading index 2
					// throws. For example, "A;17;555" opens the details with title A, id 17 and
					// tel 555.
					String title[] = marker.getTitle().split(";");
					Intent intent = new Intent();
					intent.putExtra("tel", title[2]);
					intent.putExtra("id", title[1]);
					intent.putExtra("title", title[0]);

					intent.setClass(MapMainActivity.this,
							House_newDetails_Activity.class);
					startActivity(intent);
				}
                                      
                        mProgressDialog.dismiss();
		                // Returning true marks the click as handled.
		                return true;
			}
			
		});
				
	}

	@Override
	protected void onResume() {
		// MapView needs the activity's resume, pause and destroy calls forwarded to it.
		super.onResume();
		mp.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mp.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing the dialog while the window still exists avoids a leaked-window error if it
		// is still showing; the location client is stopped last.
		mProgressDialog.dismiss();
		mp.onDestroy();
		locationClient.stop();
	}

}
