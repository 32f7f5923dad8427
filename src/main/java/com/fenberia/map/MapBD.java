/*
 * Places fixed area markers and fetched property markers on a Baidu map. addCity and addOther each
 * add a fixed set of pin markers at coordinates held in StaticClass, with each marker's title set
 * to a short numeric string. areaHouse and showAll both request the same list through
 * HouseMapApi.getHouseMap, parse the reply as a JSON array, and add one marker per kept entry,
 * choosing its icon from the entry's "mid" value and moving the camera to the LatLng the caller
 * passes. areaHouse keeps only entries whose "district" equals the given area number and limits
 * zoom to 14–18; showAll keeps every entry and allows 10–19. Nothing here clears the map, so a
 * caller that wants a fresh view must remove old overlays first.
 */
package com.fenberia.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import map.api.HouseMapApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method works only on the BaiduMap passed in and keeps no reference to it, so one instance
 * can serve any number of maps.
 */
public class MapBD {
    private ProgressDialog progressDialog;

	/**
	 * Adds six area markers titled "1", "2", "3", "4", "74" and "6". Each call adds new overlays
	 * and never removes earlier ones, so calling it twice stacks two identical markers at every
	 * point.
	 */
	@SuppressWarnings("deprecation")
	public void addCity(BaiduMap bdmap) {
        //添加百度地图图标
        final MarkerOptions mo1,mo2,mo3,mo4,mo74,mo6;
        // fromResource loads the drawable by its resource id. Each area has its own image, so each
        // marker gets its own descriptor.
        BitmapDescriptor bd1 = BitmapDescriptorFactory.fromResource(R.drawable.marker_zhangwan_pink_64);
        // Apart from the icon and the position, the title string is the only value on the marker.
        // It is what tells this marker apart from the others once they are placed.
        mo1 = new MarkerOptions().icon(bd1).title("1").position(StaticClass.areaCenter1);
        
        BitmapDescriptor bd2 = BitmapDescriptorFactory.fromResource(R.drawable.marker_maojian_pink_64);
        mo2 = new MarkerOptions().icon(bd2).title("2").position(StaticClass.areaCenter2);
        
        BitmapDescriptor bd3 = BitmapDescriptorFactory.fromResource(R.drawable.marker_bailang_pink_64);
        mo3 = new MarkerOptions().icon(bd3).title("3").position(StaticClass.areaCenter3);
        
        BitmapDescriptor bd4 = BitmapDescriptorFactory.fromResource(R.drawable.marker_wudang_pink_64);
        mo4 = new MarkerOptions().icon(bd4).title("4").position(StaticClass.areaCenter4);
        
        BitmapDescriptor bd74 = BitmapDescriptorFactory.fromResource(R.drawable.marker_binjiang_pink_64);
        // This marker uses the title "74" and the position areaCenter74. The other five in this
        // method use 1, 2, 3, 4 and 6, and the title "5" is placed by addOther.
        mo74 = new MarkerOptions().icon(bd74).title("74").position(StaticClass.areaCenter74);
        
        BitmapDescriptor bd6 = BitmapDescriptorFactory.fromResource(R.drawable.marker_yunyang_pink_64);
        mo6 = new MarkerOptions().icon(bd6).title("6").position(StaticClass.areaCenter6);
        
        // MarkerOptions only describe a marker. Nothing appears on the map until these addOverlay
        // calls hand each description to the map.
        bdmap.addOverlay(mo1);   
        bdmap.addOverlay(mo2);   
        bdmap.addOverlay(mo3);   
        bdmap.addOverlay(mo4);
        bdmap.addOverlay(mo74);   
        bdmap.addOverlay(mo6);
        
		}

