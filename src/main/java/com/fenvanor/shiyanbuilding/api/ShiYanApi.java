/*
 * Builds and sends the app's HTTP requests: each static method packs its arguments into
 * RequestParams under fixed query keys and hands them, with the caller's AsyncHttpResponseHandler,
 * to one shared AsyncHttpClient, so results reach the caller only through that handler. Several
 * methods turn a list of MParams key/value pairs into parameters, skipping pairs whose value is
 * null, and print the assembled query to standard output before sending. getBitmap works apart
 * from the shared client: it downloads an image on a new thread and posts the bytes back through a
 * Handler, which sets them on an ImageView.
 */
package com.fenvanor.shiyanbuilding.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.http.AsyncHttpClient;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.http.RequestParams;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ShiYanApi {
	public static String URLBM="http://www.realty.example/api/api_groupbuy.php?";
	public static String URL="http://www.realty.example/api/api_loupan.php";
	public static String URLstxw = "http://www.realty.example/api/api_recommend.php";
	public static String URLnew = "http://www.realty.example/api/api_loupannew.php";
	public static String URLes = "http://www.realty.example/api/api_esf.php";
	public static String URLzf = "http://www.realty.example/api/api_chuzu.php";
	public static String SHUJU = "http://www.realty.example/api/api_dealdata.php";
	public static String SYTP = "http://www.realty.example/api/api_newspic.php";
	public static String newUrl = "http://www.realty.example/api/api_newsandhouse.php";
	public static String newsUrl = "http://www.realty.example/api/api_news.php";
	public static String newsUrl_youhui = "http://www.realty.example/api/api_youhui.php?";
	public static String updateUrl = "http://www.realty.example/api/api_version.php";
	public static String zygw = "http://203.0.113.10/api/api_zhiyelist.php?";
	public static String loginUrl = "http://203.0.113.10/api/api_housechat.php?";
	/**
	 * One client instance, created when the class loads, carries every request sent below except
	 * getBitmap's; every get and post call passes null as its first argument.
	 */
	private static AsyncHttpClient mHttpClient = new AsyncHttpClient();

	/**
	 * The URL already ends in a question mark, as URLBM and newsUrl_youhui do, and the page value
	 * is sent under the key pn.
	 */
	public static void getZygw(String type,String page,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("loupan", type);
		params.add("pn", page);
		mHttpClient.get(null, zygw, params, asyncJsonCallback);
	}
	public static void getSyzt(String type,
	                          AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		mHttpClient.get(null, URLstxw, params, asyncJsonCallback);
	}
	/**
	 * The only method that uses post rather than get, sending the imei and pwd values to loginUrl.
	 */
	public static void getloginRongyun(String imei,String pw,
	                           AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("imei", imei);
		params.add("pwd", pw);
		mHttpClient.post(null, loginUrl, params, asyncJsonCallback);
	}
	public static void getInfossy(String type,String page,
	                          AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("type", type);
		params.add("pn", page);
		mHttpClient.get(null, newUrl, params, asyncJsonCallback);

	}
	/**
	 * Passes null instead of a RequestParams, so the version URL is requested as it stands.
	 */
	public static void getUpdate(
			AsyncHttpResponseHandler asyncJsonCallback) {
		mHttpClient.get(null, updateUrl, null, asyncJsonCallback);
	}
	public static void getInfos(String type,String page,
	                               AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("rootid", type);
		params.add("pn", page);

		mHttpClient.get(null, newsUrl, params, asyncJsonCallback);
	}
	/**
	 * Same endpoint and keys as getInfos, with id added as a third parameter.
	 */
	public static void getInfosDetails(String type,String page,String id,
	                               AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("rootid", type);
		params.add("pn", page);
		params.add("id", id);
		mHttpClient.get(null, newsUrl, params, asyncJsonCallback);
	}
	public static void getInfosyouhui(String type,String page,
	                               AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("ntype", type);
		params.add("pn", page);
		mHttpClient.get(null, newsUrl_youhui, params, asyncJsonCallback);
	}
	/**
	 * The type argument goes out under the key callback; getTran_data_Details sends the same
	 * request with hid added.
	 */
	public static void getTran_data(String type,String page,
	                               AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("callback", type);
		params.add("pn", page);
		mHttpClient.get(null, SHUJU, params, asyncJsonCallback);
	}
	public static void getTran_data_Details(String type,String page,String hid,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("callback", type);
		params.add("pn", page);
		params.add("hid", hid);
		mHttpClient.get(null, SHUJU, params, asyncJsonCallback);
	}
	public static void getSYphoto(String id,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("id", id);
		mHttpClient.get(null, SYTP, params, asyncJsonCallback);
	}
	public static void getNewHouseInfo(String id,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("hid", id);
		mHttpClient.get(null, URLnew, params, asyncJsonCallback);
	}
	/**
	 * Only pairs with a non-null value are kept; each kept pair goes into params and is also
	 * appended to sb as &key=value, which serves only the printout. Example: pairs (hid, 5),
	 * (area, null), (pn, 1) send hid=5 and pn=1, and the printed text ends in ?&hid=5&pn=1. An
	 * empty list sends no parameters.
	 */
	public static void getNewHouseParams(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		StringBuffer sb = new StringBuffer();
		RequestParams params = new RequestParams();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getValue()!=null){
			sb.append("&"+list.get(i).getKey()+"="+list.get(i).getValue());
			params.add(list.get(i).getKey(), list.get(i).getValue());}
		}
		// The request is built from params, not from this string, so changing the printout has no
		// effect on what is sent.
		System.out.println("\u7487\u950b\u7730\u9366\u677f\u6f43"+URL+"?"+sb.toString());
		mHttpClient.get(null, URL, params, asyncJsonCallback);
	}
	/**
	 * Same filtering and logging as getNewHouseParams, with the request sent to URLes.
	 */
	public static void getNewHouseParamses(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		StringBuffer sb = new StringBuffer();
		RequestParams params = new RequestParams();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getValue()!=null){
			sb.append("&"+list.get(i).getKey()+"="+list.get(i).getValue());
			params.add(list.get(i).getKey(), list.get(i).getValue());}
		}
		System.out.println("\u7487\u950b\u7730\u9366\u677f\u6f43"+URLes+"?"+sb.toString());
		mHttpClient.get(null, URLes, params, asyncJsonCallback);
	}
	/**
	 * Same null filtering as above; the request itself goes to URLzf.
	 */
	public static void getNewHouseParamszf(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		StringBuffer sb = new StringBuffer();
		RequestParams params = new RequestParams();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getValue()!=null){
			sb.append("&"+list.get(i).getKey()+"="+list.get(i).getValue());
			params.add(list.get(i).getKey(), list.get(i).getValue());}
		}
		System.out.println("\u7487\u950b\u7730\u9366\u677f\u6f43"+URL+"?"+sb.toString());
		mHttpClient.get(null, URLzf, params, asyncJsonCallback);
	}

	/**
	 * The fixed c and a pairs are added first, then each list entry in order, whatever its value.
	 */
	public static void getNewHouseImage(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("c", "fangchan_loupan");
		params.add("a", "getImages");
		for (int i = 0; i < list.size(); i++) {
			params.add(list.get(i).getKey(), list.get(i).getValue());
		}
		mHttpClient.get(null, URL, params, asyncJsonCallback);
	}
	/**
	 * Search goes to the same URL as getNewHouseParams, with type sent under the key keyword.
	 */
	public static void getInsousuo(String type,String page,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("keyword", type);
		params.add("pn", page);
		mHttpClient.get(null, URL, params, asyncJsonCallback);
	}
	/**
	 * Keeps only non-null pairs like the methods above, but builds no log string and sends to
	 * SYTP, the endpoint getSYphoto also uses.
	 */
	public static void getNewHouseParamssy(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getValue()!=null){
			params.add(list.get(i).getKey(), list.get(i).getValue());}
		}
		mHttpClient.get(null, SYTP, params, asyncJsonCallback);
	}
	/**
	 * Sends the non-null pairs to URLBM.
	 */
	public static void getNewHouseParamskf(ArrayList<MParams> list,
			AsyncHttpResponseHandler asyncJsonCallback) {
		StringBuffer sb = new StringBuffer();
		RequestParams params = new RequestParams();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getValue()!=null){
			sb.append("&"+list.get(i).getKey()+"="+list.get(i).getValue());
			params.add(list.get(i).getKey(), list.get(i).getValue());}
		}
		System.out.println("\u7487\u950b\u7730\u9366\u677f\u6f43"+URL+"?"+sb.toString());
		mHttpClient.get(null, URLBM, params, asyncJsonCallback);
	}
	/**
	 * Tagging the view with the URL lets the handler drop a result that arrives after a later call
	 * has re-tagged the view. Call this on a thread with a Looper, usually the main thread: the
	 * no-argument Handler binds to the calling thread's Looper and runs handleMessage there, which
	 * is what allows it to touch the view.
	 */
	public static void getBitmap(final String url, final ImageView iv) {
		iv.setTag(url);
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (!url.equals(iv.getTag())) {
					return; // the view has since been given another picture (a reused list row)
				}
				// A what of 200 means image bytes are attached; any other value shows the
				// placeholder drawable instead.
				if (msg.what == 200) {
					byte[] data = msg.getData().getByteArray("img_bytes");
					// decodeByteArray returns null when the bytes are not a decodable image, and
					// setImageBitmap(null) then leaves the view empty rather than showing the
					// placeholder.
					Bitmap img = BitmapFactory.decodeByteArray(data, 0,
							data.length);
					iv.setImageBitmap(img);
				} else {
					iv.setImageResource(R.drawable.ic_290x120);
				}
			}
		};
		// Each call starts a fresh thread with its own DefaultHttpClient, so the caller's thread
		// never blocks on the download.
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpGet hg = new HttpGet(url);
				HttpResponse hrr;
				DefaultHttpClient client = new DefaultHttpClient();
				try {
					hrr = client.execute(hg);
					// what starts at 200 and is overwritten with 0 below when the status is not
					// OK.
					Message msg = new Message();
					msg.what = 200;
					if (hrr.getStatusLine().getStatusCode() == HttpStatus.SC_OK) { // 当返回值为200时，做如下操作
						// The whole entity is read into memory and handed back in a Bundle under
						// img_bytes, the key handleMessage reads.
						byte[] data = EntityUtils.toByteArray(hrr.getEntity());
						Bundle b = new Bundle();
						b.putByteArray("img_bytes", data);
						msg.setData(b);
						handler.sendMessage(msg);

					} else {
						msg.what = 0;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					// Any failure, from connecting to reading the body, ends in an empty message
					// with what 0, so the placeholder is shown.
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				} finally {
					// Shutting down the connection manager releases this call's connections
					// whether the request succeeded or threw.
					client.getConnectionManager().shutdown();
				}

			}
		}).start();

	}
}
