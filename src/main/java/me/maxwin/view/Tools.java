package me.maxwin.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvanor.shiyanbuilding.R;
import com.fenvanor.shiyanbuilding.api.ShiYanApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Tools {

	/** The one loading dialog that showProgressDialog opens and closeProgressDialog closes. */
	private static ProgressDialog mProgressDialog;
	private static Context mProgressContext;

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Shows the loading dialog. While it is open for the same context a second call changes
	 * nothing, so one closeProgressDialog closes it.
	 */
	public static void showProgressDialog(Context context) {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			if (mProgressContext == context) {
				return;
			}
			closeProgressDialog();
		}
		mProgressDialog = new ProgressDialog(context);
		mProgressDialog.setMessage(context.getString(R.string.loading));
		mProgressContext = context;
		mProgressDialog.show();
	}

	/** Closes the loading dialog; with none open it does nothing. */
	public static void closeProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
		mProgressDialog = null;
		mProgressContext = null;
	}

	/** True when str is not empty and holds Chinese characters only, e.g. "张三"; "张3" is false. */
	public static boolean isCNMark(String str) {
		return str != null && str.matches("[\\u4e00-\\u9fa5]+");
	}

	/**
	 * Checks a mobile number: 11 digits starting with 1. The map holds the number under true when
	 * it is valid, else the message to show under false.
	 */
	public static Map<Boolean, String> validateTel(String tel) {
		Map<Boolean, String> result = new HashMap<Boolean, String>();
		if (tel == null || tel.equals("")) {
			result.put(false, "请输入您的手机号码");
		} else if (!tel.matches("1\\d{10}")) {
			result.put(false, "请输入正确的手机号码");
		} else {
			result.put(true, tel);
		}
		return result;
	}

	/** Opens the dialer with the number filled in. */
	public static void phone(Context context, String tel) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel.trim())));
	}

	/** Dials a listing's number: the first of several, without an extension; a toast when there is none or it is malformed. */
	public static void dial(Context context, String telStr) {
		if (telStr == null || telStr.equals("暂无资料")) {
			showToast(context, "对不起不能拨打电话");
		} else if (telStr.contains("/") && telStr.contains("-")) {
			phone(context, telStr.substring(0, telStr.indexOf("/")));
		} else if (telStr.contains("转")) {
			phone(context, telStr.substring(0, telStr.indexOf("转")));
		} else if (telStr.contains("/")) {
			phone(context, telStr.substring(0, telStr.indexOf("/")));
		} else if (telStr.contains("－")) {
			showToast(context, "返回电话不对");
		} else {
			phone(context, telStr);
		}
	}

	/**
	 * Lists the lines of the asset file (UTF-8, one label a line) under title. A choice puts its
	 * label in textView and sends handler a message with what and arg1 = the chosen index.
	 */
	public static void showSelectDialog(final Handler handler,
			final TextView textView, String title, Context context,
			String assetFile, final int what) {
		final ArrayList<String> labels = new ArrayList<String>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(assetFile), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				labels.add(line.trim());
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		final String[] items = labels.toArray(new String[labels.size()]);
		new AlertDialog.Builder(context).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						textView.setText(items[which]);
						Message msg = handler.obtainMessage(what);
						msg.arg1 = which;
						handler.sendMessage(msg);
					}
				}).show();
	}

	public static void setImageFromUrl(String url, ImageView imageView) {
		ShiYanApi.getBitmap(url, imageView);
	}

	/**
	 * Equal instalments (等额本息): the fixed monthly payment loan * r * (1 + r)^months /
	 * ((1 + r)^months - 1), r = yearRate / 12 (yearRate a fraction: 0.06 for 6%), as text with
	 * two decimals, e.g. "8606.64" for 100000 over 12 months at 0.06.
	 */
	public static String CalculateLocan2(Double loan, int months, Double yearRate) {
		double r = yearRate / 12;
		double payment;
		if (r == 0) {
			payment = loan / months;
		} else {
			double pow = Math.pow(1 + r, months);
			payment = loan * r * pow / (pow - 1);
		}
		return String.format(Locale.US, "%.2f", payment);
	}

	/**
	 * Equal principal (等额本金): month i (from 0) pays loan / months plus the interest on what is
	 * still owed, (loan - i * loan / months) * yearRate / 12, each rounded to two decimals; e.g.
	 * 120000 over 12 months at 0.06 gives 10600.0, 10550.0, ... 10050.0.
	 */
	public static ArrayList<Double> CalculateLocan1(Double loan, int months, Double yearRate) {
		ArrayList<Double> list = new ArrayList<Double>();
		double r = yearRate / 12;
		double principal = loan / months;
		for (int i = 0; i < months; i++) {
			double payment = principal + (loan - principal * i) * r;
			list.add(Math.round(payment * 100) / 100.0);
		}
		return list;
	}
}
