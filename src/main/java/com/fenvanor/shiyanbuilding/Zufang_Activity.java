/*
 * Shows a paged list of rental listings loaded from the server, with four filter pickers and a
 * search box. Each picker is opened with the handler and a code from 1 to 4. The handler reads
 * msg.what as that code and arg1 as the chosen index, stores the index, resets the page counter,
 * clears the list and asks for page 1. requestParams turns the four indexes, the search text and
 * the advanced page counter into request parameters. MAsyncHttpResponseHandler parses each JSON
 * reply into datas, which the adapter shows, and puts back the load-more footer. Tapping the
 * footer fetches the next page with the same filters, and tapping a row opens the detail screen
 * for that listing.
 */
package com.fenvanor.shiyanbuilding;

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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.baiteng.widget.RefreshListView;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.house.data.ZufangAdapter;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;
import com.fenvanor.shiyanbuilding.item.Zufang_item;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租房列表页面
 */
public class Zufang_Activity extends Activity implements View.OnClickListener {

	/**
	 * The activity itself, used as the context for dialogs, toasts, the inflater and the adapter.
	 */
	protected Context context = this;
	protected String retinfo = "";
	/** 得到 当前选项 **/
	protected int flagLocation, flagType, flagPrice, flagSort;
	/** 搜索框传过来的参数 **/
	private String searchStr;
	/**
	 * what code for the area picker; the type, price and sort pickers use the literal codes 2, 3
	 * and 4, both in onClick and in the handler.
	 */
	protected static final int FLAGAREA_NEWHOUSE = 1;
	/** 数据集合 **/
	protected List<Zufang_item> datas = new ArrayList<Zufang_item>();
	/**
	 * Built over datas itself, so every change to datas must be followed by notifyDataSetChanged
	 * before the list is drawn again.
	 */
	protected ZufangAdapter adapter_NewHouse;
	protected ProgressBar mProgressBar_bottom;

	/** 列表控件 **/
	protected RefreshListView mListView;
	/**
	 * Tapped to load the next page; hidden and removed while a fresh first page loads, added back
	 * and shown on each successful reply.
	 */
	protected View mFView;// 脚布局
	protected TextView mTextView_bottomMore;// 查看更多de脚布局
	protected EditText mEditText_head;// 搜索框
	protected AutoCompleteTextView mAutoCompleteTextView;// 搜索框
	/** 筛选参数 **/
	protected String[] locationArr, priceArr, typeArr, sortArr;
	protected Zufang_item data;
	/** 分页加载 **/
	protected int mPage = 0;
	/** 房源总个数 **/
	protected int total = 0;

