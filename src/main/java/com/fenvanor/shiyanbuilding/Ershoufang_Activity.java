/*
 * Shows a paged, filterable list of second-hand house listings and opens a detail screen for the
 * tapped entry. onCreate builds the views and bodymethod sends the first request, for page 1 with
 * no filters. A filter tap opens a selection dialog whose result reaches the handler, which stores
 * the choice in one of four flag fields, empties the list and requests page 1 again. A tap on the
 * footer asks for the next page with the same filters. Each reply is parsed into the shared datas
 * list that the adapter shows, and mPage counts the pages requested so far.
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
import com.fenvanor.shiyanbuilding.house.data.ErshoufangAdapter;
import com.fenvanor.shiyanbuilding.house.data.ErshoufangData;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.Tools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手房
 */
public class Ershoufang_Activity extends Activity implements View.OnClickListener{

	//上下文
	protected Context context = this;
	
	//存取返回json数据
	protected String retinfo="";
	
	//对应标题数据的数组
	protected String[] locationArr,typeArr,priceArr,sortArr;
	
	/**
	 * Current filter choices, 0 meaning no filter; requestParams turns each non-zero value into a
	 * query parameter.
	 */
	protected int flagLocation,flagType,flagPrice,flagSort;

	/**
	 * Message code for an area choice; the type, price and layout choices use the literal codes 2,
	 * 3 and 4 in the handler.
	 */
	protected static final int FLAGAREA_NEWHOUSE=1;
	
	//搜索输入
	private String searchStr;
	
	//ui
	protected EditText mEditText_head;
	protected AutoCompleteTextView mAutoCompleteTextView;
	protected RefreshListView mListView;
	/**
	 * Footer row used as the tap target for loading the next page; it is hidden until the first
	 * successful reply.
	 */
	protected View mFView;
	protected ProgressBar mProgressBar_bottom;
	protected TextView mTextView_bottomMore;
	
	//adapter
	protected ErshoufangAdapter adapter_NewHouse;
	
	//二手房数据实体类
	protected ErshoufangData data;
	
	//二手房的实体类list
	protected List<ErshoufangData> datas = new ArrayList<ErshoufangData>();
	
	//页码
	protected int mPage = 0;
	//业务数量
	protected int total = 0;

