/*
 * Shows a paged list of new housing projects that the user can narrow by area, type, price and
 * layout and search by name, and opens a detail screen for a tapped row. Filter dialogs post their
 * choice to the handler, and the search button and the footer row also start requests. Every
 * request goes through requestParams and ShiYanApi.getNewHouseParams, and its result comes back to
 * MAsyncHttpResponseHandler, which parses the JSON into datas and refreshes the adapter. The
 * filter flags, searchStr, mPage and datas are shared by all of these paths. A new query must set
 * mPage to 0 and clear datas before calling requestParams, because requestParams advances the page
 * itself.
 */
package com.fenvanor.shiyanbuilding.house;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mobstat.StatService;
import com.baiteng.widget.RefreshListView;
import com.fenberia.map.MapMainActivity;
import com.fenvanor.shiyanbuilding.House_newDetails_Activity;
import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.Sousuo_Activity;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.house.data.NewHouseBusinessAdapter;
import com.fenvanor.shiyanbuilding.house.data.NewHouseBusinessData;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHouseActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Footer row for loading more. It is taken off the list while a new filtered query runs and
	 * put back, visible, after each successful response.
	 */
	protected View mFView;

	protected TextView mTextView_bottomMore;
	protected ProgressBar mProgressBar_bottom;

	protected ImageView sousuofdj;

	protected RefreshListView mListView;

	protected NewHouseBusinessAdapter adapter_NewHouse;

	protected String[] locationArr;
	protected String[] typeArr;
	protected String[] priceArr;
	protected String[] sortArr;

	protected EditText mEditText_head;

	protected Context context = this;
	private ImageButton map_in=null;
	protected String retinfo = "";

	/**
	 * Index chosen in each filter dialog; 0 means no restriction, and requestParams turns the
	 * other values into server codes.
	 */
	protected int flagLocation;
	protected int flagType;
	protected int flagPrice;
	protected int flagSort;

	/**
	 * URL-encoded search text; it stays null until the first search and then also applies to later
	 * filter changes and footer loads.
	 */
	private String searchStr;

	/**
	 * Backing list shared with adapter_NewHouse: new queries clear it and parseJsonData appends to
	 * it.
	 */
	protected List<NewHouseBusinessData> datas = new ArrayList<NewHouseBusinessData>();

	protected AutoCompleteTextView mAutoCompleteTextView;

	/**
	 * Last page requested: requestParams increments it before use, so 0 means the next request
	 * asks for page 1, and onFailure steps it back.
	 */
	protected int mPage = 0;
	protected int total = 0;

	/**
	 * The handler's case for the area filter; type, price and sort pass 2, 3 and 4.
	 */
	protected static final int FLAGAREA_NEWHOUSE = 0x01;

	// Filter selections from Tools.showSelectDialog: what = filter kind, arg1 = chosen index
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The four cases differ only in which flag takes msg.arg1; each restarts from page 1
			// with an empty list while keeping the other three filters.
			switch (msg.what) {
			case FLAGAREA_NEWHOUSE:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagLocation = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
				break;
			case 2:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagType = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
				break;
			case 3:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagPrice = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
				break;
			case 4:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagSort = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
				break;
			default:
				break;
			}
		}
	};

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_left_list:
			finish();
			break;
		case R.id.layout_areaHouseBusiness:
			Tools.showSelectDialog(handler, (TextView) findViewById(R.id.area_HouseBusiness), "区域", context,
					"area.txt", FLAGAREA_NEWHOUSE);

			break;
		case R.id.layout_typeHouseBusiness:
			Tools.showSelectDialog(handler, (TextView) findViewById(R.id.type_HouseBusiness), "类型", context,
					"type.txt", 2);
			break;
		case R.id.layout_priceHouseBusiness:
			Tools.showSelectDialog(handler, (TextView) findViewById(R.id.price_HouseBusiness), "价格", context,
					"pricexiangyang.txt", 3);
			break;
		case R.id.layout_sortHouseBusiness:
			Tools.showSelectDialog(handler, (TextView) findViewById(R.id.sort_HouseBusiness), "户型", context,
					"sort.txt", 4);
			break;
		case R.id.common_right_list:
			// A blank search box only shows a toast; no request is made and the previous searchStr
			// stays in force.
			if(mAutoCompleteTextView.getText().toString().trim().equals("")){
				Tools.showToast(context, "请输入查询楼盘");
			}else{
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				Tools.showProgressDialog(context);
				// The one-argument encode uses the platform default charset.
				searchStr = URLEncoder.encode(mAutoCompleteTextView.getText().toString());
				mPage = 0;
				
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
				
			}
			break;
		case R.id.sousuofdj:
			Intent soufang=new Intent(this,Sousuo_Activity.class);
			startActivity(soufang);
		   break;
		case R.id.map_:
			Intent mapIn=new Intent(this,MapMainActivity.class);
			startActivity(mapIn);
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK is initialized before the layout is inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.ac_newhousebusiness1);
		// Views and the adapter must exist before bodymethod, since its first request's callbacks
		// touch mListView, mFView and adapter_NewHouse.
		findViewById();
		bodymethod();
	}

	protected NewHouseBusinessData data;

	/**
	 * Wires click listeners, builds the footer and attaches the adapter; this no-argument overload
	 * is separate from Activity.findViewById(int), which it calls.
	 */
	protected void findViewById() {

		findViewById(R.id.common_left_list).setOnClickListener(this);
		findViewById(R.id.common_right_list).setOnClickListener(this);
		sousuofdj = (ImageView) findViewById(R.id.sousuofdj);
		map_in=(ImageButton) findViewById(R.id.map_);
		map_in.setOnClickListener(this);

		sousuofdj.setOnClickListener(this);
		mAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.common_autoCompleteTx);
		// Hides the hint while the box has focus by parking it in the view's tag; the blur branch
		// relies on that tag having been set when focus was gained.
		mAutoCompleteTextView
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					public void onFocusChange(View v, boolean hasFocus) {
						final AutoCompleteTextView _v = (AutoCompleteTextView) v;
						if (!hasFocus) {
							_v.setHint(_v.getTag().toString());
						} else {
							String hint = _v.getHint().toString();
							_v.setTag(hint);
							_v.setHint("");
						}
					}
				});
		findViewById(R.id.layout_areaHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_typeHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_priceHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_sortHouseBusiness).setOnClickListener(this);

		mListView = (RefreshListView) findViewById(R.id.listView_newHouse);
		mFView = LayoutInflater.from(context).inflate(
				R.layout.item_list_bottom_more, null);
		mFView.setVisibility(View.GONE);
		mTextView_bottomMore = (TextView) mFView
				.findViewById(R.id.head_tipsTextView);
		mTextView_bottomMore.setText("点击加载更多");
		mProgressBar_bottom = (ProgressBar) mFView
				.findViewById(R.id.head_progressBar);
		mProgressBar_bottom.setVisibility(View.GONE);
		// The footer is added before setAdapter, which older ListView versions require for footers
		// to appear.
		mListView.addFooterView(mFView);
		adapter_NewHouse = new NewHouseBusinessAdapter(context, datas);
		mListView.setAdapter(adapter_NewHouse);

	}

	/**
	 * The parameters shadow the fields of the same names; the method also has the side effect of
	 * advancing mPage, so call it exactly once per request.
	 */
	private ArrayList<MParams> requestParams(int flagLocation, int flagType,
			int flagPrice, int flagSort, String searchStr) {
		ArrayList<MParams> params = new ArrayList<MParams>();
		// Example: after a filter change resets mPage to 0, this sends page=1 and a later footer
		// tap sends page=2.
		mPage++;
		params.add(new MParams("page", String.valueOf(mPage)));
		params.add(new MParams("type", "list"));
		// Area indices 1 to 11 are sent unchanged as d; any other nonzero index adds no area
		// parameter.
		if (flagLocation != 0) {
			if (flagLocation == 1) {
				params.add(new MParams("d", "1"));
			} else if (flagLocation == 2) {
				params.add(new MParams("d", "2"));
			} else if (flagLocation == 3) {
				params.add(new MParams("d", "3"));
			} else if (flagLocation == 4) {
				params.add(new MParams("d", "4"));
			} else if (flagLocation == 5) {
				params.add(new MParams("d", "5"));
			} else if (flagLocation == 6) {
				params.add(new MParams("d", "6"));
			} else if (flagLocation == 7) {
				params.add(new MParams("d", "7"));
			} else if (flagLocation == 8) {
				params.add(new MParams("d", "8"));
			} else if (flagLocation == 9) {
				params.add(new MParams("d", "9"));
			} else if (flagLocation == 10) {
				params.add(new MParams("d", "10"));
			} else if (flagLocation == 11) {
				params.add(new MParams("d", "11"));
			}
		}
		// Type indices are offset by three: index 1 sends t=4 and index 5 sends t=8.
		if (flagType != 0) {
			if (flagType == 1) {
				params.add(new MParams("t", "4"));
			} else if (flagType == 2) {
				params.add(new MParams("t", "5"));
			} else if (flagType == 3) {
				params.add(new MParams("t", "6"));
			} else if (flagType == 4) {
				params.add(new MParams("t", "7"));
			} else if (flagType == 5) {
				params.add(new MParams("t", "8"));
			}
		}
		// Price index 1 sends v=l3000, indices 2 to 6 send thousand-wide ranges from 3000-4000 to
		// 7000-8000, and 7 sends g8000.
		if (flagPrice != 0) {
			if (flagPrice == 1) {
				params.add(new MParams("v", "l3000"));
			} else if (flagPrice == 2) {
				params.add(new MParams("v", "3000-4000"));
			} else if (flagPrice == 3) {
				params.add(new MParams("v", "4000-5000"));
			} else if (flagPrice == 4) {
				params.add(new MParams("v", "5000-6000"));
			} else if (flagPrice == 5) {
				params.add(new MParams("v", "6000-7000"));
			} else if (flagPrice == 6) {
				params.add(new MParams("v", "7000-8000"));
			} else if (flagPrice == 7) {
				params.add(new MParams("v", "g8000"));
			}
		}
		// Layout indices 1 to 5 are sent as u unchanged, and 6 sends u=g5.
		if (flagSort != 0) {
			if (flagSort == 1) {
				params.add(new MParams("u", "1"));
			} else if (flagSort == 2) {
				params.add(new MParams("u", "2"));
			} else if (flagSort == 3) {
				params.add(new MParams("u", "3"));
			} else if (flagSort == 4) {
				params.add(new MParams("u", "4"));
			} else if (flagSort == 5) {
				params.add(new MParams("u", "5"));
			} else if (flagSort == 6) {
				params.add(new MParams("u", "g5"));
			}
		}
		if (searchStr != null && !searchStr.equals("")) {
			params.add(new MParams("search", searchStr));
		}
		return params;
	}

	/**
	 * Makes the first, unfiltered request for page 1, then installs the row and footer click
	 * handlers.
	 */
	protected void bodymethod() {
		Tools.showProgressDialog(context);
		ShiYanApi.getNewHouseParams(requestParams(0, 0, 0, 0, ""), new MAsyncHttpResponseHandler());

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Subtracting one maps the list position to an index in datas, treating position 0
				// as a row that is not in datas.
				int position = arg2 - 1;
				Intent intent = new Intent();
				intent.putExtra("id", datas.get(position).id_NewHouseBusiness);
				intent.putExtra("tel", datas.get(position).tel_tel);
				intent.putExtra("title", datas.get(position).name_NewHouseBusiness);
				intent.setClass(context,House_newDetails_Activity.class );
				startActivity(intent);
			}

		});

		mFView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mProgressBar_bottom.setVisibility(View.VISIBLE);
				mTextView_bottomMore
						.setText("亲，玩命加载中..");
				// Reuses the current filters and search term; mPage is not reset, so this fetches
				// the next page and appends it.
				ShiYanApi.getNewHouseParams(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr), new MAsyncHttpResponseHandler());
			}
			
			
			
		});

	}

	/**
	 * A new instance is created for each request; its callbacks update the shared list and footer
	 * state.
	 */
	class MAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		@Override
		public void onStart() {
			// 开始请求的时候要触发的事件
			Tools.showProgressDialog(NewHouseActivity.this);
		}

		@Override
		public void onSuccess(String content) {
			// 请求成功时要触发的 事件，其中content参数就是服务器端返回的字符串类型数据
			parseJsonData(content);
			// Removing before adding keeps a single footer copy whether or not the request path
			// had already taken it off.
			mListView.removeFooterView(mFView);
			mListView.addFooterView(mFView);
			mFView.setVisibility(View.VISIBLE);
			mProgressBar_bottom.setVisibility(View.GONE);
			mTextView_bottomMore.setText("点击加载更多");
			// The adapter is notified only after parsing has appended the new rows.
			adapter_NewHouse.notifyDataSetChanged();
			Tools.closeProgressDialog();
		}

		@Override
		public void onFailure(Throwable error) {
			// The page that did not come is asked for again on the next footer tap.
			mPage--;
			mProgressBar_bottom.setVisibility(View.GONE);
			mTextView_bottomMore.setText("点击加载更多");
			Toast.makeText(NewHouseActivity.this, "服务器忙，请稍后再试!", Toast.LENGTH_SHORT)
					.show();
			Tools.closeProgressDialog();
		}

		@Override
		public void onFinish() {
			Tools.closeProgressDialog();
		}

	}

	/**
	 * Expects an object whose "list" array holds items with eight string fields. A missing key
	 * throws at that item, and items appended before it stay in datas. An empty array only shows a
	 * "no more data" toast.
	 */
	protected void parseJsonData(String content) {
		try {
			JSONObject object = new JSONObject(content);
			System.out.println(content);
			JSONArray array = object.getJSONArray("list");
			if (array.length() == 0) {

				Toast.makeText(this, "没有更多数据", Toast.LENGTH_SHORT).show();
			} else {

				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					NewHouseBusinessData data = new NewHouseBusinessData();
					data.setId_NewHouseBusiness(object2.getString("id"));
					data.setName_NewHouseBusiness(object2.getString("title"));
					System.out.println(object2.getString("title"));
					data.setStatus_NewHouseBusiness(object2.getString("sale"));
					data.setLocation_NewHouseBusiness(object2.getString("area"));
					data.setPic_NewHouseBusiness(object2.getString("img"));
					data.setPrice_NewHouseBusiness(object2.getString("price"));
					data.setTel_tel(object2.getString("tel"));
					data.setAddress_NewHouseBusiness(object2.getString("address"));
					datas.add(data);
				}
			}

		} catch (JSONException e) {
			Tools.showToast(context, "服务器忙，请稍后再试!");
			mListView.removeFooterView(mFView);
			e.printStackTrace();
		}
	}

}