	/**
	 * Created with no Looper argument, so it is bound to the thread that builds the activity and
	 * runs handleMessage there.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The four cases differ only in which flag takes arg1. For example, area index 3 sets
			// flagLocation to 3, and the request then carries page=1 and d=3, plus any type,
			// price, sort or search value still set.
			case FLAGAREA_NEWHOUSE:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				// The footer comes off so it does not sit under an empty list while the new page
				// loads; onSuccess adds it back.
				mListView.removeFooterView(mFView);
				flagLocation = msg.arg1;
				// 重置页数
				mPage = 0;
				// The list is cleared before the new first page arrives, and the adapter is
				// notified, so the old rows leave the screen at once.
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation,
						flagType, flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
				break;
			case 2:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagType = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation,
						flagType, flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
				break;
			case 3:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagPrice = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation,
						flagType, flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
				break;
			case 4:
				Tools.showProgressDialog(context);
				mFView.setVisibility(View.GONE);
				mListView.removeFooterView(mFView);
				flagSort = msg.arg1;
				mPage = 0;
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation,
						flagType, flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_left_list:// 返回
			finish();
			break;
		case R.id.layout_areaHouseBusiness:// 区域
			Tools.showSelectDialog(handler,
					(TextView) findViewById(R.id.area_HouseBusiness), "区域",
					context,
					"area2.txt", FLAGAREA_NEWHOUSE);
			break;
		case R.id.layout_typeHouseBusiness:// 类型
			Tools.showSelectDialog(handler,
					(TextView) findViewById(R.id.type_HouseBusiness), "类型",
					context,
					"type2.txt", 2);
			break;
		case R.id.layout_priceHouseBusiness:// 价格
			Tools.showSelectDialog(handler,
					(TextView) findViewById(R.id.price_HouseBusiness), "价格",
					context,
					"pricexiangyang2.txt", 3);
			break;
		case R.id.layout_sortHouseBusiness:// 排序
			Tools.showSelectDialog(handler,
					(TextView) findViewById(R.id.sort_HouseBusiness), "户型",
					context,
					"sort2.txt", 4);
			break;
		case R.id.common_right_list:// 搜索

			// Text that is empty or only spaces shows a toast and sends no request.
			if (mAutoCompleteTextView.getText().toString().trim().equals("")) {
				Tools.showToast(context, "请输入查询楼盘");
			} else {
				datas.clear();// 清空更新数据
				adapter_NewHouse.notifyDataSetChanged();// 更新adapter
				Tools.showProgressDialog(context);
				// 新的搜索从第一页开始
				mPage = 0;
				// Kept in searchStr, so later filter changes and footer taps still send this
				// search until a new one replaces it.
				searchStr = URLEncoder.encode(mAutoCompleteTextView.getText()
						.toString()); // 解决含有中文
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation, flagType,
						flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
			}

			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports this screen to the statistics service; paired with StatService.onPause below.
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
		// Views must be found before bodymethod runs, because bodymethod sets listeners on
		// mListView and mFView and starts the first request.
		setContentView(R.layout.ac_newhousebusiness);
		// 初始化控件
		findViewById();
		// 主体方法
		bodymethod();
	}

	/**
	 * Takes no arguments, so it does not override Activity.findViewById(int), which it calls
	 * throughout.
	 */
	protected void findViewById() {
		((TextView) findViewById(R.id.common_middle_txt_list)).setText("十堰租房");
		findViewById(R.id.common_left_list)
				.setOnClickListener(this);
		findViewById(R.id.common_right_list).setOnClickListener(this);
		mAutoCompleteTextView = ((AutoCompleteTextView) findViewById(R.id.common_autoCompleteTx));
		findViewById(R.id.layout_areaHouseBusiness)
				.setOnClickListener(this);
		findViewById(R.id.layout_typeHouseBusiness)
				.setOnClickListener(this);
		findViewById(R.id.layout_priceHouseBusiness)
				.setOnClickListener(this);
		findViewById(R.id.layout_sortHouseBusiness)
				.setOnClickListener(this);
		mListView = (RefreshListView) findViewById(R.id.listView_newHouse);

		// 底部加载更多布局
		mFView = LayoutInflater.from(context).inflate(
				R.layout.item_list_bottom_more, null);
		// Starts hidden, because there is nothing to load more of until the first reply arrives.
		mFView.setVisibility(View.GONE);
		mTextView_bottomMore = (TextView) mFView
				.findViewById(R.id.head_tipsTextView);
		mTextView_bottomMore.setText("点击加载更多");
		mProgressBar_bottom = (ProgressBar) mFView
				.findViewById(R.id.head_progressBar);
		mProgressBar_bottom.setVisibility(View.GONE);
		mListView.addFooterView(mFView);

		// listView的适配器
		adapter_NewHouse = new ZufangAdapter(context, datas);
		mListView.setAdapter(adapter_NewHouse);
	}