	@Override
	protected void onResume() {
		super.onResume();
		// Baidu statistics needs onResume and onPause called in pairs, one pair for each time this
		// screen is visible.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		//返回
		case R.id.common_left_list:
			finish();
			break;
		//区域
		case R.id.layout_areaHouseBusiness:
			// The last argument is the handler case that will store msg.arg1 as the chosen filter:
			// 1 area, 2 type, 3 price, 4 layout.
			Tools.showSelectDialog(handler, (TextView)findViewById(R.id.area_HouseBusiness), "区域", context, "area1.txt", FLAGAREA_NEWHOUSE);
			break;
		//类型
		case R.id.layout_typeHouseBusiness:
			Tools.showSelectDialog(handler, (TextView)findViewById(R.id.type_HouseBusiness), "类型", context, "type1.txt", 2);
			break;
		//价格
		case R.id.layout_priceHouseBusiness:
			Tools.showSelectDialog(handler, (TextView)findViewById(R.id.price_HouseBusiness), "价格", context, "pricexiangyang1.txt", 3);
			break;
		//户型
		case R.id.layout_sortHouseBusiness:
			Tools.showSelectDialog(handler, (TextView)findViewById(R.id.sort_HouseBusiness), "户型", context, "sort1.txt", 4);
			break;
		
		}
	}


	/**
	 * Runs on the main thread, so it can change the list and the footer directly; cases 2, 3 and 4
	 * repeat case 1 but write a different flag.
	 */
	protected Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FLAGAREA_NEWHOUSE:
				Tools.showProgressDialog(context);
				
				mFView.setVisibility(View.GONE);
				
				// The footer is taken off while the new results load, and onSuccess puts it back.
				mListView.removeFooterView(mFView);
				
				flagLocation = msg.arg1;
				// requestParams increments mPage before sending, so resetting it to 0 makes this
				// request ask for page 1.
				mPage = 0;
				
				// The adapter holds this same list, so clearing it and notifying empties the screen
				// while the new page loads.
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				// The filters already set are sent as well, so choices add up; for example, area 3
				// and then type 2 sends both d=3 and st=2.
				ShiYanApi.getNewHouseParamses(requestParams(flagLocation,flagType,flagPrice,flagSort,searchStr), new MAsyncHttpResponseHandler());
				break;
			case 2:
				Tools.showProgressDialog(context);
				
				mFView.setVisibility(View.GONE);
				
				mListView.removeFooterView(mFView);
				
				flagType = msg.arg1;
				mPage = 0;
				
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamses(requestParams(flagLocation,flagType,flagPrice,flagSort,searchStr), new MAsyncHttpResponseHandler());
				
				break;
			case 3:
				Tools.showProgressDialog(context);
				
				mFView.setVisibility(View.GONE);
				
				mListView.removeFooterView(mFView);
				
				flagPrice = msg.arg1;
				mPage = 0;
				
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamses(requestParams(flagLocation,flagType,flagPrice,flagSort,searchStr), new MAsyncHttpResponseHandler());
				
				break;
			case 4:
				Tools.showProgressDialog(context);
				
				mFView.setVisibility(View.GONE);
				
				mListView.removeFooterView(mFView);
				
				flagSort = msg.arg1;
				mPage = 0;
				
				datas.clear();
				adapter_NewHouse.notifyDataSetChanged();
				ShiYanApi.getNewHouseParamses(requestParams(flagLocation,flagType,flagPrice,flagSort,searchStr), new MAsyncHttpResponseHandler());
				
				break;
			}
			
		}
		
		
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_newhousebusiness);
		
		// Calls this class's own no-argument findViewById, not Activity.findViewById(int).
		findViewById();
		
		bodymethod();
	}

	/**
	 * 初始化控件
	 */
	protected void findViewById() {
		((TextView)findViewById(R.id.common_middle_txt_list)).setText("十堰二手房");
		findViewById(R.id.common_left_list).setOnClickListener(this);
		
		findViewById(R.id.layout_areaHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_typeHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_priceHouseBusiness).setOnClickListener(this);
		findViewById(R.id.layout_sortHouseBusiness).setOnClickListener(this);
		
		
		mListView = (RefreshListView)findViewById(R.id.listView_newHouse);
		
		// Inflated with no parent, so the list's addFooterView is what puts it on screen.
		mFView = LayoutInflater.from(context).inflate(R.layout.item_list_bottom_more, null);
		mFView.setVisibility(View.GONE);
		mTextView_bottomMore = (TextView)mFView.findViewById(R.id.head_tipsTextView);
		mTextView_bottomMore.setText("点击加载更多");
		
		mProgressBar_bottom = (ProgressBar)mFView.findViewById(R.id.head_progressBar);
		mProgressBar_bottom.setVisibility(View.GONE);
		
		mListView.addFooterView(mFView);
		
		// The adapter gets the datas list itself, so each later change to datas appears after
		// notifyDataSetChanged.
		adapter_NewHouse = new ErshoufangAdapter(context, datas);
		mListView.setAdapter(adapter_NewHouse);
	}
	
	/**
	 * 请求参数
	 */
	private ArrayList<MParams> requestParams(int flagLocation, int flagType,
			int flagPrice, int flagSort, String searchStr) {
		// Example: mPage 0, flagLocation 3 and the other flags 0 give page=1, type=list, d=3.
		ArrayList<MParams> list = new ArrayList<MParams>();
		
		// Each call uses up one page number, whether the call is for a reload or for the next
		// page.
		mPage++;
		
		list.add(new MParams("page", String.valueOf(mPage)));
		list.add(new MParams("type", "list"));
		
		// Only the values 1 to 11 add a d parameter; any other non-zero value adds nothing.
		// Likewise st accepts 1 to 5, v accepts 1 to 7, and u accepts 1 to 6.
		if(flagLocation != 0){
			if(flagLocation == 1){
				list.add(new MParams("d", "1"));
			}else if(flagLocation == 2){
				list.add(new MParams("d", "2"));
			}else if(flagLocation == 3){
				list.add(new MParams("d", "3"));
			}else if(flagLocation == 4){
				list.add(new MParams("d", "4"));
			}else if(flagLocation == 5){
				list.add(new MParams("d", "5"));
			}else if(flagLocation == 6){
				list.add(new MParams("d", "6"));
			}else if(flagLocation == 7){
				list.add(new MParams("d", "7"));
			}else if(flagLocation == 8){
				list.add(new MParams("d", "8"));
			}else if(flagLocation == 9){
				list.add(new MParams("d", "9"));
			}else if(flagLocation == 10){
				list.add(new MParams("d", "10"));
			}else if(flagLocation == 11){
				list.add(new MParams("d", "11"));
			}
		}
		if(flagType != 0){
			if(flagType == 1){
				list.add(new MParams("st", "1"));
			}else if(flagType ==2){
				list.add(new MParams("st", "2"));
			}else if(flagType ==3){
				list.add(new MParams("st", "3"));
			}else if(flagType ==4){
				list.add(new MParams("st", "4"));
			}else if(flagType ==5){
				list.add(new MParams("st", "5"));
			}
		}
		if(flagPrice != 0){
			if(flagPrice == 1){
				list.add(new MParams("v", "1"));
			}else if(flagPrice == 2){
				list.add(new MParams("v", "2"));
			}else if(flagPrice == 3){
				list.add(new MParams("v", "3"));
			}else if(flagPrice == 4){
				list.add(new MParams("v", "4"));
			}else if(flagPrice == 5 ){
				list.add(new MParams("v", "5"));
			}else if(flagPrice == 6 ){
				list.add(new MParams("v", "6"));
			}else if(flagPrice == 7 ){
				list.add(new MParams("v", "7"));
			}
		}
		if(flagSort !=0){
			if(flagSort == 1){
				list.add(new MParams("u", "1"));
			}else if(flagSort ==2 ){
				list.add(new MParams("u", "2"));
			}else if(flagSort ==3 ){
				list.add(new MParams("u", "3"));
			}else if(flagSort ==4 ){
				list.add(new MParams("u", "4"));
			}else if(flagSort ==5 ){
				list.add(new MParams("u", "5"));
			}else if(flagSort ==6 ){
				list.add(new MParams("u", "6"));
			}
		}

		// A null or empty search adds no parameter.
		if(searchStr != null && !searchStr.equals("")){
			list.add(new MParams("search", searchStr));
		}
		
		return list;
	}

	
	/**
	 * 业务逻辑
	 */
	protected void bodymethod() {
		Tools.showProgressDialog(context);
		
		// mPage starts at 0, so this first request is for page 1.
		ShiYanApi.getNewHouseParamses(requestParams(0,0,0,0,""), new MAsyncHttpResponseHandler());
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				//列表带有头部，位置减一
				int position_ = position - 1;
				
				Intent intent = new Intent();
				// The tapped entry's id, phone and contact strings go to the detail screen as the
				// extras "id", "tel" and "contacts".
				intent.putExtra("id", datas.get(position_).id_NewHouseBusiness);
				intent.putExtra("tel", datas.get(position_).tel_tel);
				
				intent.putExtra("contacts", datas.get(position_).tel_contacts);
				
				
				intent.setClass(context, ErshoufangDetails_Activity.class);
				startActivity(intent);
			}
		});
		
		mFView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				mProgressBar_bottom.setVisibility(View.VISIBLE);
				mTextView_bottomMore.setText("亲，玩命加载中..");
				
				// mPage is not reset here, so this asks for the page after the last one requested,
				// with the current filters.
				ShiYanApi.getNewHouseParamses(requestParams(flagLocation,flagType,flagPrice,flagSort,searchStr), new MAsyncHttpResponseHandler());
			}
		});
		
	}
	
	/**
	 * 自定义MAsyncHttpResponseHandler
	 *
	 */
	class MAsyncHttpResponseHandler extends AsyncHttpResponseHandler{
		@Override
		public void onStart() {
			// The progress dialog opens for every request, footer loads included, and both
			// onSuccess and onFinish close it.
			Tools.showProgressDialog(Ershoufang_Activity.this);
		}
		
		@Override
		public void onSuccess(String content) {
			parseJsonData(content);
			
			// Removing the footer before adding it keeps it attached once, whether or not a filter
			// change had already taken it off.
			mListView.removeFooterView(mFView);
			mListView.addFooterView(mFView);
			mFView.setVisibility(View.VISIBLE);
			
			mProgressBar_bottom.setVisibility(View.GONE);
			mTextView_bottomMore.setText("点击加载更多");
			
			// Parsing has already appended the new rows to datas, so one refresh shows the whole
			// page.
			adapter_NewHouse.notifyDataSetChanged();
			
			Tools.closeProgressDialog();
		}
		
		@Override
		public void onFailure(Throwable error) {
			// The page that did not come is asked for again on the next footer tap.
			mPage--;
			// Puts the footer back to its idle look after a failed load.
			mProgressBar_bottom.setVisibility(View.GONE);
			mTextView_bottomMore.setText("点击加载更多");
			Toast.makeText(Ershoufang_Activity.this, "服务器忙，请稍后再试!", Toast.LENGTH_SHORT).show();
			Tools.closeProgressDialog();
		}
		
		@Override
		public void onFinish() {
			// Closes the dialog again whatever the result.
			Tools.closeProgressDialog();
		}
	}
	
	/**
	 * 解析json数据
	 */
	protected void parseJsonData(String content) {
		try {
			JSONObject object = new JSONObject(content);
			System.out.println(content);
			// The reply must be an object holding a "list" array, or a JSONException is thrown and
			// handled below.
			JSONArray array = object.getJSONArray("list");
			// An empty page adds nothing but leaves mPage advanced, so a later footer tap asks for
			// the page after it.
			if(array.length()==0){
				Toast.makeText(this, "没有更多数据",Toast.LENGTH_SHORT).show();
			}else{
			for(int i=0;i<array.length();i++){
				JSONObject object_ = array.getJSONObject(i);
				
				ErshoufangData data = new ErshoufangData();
				
				// Each of the nine keys must be present. A missing key throws at that entry, and
				// the entries already added from this page stay in datas.
				data.setId_NewHouseBusiness(object_.getString("id"));
				data.setName_NewHouseBusiness(object_.getString("title"));
				data.setPic_NewHouseBusiness(object_.getString("img"));
				data.setPrice_NewHouseBusiness(object_.getString("price"));
				data.setTel_tel(object_.getString("tel"));
				data.setTel_contacts(object_.getString("contacts"));
				data.setTel_mianji(object_.getString("mianji"));
				data.setTel_unit(object_.getString("unit"));
				data.setAddress_NewHouseBusiness(object_.getString("addr"));
				
				datas.add(data);
			
				}
			}
		} catch (JSONException e) {
			Tools.showToast(context, "服务器忙，请稍后再试!");
			
			// Taking the footer off stops further page requests until a filter change brings a
			// successful reply.
			mListView.removeFooterView(mFView);
			
			e.printStackTrace();
		}
		
	}

}
