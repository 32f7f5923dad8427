/*
 * Collects a name, phone number and building name for a house-viewing group sign-up and submits
 * them through ShiYanApi. The building name may be prefilled from the "lpname" intent extra. A
 * click on the submit layout runs the input checks in order, then sends the three trimmed values
 * as MParams. The response goes to parseJsonDataJoin, which toasts the outcome and on success
 * stores a true "isSou" flag in the default shared preferences, after which a dialog lets the user
 * close the screen. The back image finishes the activity.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvanor.shiyanbuilding.api.ShiYanApi;
import com.fenvanor.shiyanbuilding.house.data.MParams;
import com.fenvanor.shiyanbuilding.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.Map;

import me.maxwin.view.Tools;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 看房团报名
 */
public class Kanhouse_activity extends Activity {

	/**
	 * Back image bound to tg_back; its click finishes the activity.
	 */
	ImageView events_join_cancel;
	/**
	 * Submit area bound to relativeLayout1. A single MyDialogListener class handles both this and
	 * the back image, telling them apart by view id.
	 */
	RelativeLayout events_join_ok;
	EditText yhname, lptel, lpname;
	/**
	 * Set at construction to the activity itself and used as the context of the progress dialog.
	 */
	protected Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.kanfangtuan_activity);

		events_join_cancel = (ImageView) findViewById(R.id.tg_back);
		events_join_ok = (RelativeLayout) findViewById(R.id.relativeLayout1);
		events_join_ok.setOnClickListener(new MyDialogListener());

		yhname = (EditText) findViewById(R.id.yhname);
		lptel = (EditText) findViewById(R.id.lptel);
		lpname = (EditText) findViewById(R.id.lpname);

		try {
			String temp_lpname = getIntent().getStringExtra("lpname");
			// If the extra is absent, calling equals on the null value throws, and the catch
			// leaves the field as the layout set it.
			if (!temp_lpname.equals(null)) {
				lpname.setText(temp_lpname);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		events_join_cancel.setOnClickListener(new MyDialogListener());
	}

	/**
	 * 报名
	 */
	public boolean parseJsonDataJoin(String result) {
		// Success needs the first element of the "NewHouse" array to carry groupbuy "1". An empty
		// array leaves flag "" and shows the failure toast. Malformed JSON only prints the stack
		// trace, with no toast. Returns whether the sign-up was taken.
		System.out.println("报名=" + result);
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("NewHouse");
			String flag = "";
			if (jsonArray.length() > 0) {
				JSONObject item = (JSONObject) jsonArray.get(0);
				flag = item.getString("groupbuy");
			}
			if (flag.equals("1")) {
				Toast.makeText(Kanhouse_activity.this, "报名成功", Toast.LENGTH_SHORT).show();
				// 设置布尔值保存为true
				saveLookData(true);
				return true;
			} else {
				Toast.makeText(Kanhouse_activity.this, "报名失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Writes the flag under key "isSou" in the default shared preferences. commit writes
	 * synchronously and its result is ignored. It is only called with true, after a successful
	 * sign-up.
	 */
	public void saveLookData(boolean isSou) {
		SharedPreferences mSettings = PreferenceManager
				.getDefaultSharedPreferences(Kanhouse_activity.this);
		SharedPreferences.Editor editor = mSettings.edit();
		editor.putBoolean("isSou", isSou);
		editor.commit();
	}

	class MyDialogListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				//报名
				case R.id.relativeLayout1:
					// Checks run in the order name, phone, building name, Chinese-only name, then
					// the phone number's form, and only the first failing check shows a toast. All
					// values are trimmed, so input of only spaces counts as empty.
					if (yhname.getText().toString().trim().equals("")) {
						Toast.makeText(getApplicationContext(), "请输入您的姓名", Toast.LENGTH_SHORT).show();
					} else if (lptel.getText().toString().trim().equals("")) {
						Toast.makeText(getApplicationContext(), "请输入您的电话", Toast.LENGTH_SHORT).show();
					} else if (lpname.getText().toString().trim().equals("")) {
						Toast.makeText(getApplicationContext(), "请输入楼盘名称", Toast.LENGTH_SHORT).show();
					} else if (!Tools.isCNMark(yhname.getText().toString().trim())) {
						Toast.makeText(getApplicationContext(), "请输入中文姓名", Toast.LENGTH_SHORT).show();
					} else {
						Map<Boolean, String> result = Tools.validateTel(lptel.getText().toString().trim());
						// Tools.validateTel reports a rejected number through a message under key
						// false. That message is shown, and the break skips the request.
						if (result.get(false) != null) {
							Toast.makeText(getApplicationContext(), result.get(false), Toast.LENGTH_SHORT).show();
							break;
						}
						ArrayList<MParams> list = new ArrayList<MParams>();
						list.add(new MParams("name", yhname.getText().toString().trim()));
						list.add(new MParams("tel", lptel.getText().toString().trim()));
						list.add(new MParams("hname", lpname.getText().toString().trim()));
						// Keys "name", "tel" and "hname" carry the trimmed name, phone and
						// building name.
						ShiYanApi.getNewHouseParamskf(list, new AsyncHttpResponseHandler() {
							@Override
							public void onStart() {
								Tools.showProgressDialog(context);
							}

							@Override
							public void onSuccess(String str) {
								// parseJsonDataJoin already toasts the outcome. The dialog is
								// built on every response but shown only when parseJsonDataJoin
								// reports success, and its button finishes the activity.
								boolean taken = parseJsonDataJoin(str);
								Dialog alertSuccess = new AlertDialog.Builder(Kanhouse_activity.this).setTitle("报名成功")
										.setPositiveButton("确定", new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												finish();
											}
										}).create();
								if (taken) {
									alertSuccess.show();
								}

								// The progress dialog is closed here, in onFailure and again in
								// onFinish.
								Tools.closeProgressDialog();
							}

							@Override
							public void onFailure(Throwable error) {
								Toast.makeText(getApplicationContext(), "服务器异常", Toast.LENGTH_SHORT).show();
								Tools.closeProgressDialog();
							}

							@Override
							public void onFinish() {
								Tools.closeProgressDialog();
							}
						});
					}
					break;
				case R.id.tg_back:
					Kanhouse_activity.this.finish();
					break;
			}
		}
	}
}
