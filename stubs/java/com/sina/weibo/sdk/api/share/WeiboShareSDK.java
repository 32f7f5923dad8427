// Stand-in for the Weibo SDK (the Weibo app, not on this machine): makes the link to the app.
// The app counts as installed only when the device's PackageManager has its package; a request
// goes to it as an ACTION_SEND intent (text/plain, package set) with the text in EXTRA_TEXT; an
// answer comes back in an intent's int extra "errCode".
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboShareException;

public class WeiboShareSDK {

	static final String WEIBO_PACKAGE = "com.sina.weibo";
	static final String EXTRA_ERR_CODE = "errCode";
	/** An installed app is taken to support multi-part messages. */
	static final int SUPPORT_API = 10351;

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new WeiboApi(context);
	}

	private static class WeiboApi implements IWeiboShareAPI {
		private final Context context;

		WeiboApi(Context context) {
			this.context = context;
		}

		@Override
		public boolean isWeiboAppInstalled() {
			try {
				context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
				return true;
			} catch (PackageManager.NameNotFoundException e) {
				return false;
			}
		}

		/** Nothing is ever downloaded, so the listener is never called. */
		@Override
		public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
		}

		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
				return false;
			}
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
			handler.onResponse(response);
			return true;
		}

		@Override
		public boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException {
			if (!isWeiboAppInstalled()) {
				throw new WeiboShareException("未安装微博客户端");
			}
			return true;
		}

		@Override
		public boolean registerApp() {
			return isWeiboAppInstalled();
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return isWeiboAppInstalled();
		}

		@Override
		public int getWeiboAppSupportAPI() {
			return isWeiboAppInstalled() ? SUPPORT_API : -1;
		}

		@Override
		public boolean sendRequest(BaseRequest request) {
			if (!isWeiboAppInstalled() || request == null) {
				return false;
			}
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setPackage(WEIBO_PACKAGE);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, request.text());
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