    /**
     * Adds seven markers titled "5", "7", "8", "9", "10", "11" and "99". Together with addCity
     * this gives one marker for each title from 1 to 11, plus 74 and 99, and the two sets share no
     * title. Like addCity, repeated calls add duplicates.
     */
    public void addOther(BaiduMap bdmap) {
    	//添加百度地图图标
        final MarkerOptions mo5,mo7,mo8,mo9,mo10,mo11,mocity;
        // The descriptor and MarkerOptions pairs follow the same pattern as addCity: one drawable
        // resource per area and one fixed position from StaticClass.
        BitmapDescriptor bd5 = BitmapDescriptorFactory.fromResource(R.drawable.marker_danjiang_pink_64);
        mo5 = new MarkerOptions().icon(bd5).title("5").position(StaticClass.areaCenter5);
        
        BitmapDescriptor bd7 = BitmapDescriptorFactory.fromResource(R.drawable.marker_zhuxi_pink_64);
        mo7 = new MarkerOptions().icon(bd7).title("7").position(StaticClass.areaCenter7);
        
        BitmapDescriptor bd8 = BitmapDescriptorFactory.fromResource(R.drawable.marker_zhushan_pink_64);
        mo8 = new MarkerOptions().icon(bd8).title("8").position(StaticClass.areaCenter8);
        
        BitmapDescriptor bd9 = BitmapDescriptorFactory.fromResource(R.drawable.marker_fangxian_pink_64);
        mo9 = new MarkerOptions().icon(bd9).title("9").position(StaticClass.areaCenter9);
        
        BitmapDescriptor bd10 = BitmapDescriptorFactory.fromResource(R.drawable.marker_yunxi_pink_64);
        mo10 = new MarkerOptions().icon(bd10).title("10").position(StaticClass.areaCenter10);
        
        BitmapDescriptor bd11 = BitmapDescriptorFactory.fromResource(R.drawable.marker_shennong_pink_64);
        mo11 = new MarkerOptions().icon(bd11).title("11").position(StaticClass.areaCenter11);
        
        BitmapDescriptor bdcity = BitmapDescriptorFactory.fromResource(R.drawable.marker_city_pink_64);
        // The title "99" lies outside the 1–11 range used by the area markers. Its position comes
        // from StaticClass.city rather than from an areaCenter field.
        mocity = new MarkerOptions().icon(bdcity).title("99").position(StaticClass.city);
         
        bdmap.addOverlay(mo5);
        bdmap.addOverlay(mo7);
        bdmap.addOverlay(mo8);
        bdmap.addOverlay(mo9);
        bdmap.addOverlay(mo10);
        bdmap.addOverlay(mo11);
        // Seven overlays are added here, one per MarkerOptions built above, in the order the
        // titles are listed.
        bdmap.addOverlay(mocity);
	}
    
