package map.api;

import com.fenvanor.shiyanbuilding.http.AsyncHttpClient;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.http.RequestParams;

public class HouseMapApi {
	public static String houseMapUrl = "http://www.realty.example/api/api_housemap.php";
	private static AsyncHttpClient mHttpClient = new AsyncHttpClient();

	/** The buildings for the map, a JSON array; keyword is sent as given ("" for all). */
	public static void getHouseMap(String keyword,
			AsyncHttpResponseHandler asyncJsonCallback) {
		RequestParams params = new RequestParams();
		params.add("keyword", keyword);
		mHttpClient.get(null, houseMapUrl, params, asyncJsonCallback);
	}
}
