/*
 * Shows the results of a loan calculation. onCreate binds the views, then fills the labels from
 * string extras in the launching Intent, and the pair of "mark" and "flag" extras decides which
 * rows appear. For three of those pairs the monthly amounts are read from the static
 * CalculateActivity.List1 and turned into one row each through getView. A button and the monthly
 * list toggle each other's visibility. Other buttons open the new-house or second-hand listings or
 * close the screen, and resume and pause are reported to StatService.
 */
package com.fenvanor.shiyanbuilding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.fenvanor.shiyanbuilding.house.NewHouseActivity;

import java.util.ArrayList;

public class CalResultActivity extends Activity implements View.OnClickListener {

	protected LayoutInflater mInflater;
	protected ImageView mBack;// 返回按钮
	protected LinearLayout mTotal_Money_Layout;// 总住房款的LinearLayout布局
	protected LinearLayout mMonth_Money_Layout;// 月均还款布局
	protected TextView mTotal_Label;// 总住房款
	protected TextView mLocan_Total_Label;// 贷款总额
	protected TextView mHuan_Locan_Label;// 还款总额
	protected TextView mIntrest_Label;// 利息总额
	protected TextView mFirst_Money_Label;// 首月还款额
	protected TextView mMonth_Num_Label;// 贷款月数
	protected TextView mMonth_Jun_Money_Label;// 月均还款
	protected Button mBtn_Month_Money;// 显示本金月均还款
	protected LinearLayout mMonth_Item_Layout;// 装每月还款
	protected Button mJianYi_Building_Btn;// 建议买房
	protected Button mErShou_Building_Btn;// 建议买二手房
	protected LinearLayout mBenJin_Layout;// 本金月均布局

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cal_result);
		// findViewById must run before bodymethod, because it both binds every field and fills the
		// views from the Intent. bodymethod is an empty protected hook that runs after the views
		// are already populated.
		findViewById();
		bodymethod();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	/**
	 * Overloads Activity.findViewById with a no-argument version. Besides binding views and
	 * listeners it reads the extras and adds the month rows, so calling it a second time would
	 * append every row again.
	 */
	protected void findViewById() {
		mInflater = this.getLayoutInflater();
		mBack = (ImageView) this.findViewById(R.id.result_back);
		mTotal_Money_Layout = (LinearLayout) this
				.findViewById(R.id.locan_money_total);
		mMonth_Money_Layout = (LinearLayout) this
				.findViewById(R.id.layout_yue_jun);
		mTotal_Label = (TextView) this.findViewById(R.id.total_txt);
		mLocan_Total_Label = (TextView) this.findViewById(R.id.locan_txt);
		mHuan_Locan_Label = (TextView) this.findViewById(R.id.huan_locan_txt);
		mIntrest_Label = (TextView) this.findViewById(R.id.interest_txt);
		mFirst_Money_Label = (TextView) this.findViewById(R.id.first_locan_txt);
		mMonth_Num_Label = (TextView) this.findViewById(R.id.locan_month_txt);
		mMonth_Jun_Money_Label = (TextView) this
				.findViewById(R.id.month_jun_txt);
		mBtn_Month_Money = (Button) this.findViewById(R.id.btn_jun_show);
		mMonth_Item_Layout = (LinearLayout) this
				.findViewById(R.id.layout_month_item);
		mJianYi_Building_Btn = (Button) this.findViewById(R.id.jianyi_btn);
		mErShou_Building_Btn = (Button) this.findViewById(R.id.jianyi_ershou_btn);
		mBenJin_Layout = (LinearLayout) this.findViewById(R.id.benjin_layout);
		mBack.setOnClickListener(this);
		mJianYi_Building_Btn.setOnClickListener(this);
		mErShou_Building_Btn.setOnClickListener(this);
		mBtn_Month_Money.setOnClickListener(this);
		mMonth_Item_Layout.setOnClickListener(this);

		// All extras are read as strings and compared with equals. Each if is checked on its own,
		// so a pair matching none of the six handled cases leaves every label as the layout
		// defines it.
		Bundle bundle = this.getIntent().getExtras();
		String mark = bundle.getString("mark");
		String flag = bundle.getString("flag");
		if (mark.equals("0") && flag.equals("0")) {

			mTotal_Label.setText(bundle.getString("house_price"));
			mLocan_Total_Label.setText(bundle.getString("locan"));
			mHuan_Locan_Label.setText(bundle.getString("locan_huan"));
			mIntrest_Label.setText(bundle.getString("intrest"));
			mFirst_Money_Label.setText(bundle.getString("first_money"));
			mMonth_Num_Label.setText(bundle.getString("month_num"));
			mMonth_Jun_Money_Label.setText(bundle.getString("month_jun"));
		}
		if (mark.equals("1") && flag.equals("0")) {

			// This case fills no total house price, so its whole row is hidden rather than left
			// empty.
			mTotal_Money_Layout.setVisibility(View.GONE);
			mLocan_Total_Label.setText(bundle.getString("locan"));
			mHuan_Locan_Label.setText(bundle.getString("locan_huan"));
			mIntrest_Label.setText(bundle.getString("intrest"));
			mFirst_Money_Label.setText(bundle.getString("first_money"));
			mMonth_Num_Label.setText(bundle.getString("month_num"));
			mMonth_Jun_Money_Label.setText(bundle.getString("month_jun"));
		}
		if (mark.equals("0") && flag.equals("1")) {
			mTotal_Label.setText(bundle.getString("house_price"));
			mLocan_Total_Label.setText(bundle.getString("locan")); /* 贷款总额 */
			mHuan_Locan_Label.setText(bundle.getString("locan_huan")); /* 还款总额 */
			mIntrest_Label.setText(bundle.getString("intrest"));/* 利息总额 */
			mFirst_Money_Label.setText(bundle.getString("first_money"));/* 首月还款 */
			mMonth_Num_Label.setText(bundle.getString("month_num"));/* 贷款月数 */
			// Per-month mode hides the single average row, relabels the button, and fills the list
			// of monthly amounts that the button reveals.
			mBtn_Month_Money.setText("月均还款");
			mBenJin_Layout.setVisibility(View.VISIBLE);
			mMonth_Money_Layout.setVisibility(View.GONE);

			// The amounts come from a static list on CalculateActivity, not from the Intent, so
			// that list must be filled before this screen starts. An empty list adds no rows.
			ArrayList<Double> list = CalculateActivity.List1;
			for (int i = 0; i < list.size(); i++) {
				// Row backgrounds follow position: the first row gets place 0 (passing i, which is
				// 0 here), middle rows get 1 and the last gets 2. For 3 months that gives top,
				// middle, bottom. With one month the single row matches i == 0 first and so gets
				// the top background.
				if (i == 0)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", i));
				else if (i < list.size() - 1)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
						+ String.valueOf(list.get(i)) + "元", 1));
				else
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", 2));
			}
		}
		if (mark.equals("1") && flag.equals("1")) {
			mTotal_Money_Layout.setVisibility(View.GONE);
			mLocan_Total_Label.setText(bundle.getString("locan"));
			mHuan_Locan_Label.setText(bundle.getString("locan_huan"));
			mIntrest_Label.setText(bundle.getString("intrest"));
			mFirst_Money_Label.setText(bundle.getString("first_money"));
			mMonth_Num_Label.setText(bundle.getString("month_num"));
			mBtn_Month_Money.setText("月均还款");
			mBenJin_Layout.setVisibility(View.VISIBLE);
			mMonth_Money_Layout.setVisibility(View.GONE);

			// Rows are built exactly as in the mark 0 / flag 1 case; only the hidden total-price
			// row differs.
			ArrayList<Double> list = CalculateActivity.List1;
			for (int i = 0; i < list.size(); i++) {
				if (i == 0)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", i));
				else if (i < list.size() - 1)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
						+ String.valueOf(list.get(i)) + "元", 1));
				else
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", 2));
			}

		}
		if (mark.equals("2") && flag.equals("2")) {
			mTotal_Money_Layout.setVisibility(View.GONE);
			mLocan_Total_Label.setText(bundle.getString("locan"));
			mHuan_Locan_Label.setText(bundle.getString("locan_huan"));
			mIntrest_Label.setText(bundle.getString("intrest"));
			mFirst_Money_Label.setText(bundle.getString("first_money"));
			mMonth_Num_Label.setText(bundle.getString("month_num"));
			mMonth_Jun_Money_Label.setText(bundle.getString("month_jun"));
		}
		if (mark.equals("3") && flag.equals("3")) {
			mTotal_Money_Layout.setVisibility(View.GONE);
			mLocan_Total_Label.setText(bundle.getString("locan"));
			mHuan_Locan_Label.setText(bundle.getString("locan_huan"));
			mIntrest_Label.setText(bundle.getString("intrest"));
			mFirst_Money_Label.setText(bundle.getString("first_money"));
			mMonth_Num_Label.setText(bundle.getString("month_num"));
			mBtn_Month_Money.setText("月均还款");
			mBenJin_Layout.setVisibility(View.VISIBLE);
			mMonth_Money_Layout.setVisibility(View.GONE);

			// Same monthly row building as the other per-month cases, including the top, middle
			// and bottom backgrounds.
			ArrayList<Double> list = CalculateActivity.List1;
			for (int i = 0; i < list.size(); i++) {
				if (i == 0)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", i));
				else if (i < list.size() - 1)
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
						+ String.valueOf(list.get(i)) + "元", 1));
				else
					mMonth_Item_Layout.addView(getView("第" + (i + 1) + "月还款为："
							+ String.valueOf(list.get(i)) + "元", 2));
			}
		}
	}

	// place 选择背景：0 顶部，1 中间，2 底部
	protected View getView(String msg, int place) {
		// Each call inflates a fresh item_calculate view with no parent, so the caller must attach
		// it. A place other than 0, 1 or 2 keeps the layout's own background.
		View view = mInflater.inflate(R.layout.item_calculate, null);
		LinearLayout mLayout = (LinearLayout) view
				.findViewById(R.id.per_money_layout);
		if (place == 0)
			mLayout.setBackgroundResource(R.drawable.list_above_nor);
		if (place == 1)
			mLayout.setBackgroundResource(R.drawable.list_mid_nor);
		if (place == 2)
			mLayout.setBackgroundResource(R.drawable.list_below_nor);
		TextView txt = (TextView) view.findViewById(R.id.per_money_txt);
		txt.setText(msg);
		return view;
	}

	protected void bodymethod() {

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.result_back:
			finish();
			break;
		// Showing the monthly list hides its button, and tapping the list in the next case
		// reverses this, so after either click only one of the two is visible.
		case R.id.btn_jun_show:
			mMonth_Item_Layout.setVisibility(View.VISIBLE);
			mBtn_Month_Money.setVisibility(View.GONE);
			break;
		case R.id.layout_month_item:
			mMonth_Item_Layout.setVisibility(View.GONE);
			mBtn_Month_Money.setVisibility(View.VISIBLE);
			break;
		// Opens the new-house listing screen and leaves this one on the back stack.
		case R.id.jianyi_btn:
			Intent intent = new Intent(this, NewHouseActivity.class);
			startActivity(intent);
			break;
		// Opens the second-hand house listing screen.
		case R.id.jianyi_ershou_btn:
			Intent intent1 = new Intent(this, Ershoufang_Activity.class);
			startActivity(intent1);
			break;

		default:
			break;
		}
	}
}