    //小区房产定位
	public void areaHouse(final BaiduMap bdMap, final Context context,
			final int ARA, final String ARAText, final LatLng ARACenter) {

		// Starts an asynchronous request and returns at once, so markers and toasts appear later
		// from the handler callbacks. The request arguments do not depend on ARA; the filtering by
		// area happens entirely in onSuccess. ARA is compared as text against each entry's
		// district, ARAText is used only in the final toast, and ARACenter is where the camera is
		// moved.
		HouseMapApi.getHouseMap("", new AsyncHttpResponseHandler() {

			// araNum is a field of this anonymous handler. Each call to areaHouse therefore gets
			// its own counter, and two requests in flight never share a count.
			int araNum = 0;

			@Override
			public void onStart() {
				// Sets the count back to zero when the request starts. If this handler object is
				// started again, the new count does not carry over from the earlier run.
				araNum = 0;
			}

			@Override
			public void onFinish() {
				// Shows how many entries matched the area. For example, 3 matches produce ARAText
				// followed by "共查找到  3 个楼盘". The number is whatever araNum holds when this runs.
				// After a parse error it counts only the matching entries read before the error.
				// If onSuccess never ran, it is 0.
				Toast.makeText(context,
						ARAText + "共查找到  " + araNum + " 个楼盘", Toast.LENGTH_SHORT)
						.show();
			}



			@Override
			public void onSuccess(String arg0) {
				// One try block covers the whole loop. A JSONException on entry k stops every
				// entry after k, while the markers and count for the entries before it stay.
				try {
					// The body must be a JSON array at its top level. An object or an empty body
					// throws here, so nothing is drawn and the count stays 0.
					JSONArray ja = new JSONArray(arg0);

					// An empty array runs no iterations. No marker is added, the camera does not
					// move, and the toast reports 0.
					for (int i = 0; i < ja.length(); i++) {
						// getJSONObject throws when element i is not an object, which ends the
						// loop through the catch below.
						JSONObject jo = ja.getJSONObject(i);

						// x is read as the longitude and y as the latitude. getString throws
						// JSONException when a key is absent, so each entry must carry all eleven
						// keys read in this block, including the ones whose values go no further
						// than a local.
						String x_longtitude = jo.getString("x");
						String y_latitude = jo.getString("y");
						@SuppressWarnings("unused")
						String img = jo.getString("img");

						// title and tel are used only in the marker title, joined there with mid.
						String title = jo.getString("title");
						@SuppressWarnings("unused")
						String address = jo.getString("address");

						@SuppressWarnings("unused")
						String protype = jo.getString("protype");

						String tel = jo.getString("tel");
						@SuppressWarnings("unused")
						String sales = jo.getString("sales");

						// mid stays a string here. It is parsed to an int only for the icon
						// switch, and the unparsed text goes into the marker title.
						String mid = jo.getString("mid");
						@SuppressWarnings("unused")
						String averprice = jo.getString("averprice");

						// district is compared as a string, never converted to a number.
						String district = jo.getString("district");

						// The match is exact text equality against ARA turned into a string. For
						// ARA 3 the test is "3".equals(district), so "3" matches but "03" or " 3"
						// do not.
						if (district.equals(ARA + "")) {
							// The count goes up before the coordinates are checked, so entries
							// with blank coordinates still count toward the toast total.
							araNum += 1;

							LatLng houseLPL;
							// Only an exactly empty x or y takes the fallback. Any other
							// non-numeric text goes to Double.parseDouble and throws
							// NumberFormatException, which is not a JSONException and so passes
							// through the catch below. LatLng takes the latitude first, which is
							// why y is passed before x.
							if (!(x_longtitude.equals("") || y_latitude
									.equals(""))) {
								// 设置楼盘坐标
								houseLPL = new LatLng(
										Double.parseDouble(y_latitude),
										Double.parseDouble(x_longtitude));
							} else {
								// An empty coordinate places the marker at latitude 0, longitude 0
								// instead of skipping it. For example, x "" with y "32.6" gives
								// (0, 0), not (32.6, 0).
								houseLPL = new LatLng(0, 0);
							}

							// 添加百度地图图标
							final OverlayOptions houseMO;
							// Every case and the default assign houseBD before break, so it is
							// always set when the switch ends.
							BitmapDescriptor houseBD;

							// Integer.parseInt throws NumberFormatException for text that is not
							// an integer, such as "" or "61a", and that exception is not caught
							// below. Each listed value selects the drawable named p_ followed by
							// the same number, and any other value falls to default.
							switch (Integer.parseInt(mid)) {
							// The switch compares the parsed int, so "061" parses to 61 and also
							// selects p_61.
							case 61:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_61);
								break;
							case 145:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_145);
								break;
							case 152:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_152);
								break;
							case 154:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_154);
								break;
							case 161:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_161);
								break;
							case 166:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_166);
								break;
							case 170:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_170);
								break;
							case 171:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_171);
								break;
							case 174:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_174);
								break;
							case 181:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_181);
								break;
							case 197:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_197);
								break;
							case 203:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_203);
								break;
							case 206:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_206);
								break;
							case 209:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_209);
								break;
							case 210:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_210);
								break;
							case 215:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_215);
								break;
							case 218:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_218);
								break;
							case 220:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_220);
								break;
							case 224:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_224);
								break;
							case 261:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_261);
								break;
							case 264:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_264);
								break;
							case 266:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_266);
								break;
							case 268:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_268);
								break;
							case 273:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_273);
								break;
							case 276:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_276);
								break;
							case 279:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_279);
								break;
							case 284:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_284);
								break;
							case 285:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_285);
								break;
							case 287:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_287);
								break;
							case 309:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_309);
								break;
							case 312:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_312);
								break;
							case 314:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_314);
								break;
							case 316:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_316);
								break;
							case 319:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_319);
								break;
							case 322:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_322);
								break;
							case 323:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_323);
								break;
							case 324:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_324);
								break;
							case 325:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_325);
								break;
							case 326:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_326);
								break;
							case 328:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_328);
								break;
							case 330:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_330);
								break;
							case 331:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_331);
								break;
							case 332:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_332);
								break;
							case 333:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_333);
								break;
							case 334:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_334);
								break;
							case 336:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_336);
								break;
							case 337:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_337);
								break;
							case 338:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_338);
								break;
							case 339:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_339);
								break;
							case 340:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_340);
								break;
							case 343:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_343);
								break;
							case 346:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_346);
								break;
							case 348:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_348);
								break;
							case 349:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_349);
								break;
							case 351:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_351);
								break;
							case 354:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_354);
								break;
							case 357:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_357);
								break;
							case 360:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_360);
								break;
							case 361:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_361);
								break;
							case 363:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_363);
								break;
							case 364:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_364);
								break;
							case 368:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_368);
								break;
							case 371:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_371);
								break;
							case 374:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_374);
								break;
							case 375:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_375);
								break;
							case 376:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_376);
								break;
							case 377:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_377);
								break;
							case 379:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_379);
								break;
							case 381:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_381);
								break;
							case 382:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_382);
								break;
							case 383:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_383);
								break;
							case 384:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_384);
								break;
							case 385:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_385);
								break;
							case 386:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_386);
								break;
							// Values between listed cases are not matched. For example, 430
							// selects p_430, but 428 and 429 reach default.
							case 425:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_425);
								break;
							case 426:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_426);
								break;
							case 427:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_427);
								break;
							case 430:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_430);
								break;
							case 431:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_431);
								break;
							case 432:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_432);
								break;
							case 436:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_436);
								break;
							case 438:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_438);
								break;
							case 440:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_440);
								break;
							case 441:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_441);
								break;
							case 442:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_442);
								break;
							case 444:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_444);
								break;
							case 446:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_446);
								break;
							case 447:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_447);
								break;
							case 448:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_448);
								break;
							case 449:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_449);
								break;
							case 450:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_450);
								break;
							case 451:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_451);
								break;
							case 452:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_452);
								break;
							case 453:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_453);
								break;
							case 454:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_454);
								break;
							case 456:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_456);
								break;
							case 457:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_457);
								break;
							case 458:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_458);
								break;
							case 460:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_460);
								break;
							// The listed values jump from 463 to 482 here. Any mid from 464 to 481
							// takes the default icon.
							case 463:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_463);
								break;
							case 482:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_482);
								break;
							case 483:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_483);
								break;
							case 484:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_484);
								break;
							case 485:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_485);
								break;
							case 486:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_486);
								break;
							case 487:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_487);
								break;
							case 488:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_488);
								break;
							case 507:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_507);
								break;
							case 511:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_511);
								break;
							case 512:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_512);
								break;
							case 513:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_513);
								break;
							case 514:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_514);
								break;
							case 515:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_515);
								break;
							case 516:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_516);
								break;
							case 517:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_517);
								break;
							case 518:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_518);
								break;
							case 519:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_519);
								break;
							case 521:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_521);
								break;
							case 522:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_522);
								break;
							case 523:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_523);
								break;
							case 526:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_526);
								break;
							case 528:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_528);
								break;
							case 529:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_529);
								break;
							case 530:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_530);
								break;
							case 531:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_531);
								break;
							case 532:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_532);
								break;
							case 534:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_534);
								break;
							case 539:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_539);
								break;
							case 540:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_540);
								break;
							case 541:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_541);
								break;
							case 542:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_542);
								break;
							case 543:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_543);
								break;
							case 546:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_546);
								break;
							case 548:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_548);
								break;
							case 549:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_549);
								break;
							case 556:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.p_556);
								break;

							// Any mid without a case, including 0 and negative numbers, gets the
							// shared blue_backgeound drawable, so the entry is still placed and
							// counted.
							default:
								houseBD = BitmapDescriptorFactory
										.fromResource(R.drawable.blue_backgeound);
								break;
							}

							// The title joins three values with ';' in the order title, mid, tel.
							// For example, title "A", mid "61" and tel "555" give "A;61;555".
							houseMO = new MarkerOptions().icon(houseBD)
									.title(title + ";" + mid + ";" + tel)
									.position(houseLPL);
							// 地图位置
							 MapStatusUpdate u = MapStatusUpdateFactory
									.newMapStatus(new MapStatus.Builder()
											.target(ARACenter).zoom(15.5f)
											.build());
							// The zoom limits are set before the status, so the requested 15.5
							// falls inside the allowed 14–18 range. This call and the next run
							// once per matching entry with identical values. The camera therefore
							// moves only when at least one entry matches, and with no match the
							// previous view and limits stay.
							bdMap.setMaxAndMinZoomLevel(18, 14);
							// The target is ARACenter, not the marker's own position, so every
							// matching entry recenters the view on the same point.
							bdMap.setMapStatus(u);
							// Each matching entry adds a new overlay, and nothing removes markers
							// from earlier calls. Calling areaHouse twice for the same area draws
							// each of its markers twice.
							bdMap.addOverlay(houseMO);

							
						}

					}
				} catch (JSONException e) {

					// Markers drawn for the entries before the one that failed remain on the map
					// until the caller clears it for its next request.
					Toast.makeText(context, "数据解析失败，请重新加载！",
							Toast.LENGTH_SHORT).show();
					// The stack trace goes only to standard error; the user sees just the toast
					// above.
					e.printStackTrace();
				}
			}

			// Network failure shows a toast only. No marker is added, and araNum keeps whatever
			// value it had.
			@Override
			@Deprecated
			public void onFailure(Throwable arg0) {
				// arg0 is not inspected, so every kind of failure shows this same message.
				Toast.makeText(context, "当前网络较慢，请重新加载！",
						Toast.LENGTH_SHORT).show();
			}

		});

	}

	
	/**
	 * Uses the same request and parsing as areaHouse, with no district filter: every entry in the
	 * array is counted and drawn. The zoom range is 10–19 instead of 14–18, and the toast has no
	 * area prefix.
	 */
	public void showAll(final BaiduMap bdMap,final Context context, final LatLng ARACenter){
		HouseMapApi.getHouseMap("",
				new AsyncHttpResponseHandler() {
					// Each showAll call has its own counter. It counts every parsed entry, not
					// just one district.
					int araNum = 0;
					@Override
					public void onStart() {
						araNum = 0;
					}
					@Override
					public void onFinish() {
						// For example, an array of 20 entries with no parse error gives the toast
						// "共查找到  20 个楼盘".
						Toast.makeText(context, "共查找到  " + araNum + " 个楼盘",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(String arg0) {
						// The same failure rule as areaHouse applies. An error on one entry stops
						// all later entries, while the markers and count already added stay.
						try {
							JSONArray ja = new JSONArray(arg0);

							for (int i = 0; i < ja.length(); i++) {
								JSONObject jo = ja.getJSONObject(i);
								// The same eleven keys are required as in areaHouse, and a missing
								// one ends the loop through the catch.
								String x_longtitude = jo.getString("x");
								String y_latitude = jo.getString("y");
								@SuppressWarnings("unused")
								String img = jo.getString("img");
								String title = jo.getString("title");
								@SuppressWarnings("unused")
								String address = jo.getString("address");
								@SuppressWarnings("unused")
								String protype = jo.getString("protype");
								String tel = jo.getString("tel");
								@SuppressWarnings("unused")
								String sales = jo.getString("sales");
								String mid = jo.getString("mid");
								@SuppressWarnings("unused")
								String averprice = jo.getString("averprice");
								// district is still read here, so an entry without it ends the
								// loop even though showAll does not filter by district.
								@SuppressWarnings("unused")
								String district = jo.getString("district");

									// The count goes up for every entry, before the coordinates or
									// mid are checked, so araNum equals the number of entries
									// reached without an exception.
									araNum += 1;
									LatLng houseLPL;
									// The same coordinate rule applies: an empty x or y gives (0,
									// 0), while other non-numeric text throws
									// NumberFormatException past the catch.
									if (!(x_longtitude.equals("") || y_latitude
											.equals(""))) {
										// 设置楼盘坐标
										houseLPL = new LatLng(
												Double.parseDouble(y_latitude),
												Double.parseDouble(x_longtitude));
									} else {
										houseLPL = new LatLng(0, 0);
									}

									// 添加百度地图图标
									final OverlayOptions houseMO;
									BitmapDescriptor houseBD ;

									// This icon table matches the one in areaHouse case for case.
									// Both switches must change together for a given mid to show
									// the same icon in both views.
									switch (Integer.parseInt(mid)) {
									case 61:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_61);
										break;
									case 145:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_145);
										break;
									case 152:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_152);
										break;
									case 154:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_154);
										break;
									case 161:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_161);
										break;
									case 166:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_166);
										break;
									case 170:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_170);
										break;
									case 171:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_171);
										break;
									case 174:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_174);
										break;
									case 181:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_181);
										break;
									case 197:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_197);
										break;
									case 203:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_203);
										break;
									case 206:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_206);
										break;
									case 209:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_209);
										break;
									case 210:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_210);
										break;
									case 215:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_215);
										break;
									case 218:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_218);
										break;
									case 220:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_220);
										break;
									case 224:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_224);
										break;
									case 261:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_261);
										break;
									case 264:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_264);
										break;
									case 266:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_266);
										break;
									case 268:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_268);
										break;
									case 273:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_273);
										break;
									case 276:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_276);
										break;
									case 279:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_279);
										break;
									case 284:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_284);
										break;
									case 285:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_285);
										break;
									case 287:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_287);
										break;
									case 309:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_309);
										break;
									case 312:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_312);
										break;
									case 314:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_314);
										break;
									case 316:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_316);
										break;
									case 319:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_319);
										break;
									case 322:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_322);
										break;
									case 323:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_323);
										break;
									case 324:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_324);
										break;
									case 325:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_325);
										break;
									case 326:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_326);
										break;
									case 328:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_328);
										break;
									case 330:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_330);
										break;
									case 331:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_331);
										break;
									case 332:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_332);
										break;
									case 333:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_333);
										break;
									case 334:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_334);
										break;
									case 336:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_336);
										break;
									case 337:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_337);
										break;
									case 338:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_338);
										break;
									case 339:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_339);
										break;
									case 340:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_340);
										break;
									case 343:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_343);
										break;
									case 346:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_346);
										break;
									case 348:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_348);
										break;
									case 349:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_349);
										break;
									case 351:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_351);
										break;
									case 354:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_354);
										break;
									case 357:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_357);
										break;
									case 360:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_360);
										break;
									case 361:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_361);
										break;
									case 363:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_363);
										break;
									case 364:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_364);
										break;
									case 368:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_368);
										break;
									case 371:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_371);
										break;
									case 374:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_374);
										break;
									case 375:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_375);
										break;
									case 376:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_376);
										break;
									case 377:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_377);
										break;
									case 379:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_379);
										break;
									case 381:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_381);
										break;
									case 382:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_382);
										break;
									case 383:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_383);
										break;
									case 384:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_384);
										break;
									case 385:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_385);
										break;
									case 386:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_386);
										break;
									case 425:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_425);
										break;
									case 426:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_426);
										break;
									case 427:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_427);
										break;
									case 430:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_430);
										break;
									case 431:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_431);
										break;
									case 432:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_432);
										break;
									case 436:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_436);
										break;
									case 438:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_438);
										break;
									case 440:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_440);
										break;
									case 441:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_441);
										break;
									case 442:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_442);
										break;
									case 444:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_444);
										break;
									case 446:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_446);
										break;
									case 447:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_447);
										break;
									case 448:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_448);
										break;
									case 449:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_449);
										break;
									case 450:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_450);
										break;
									case 451:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_451);
										break;
									case 452:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_452);
										break;
									case 453:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_453);
										break;
									case 454:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_454);
										break;
									case 456:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_456);
										break;
									case 457:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_457);
										break;
									case 458:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_458);
										break;
									case 460:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_460);
										break;
									case 463:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_463);
										break;
									case 482:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_482);
										break;
									case 483:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_483);
										break;
									case 484:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_484);
										break;
									case 485:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_485);
										break;
									case 486:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_486);
										break;
									case 487:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_487);
										break;
									case 488:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_488);
										break;
									case 507:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_507);
										break;
									case 511:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_511);
										break;
									case 512:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_512);
										break;
									case 513:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_513);
										break;
									case 514:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_514);
										break;
									case 515:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_515);
										break;
									case 516:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_516);
										break;
									case 517:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_517);
										break;
									case 518:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_518);
										break;
									case 519:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_519);
										break;
									case 521:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_521);
										break;
									case 522:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_522);
										break;
									case 523:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_523);
										break;
									case 526:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_526);
										break;
									case 528:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_528);
										break;
									case 529:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_529);
										break;
									case 530:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_530);
										break;
									case 531:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_531);
										break;
									case 532:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_532);
										break;
									case 534:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_534);
										break;
									case 539:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_539);
										break;
									case 540:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_540);
										break;
									case 541:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_541);
										break;
									case 542:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_542);
										break;
									case 543:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_543);
										break;
									case 546:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_546);
										break;
									case 548:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_548);
										break;
									case 549:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_549);
										break;
									case 556:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.p_556);
										break;

									// As in areaHouse, any unlisted mid gets blue_backgeound, and
									// the marker is still added.
									default:
										houseBD = BitmapDescriptorFactory
												.fromResource(R.drawable.blue_backgeound);
										break;
									}

									// The title uses the same title;mid;tel format as areaHouse,
									// so markers from either method carry identical titles for the
									// same entry.
									houseMO = new MarkerOptions()
											.icon(houseBD)
											.title(title + ";" + mid + ";" + tel)
											.position(houseLPL);
									// 地图位置
									 MapStatusUpdate u = MapStatusUpdateFactory
											.newMapStatus(new MapStatus.Builder()
													.target(ARACenter).zoom(15.5f)
													.build());
									// The range is wider than the 14–18 set by areaHouse. Moving
									// between the two views leaves whichever range was set last,
									// and an empty array leaves the zoom limits and camera
									// unchanged.
									bdMap.setMaxAndMinZoomLevel(19, 10);
									bdMap.setMapStatus(u);
									// Every entry adds a new overlay on each call. Calling showAll
									// after areaHouse without clearing the map draws the area's
									// markers a second time.
									bdMap.addOverlay(houseMO);

							}
						} catch (JSONException e) {

							// The same parse-error message as areaHouse. Markers added before the
							// failing entry remain on the map.
							Toast.makeText(context, "数据解析失败，请重新加载！",
									Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}
					}

					@Override
					@Deprecated
					public void onFailure(Throwable arg0) {
						// The same message for every failure type. The count and the map stay as
						// they were before the request.
						Toast.makeText(context, "当前网络较慢，请重新加载！",
								Toast.LENGTH_SHORT).show();
					}
	        });
	}

}
