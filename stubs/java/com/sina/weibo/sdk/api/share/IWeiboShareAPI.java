// Stand-in for the Weibo SDK (the Weibo app, not on this machine): the link to the app.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboShareException;

public interface IWeiboShareAPI {

	/** True only when the device has the Weibo package. */
	boolean isWeiboAppInstalled();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	/** Passes the answer the intent carries (int extra "errCode") to the handler; false if none. */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);

	/** True when the app is there; throws WeiboShareException with a message when it is not. */
	boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException;

	boolean registerApp();

	boolean isWeiboAppSupportAPI();

	int getWeiboAppSupportAPI();

	/** Hands the request's text to the Weibo app; false when it is not there. */
	boolean sendRequest(BaseRequest request);
}