	/** 拼接请求参数 **/
	private ArrayList<MParams> requestParams(int flagLocation, int flagType,
			int flagPrice, int flagSort, String searchStr) {
		ArrayList<MParams> params = new ArrayList<MParams>();
		// 当前页数
		mPage++;
		// requestParams advances mPage as a side effect, so every call asks for the next page.
		// Callers set mPage to 0 first to get page 1. A failed request gives its page number
		// back in onFailure.
		params.add(new MParams("page", String.valueOf(mPage)));
		// Example: with mPage at 0, flagType 2, flagSort 5 and no search, the list becomes page=1,
		// type=list, st=2, u=5. Filters at 0 add nothing.
		params.add(new MParams("type", "list"));
		// location
		if (flagLocation == 0) {
		} else if (flagLocation == 1) {
			// Each index in the handled range is sent as its own string value. An index of 0, or
			// any value outside the range, adds no d parameter.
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
		// type
		if (flagType == 0) {
		} else if (flagType == 1) {
			// Type indexes 1–5 go out as st, in the same way.
			params.add(new MParams("st", "1"));
		} else if (flagType == 2) {
			params.add(new MParams("st", "2"));
		} else if (flagType == 3) {
			params.add(new MParams("st", "3"));
		} else if (flagType == 4) {
			params.add(new MParams("st", "4"));
		} else if (flagType == 5) {
			params.add(new MParams("st", "5"));
		}
		// value
		if (flagPrice == 0) {
		} else if (flagPrice == 1) {
			// Price indexes 1–7 go out as v.
			params.add(new MParams("v", "1"));
		} else if (flagPrice == 2) {
			params.add(new MParams("v", "2"));
		} else if (flagPrice == 3) {
			params.add(new MParams("v", "3"));
		} else if (flagPrice == 4) {
			params.add(new MParams("v", "4"));
		} else if (flagPrice == 5) {
			params.add(new MParams("v", "5"));
		} else if (flagPrice == 6) {
			params.add(new MParams("v", "6"));
		} else if (flagPrice == 7) {
			params.add(new MParams("v", "7"));
		}
		// unit
		if (flagSort == 0) {
		} else if (flagSort == 1) {
			// Sort indexes 1–6 go out as u.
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
			params.add(new MParams("u", "6"));
		}
		// Skipped both for the "" passed on the first load and for the null searchStr before any
		// search.
		if (searchStr != null && !searchStr.equals("")) {
			params.add(new MParams("search", searchStr));
		}
		return params;
	}

	protected void bodymethod() {
		// 先加载第一页的数据
		Tools.showProgressDialog(context);
		// First load with every filter at 0 and no search; requestParams moves mPage from 0 to 1.
		ShiYanApi.getNewHouseParamszf(requestParams(0, 0, 0, 0, ""),
				new MAsyncHttpResponseHandler());

		// 跳转到租房的详情页面
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// List positions run one ahead of datas, so the row at position 1 reads datas[0].
				arg2 = arg2 - 1;
				Intent intent = new Intent();
				// Only id, tel and contacts are passed to the detail screen; it gets the rest from
				// these.
				intent.putExtra("id", datas.get(arg2).id_NewHouseBusiness);
				intent.putExtra("tel", datas.get(arg2).tel_tel);
				intent.putExtra("contacts", datas.get(arg2).tel_contacts);
				intent.setClass(context, ZufangDetails_Activity.class);
				startActivity(intent);
			}
		});

		// 底部查看更多
		mFView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// datas is not cleared here, so the next page is appended. requestParams advances
				// mPage, so after page 2 this asks for page 3 with the current filters and search.
				mProgressBar_bottom.setVisibility(View.VISIBLE);
				mTextView_bottomMore.setText("亲，玩命加载中..");
				// 重新网络请求
				ShiYanApi.getNewHouseParamszf(requestParams(flagLocation,
						flagType, flagPrice, flagSort, searchStr),
						new MAsyncHttpResponseHandler());
			}
		});
	}

	/**
	 * json数据的解析,parseJsonData(String content)
	 */
	protected void parseJsonData(String content){

				 try {
					JSONObject object;
					// The reply must be an object holding a "list" array. getString throws when
					// any of the nine keys is missing, which jumps to the catch. Items added
					// before that element stay in datas.
					object = new JSONObject(content);
					System.out.println(content);
					// 租房
					
					JSONArray array = object.getJSONArray("list");  
					// An empty array is taken to mean there are no more pages: a toast is shown
					// and nothing is added.
					if (array.length() == 0) {
						Toast.makeText(Zufang_Activity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
					}else{
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							Zufang_item data = new Zufang_item();
							data.setId_NewHouseBusiness(obj.getString("id"));
							data.setName_NewHouseBusiness(obj.getString("title"));
							data.setPic_NewHouseBusiness(obj.getString("img"));
							data.setPrice_NewHouseBusiness(obj.getString("price"));
							data.setTel_tel(obj.getString("tel"));
							data.setTel_contacts(obj.getString("contacts"));
							data.setTel_unit(obj.getString("unit"));
							data.setTel_mianji(obj.getString("mianji"));
							data.setAddress_NewHouseBusiness(obj.getString("addr"));
							datas.add(data);
						}
					}
					
				} catch (JSONException e) {
					// Parse errors are reported with the same message as network failures.
					Tools.showToast(context, "服务器忙，请稍后再试!");
					mListView.removeFooterView(mFView);
					e.printStackTrace();
				}
	}

	/** 拿到返回的数据，更新界面中的listView **/
	class MAsyncHttpResponseHandler extends AsyncHttpResponseHandler {
		@Override
		public void onStart() {
			// Shows the progress dialog when the request starts. Most callers have already shown
			// it, so this call covers the footer tap, which only shows the small footer spinner.
			Tools.showProgressDialog(Zufang_Activity.this);
		}

		@Override
		public void onSuccess(String content) {
			parseJsonData(content);
			// Removing before adding keeps one footer, placed after the new rows, whether or not
			// it was still attached.
			mListView.removeFooterView(mFView);
			mListView.addFooterView(mFView);// 先移除，再添加
			mFView.setVisibility(View.VISIBLE);// 显示布局
			mProgressBar_bottom.setVisibility(View.GONE);// 隐藏进度条
			mTextView_bottomMore.setText("点击加载更多");
			// Called after parsing, so the appended or replaced rows appear together with the
			// restored footer.
			adapter_NewHouse.notifyDataSetChanged();
			//进度条消失
			Tools.closeProgressDialog();
		}

		@Override
		public void onFailure(Throwable error) {
			// The page that did not come is asked for again on the next footer tap.
			mPage--;
			// Puts the footer back into its tap-to-load state; rows already loaded are left as
			// they are.
			mProgressBar_bottom.setVisibility(View.GONE);
			mTextView_bottomMore.setText("点击加载更多");
			Toast.makeText(Zufang_Activity.this, "服务器忙，请稍后再试!", Toast.LENGTH_SHORT).show();
			Tools.closeProgressDialog();
		}
		
		/**
		 * Closes the progress dialog once more as the last step of the request.
		 */
		@Override
		public void onFinish() {
			//进度条消失
			Tools.closeProgressDialog();
		}
	}

}
