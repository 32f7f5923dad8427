/*
 * Shows one new-house building. The title and phone that come in the intent appear at once, then
 * ShiYanApi.getNewHouseInfo fetches the building by id and parseJsonData fills the rest of the
 * screen. The server's title replaces the intent's only when it is not blank, and the server's
 * phone is used only when the intent gave none. The buttons pass the current id and title on to
 * the consultant screen and the viewing-tour sign-up, and tapping the phone dials it through
 * Tools.dial. The loading dialog opens when the request starts and closes when it finishes or
 * fails.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.house.data.NewHouseBusinessData;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import me.maxwin.view.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新房楼盘详情：楼盘信息、拨打电话、置业顾问、看房团报名
 */
public class House_newDetails_Activity extends Activity implements View.OnClickListener {
	/**
	 * The anonymous response handler below uses this field, because inside the handler "this" is
	 * the handler and not the activity.
	 */
	protected Context context = this;
	private String id;
	private String title;
	protected String telStr;// 传递的电话号码
	/**
	 * parseJsonData fills this one instance, and the screen is then read back from it.
	 */
	private NewHouseBusinessData data = new NewHouseBusinessData();

	private Button details_back;
	private Button btn_zygw;//置业顾问
	private Button btn_kanfang;//看房团报名
	private TextView details_title;
	private TextView details_sale;
	private TextView details_price;
	private TextView details_address;
	private TextView tel_newHouseDetails;//显示的电话号码
	private TextView details_developers;
	private TextView details_timeopen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.house_new_details);
		// 新房列表、地图、搜索传 "id"；首页楼盘和成交数据（Sylp_details_Activity）传 "hid"
		id = getIntent().getStringExtra("id");
		if (id == null) {
			id = getIntent().getStringExtra("hid");
		}
		title = getIntent().getStringExtra("title");
		telStr = getIntent().getStringExtra("tel");

		details_back = (Button) findViewById(R.id.details_back);
		btn_zygw = (Button) findViewById(R.id.btn_zygw);
		btn_kanfang = (Button) findViewById(R.id.btn_kanfang);
		details_title = (TextView) findViewById(R.id.details_title);
		details_sale = (TextView) findViewById(R.id.details_sale);
		details_price = (TextView) findViewById(R.id.details_price);
		details_address = (TextView) findViewById(R.id.details_address);
		tel_newHouseDetails = (TextView) findViewById(R.id.tel_newHouseDetails);
		details_developers = (TextView) findViewById(R.id.details_developers);
		details_timeopen = (TextView) findViewById(R.id.details_timeopen);
		details_back.setOnClickListener(this);
		btn_zygw.setOnClickListener(this);
		btn_kanfang.setOnClickListener(this);
		tel_newHouseDetails.setOnClickListener(this);
		details_title.setText(title);
		tel_newHouseDetails.setText(telStr);

		// The request starts only after every view is bound, so parseJsonData can write to them.
		// Until the answer arrives the screen shows only the intent's title and phone.
		ShiYanApi.getNewHouseInfo(id, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				Tools.showProgressDialog(context);
			}

			@Override
			public void onSuccess(String content) {
				parseJsonData(content);
			}

			@Override
			public void onFailure(Throwable error) {
				Tools.showToast(context, "服务器忙，请稍后再试!");
				// onFinish closes the dialog again. closeProgressDialog does nothing when no
				// dialog is open, so the second call is harmless.
				Tools.closeProgressDialog();
			}

			@Override
			public void onFinish() {
				Tools.closeProgressDialog();
			}
		});
	}

	/**
	 * optString gives "" for a missing key, so only an answer that is not a JSON object reaches
	 * the catch. In that case a toast appears and the screen keeps the values from the intent.
	 */
	private void parseJsonData(String content) {
		try {
			JSONObject obj = new JSONObject(content);
			data.setId_NewHouseBusiness(obj.optString("id"));
			data.setName_NewHouseBusiness(obj.optString("title"));
			data.setStatus_NewHouseBusiness(obj.optString("sale"));
			data.setPrice_NewHouseBusiness(obj.optString("price"));
			data.setAddress_NewHouseBusiness(obj.optString("address"));
			data.setTel_NewHouseBusiness(obj.optString("tel"));
			data.setDevelopers_NewHouseBusiness(obj.optString("developers"));
			data.setTimeOpen_NewHouseBusiness(obj.optString("timeopen"));
		} catch (JSONException e) {
			Tools.showToast(context, "解析数据异常");
			return;
		}
		// A blank server title keeps the intent's title. For example, intent "A" with server ""
		// shows "A", while server "B" shows "B" and is also what the buttons pass on.
		if (data.getName_NewHouseBusiness().length() > 0) {
			title = data.getName_NewHouseBusiness();
		}
		// The intent's phone wins. For example, intent "" with server "0719-1" shows "0719-1",
		// while intent "0719-2" stays "0719-2" whatever the server sends.
		if (telStr == null || telStr.length() == 0) {
			telStr = data.getTel_NewHouseBusiness();
		}
		details_title.setText(title);
		details_sale.setText(data.getStatus_NewHouseBusiness());
		details_price.setText(data.getPrice_NewHouseBusiness());
		details_address.setText(data.getAddress_NewHouseBusiness());
		tel_newHouseDetails.setText(telStr);
		details_developers.setText(data.getDevelopers_NewHouseBusiness());
		details_timeopen.setText(data.getTimeOpen_NewHouseBusiness());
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.details_back:
			finish();
			break;
		case R.id.btn_zygw:
			// Passes the title as currently shown, which may already have been replaced by the
			// server's.
			Intent zygw = new Intent(this, Xlb.class);
			zygw.putExtra("id", id);
			zygw.putExtra("title", title);
			startActivity(zygw);
			break;
		case R.id.btn_kanfang:
			Intent kanfang = new Intent(this, Kanhouse_activity.class);
			// The sign-up screen receives only the building's name, under "lpname", and no id.
			kanfang.putExtra("lpname", title);
			startActivity(kanfang);
			break;
		case R.id.tel_newHouseDetails:
			// Tools.dial handles a null or "暂无资料" number, several numbers and extensions.
			Tools.dial(context, telStr);
			break;
		default:
			break;
		}
	}
}
