// Stand-in for the WeChat SDK (the WeChat app, not on this machine): makes the link to the app.
// The app counts as installed only when the device's PackageManager has its package; a request
// goes to it as an ACTION_SEND intent (text/plain, package set): EXTRA_SUBJECT the title,
// EXTRA_TEXT the description, a line break and the page's link.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context);
	}

	private static class WXApi implements IWXAPI {
		private final Context context;

		WXApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return isWXAppInstalled();
		}

		@Override
		public boolean isWXAppInstalled() {
			try {
				context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		/** An installed app is taken to support the API. */
		@Override
		public boolean isWXAppSupportAPI() {
			return isWXAppInstalled();
		}

		@Override
		public boolean sendReq(SendMessageToWX.Req req) {
			if (!isWXAppInstalled() || req == null || req.message == null) {
				return false;
			}
			WXMediaMessage msg = req.message;
			String link = msg.mediaObject != null ? msg.mediaObject.webpageUrl : null;
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setPackage(WECHAT_PACKAGE);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, msg.title);
			intent.putExtra(Intent.EXTRA_TEXT, msg.description + "\n" + link);
			if (!(context instanceof Activity)) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			try {
				context.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
				return false;
			}
		}
	}
}
