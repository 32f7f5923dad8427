// Stand-in for the WeChat SDK (the WeChat app, not on this machine): the link to the app.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** True only when the device has the WeChat package. */
	boolean isWXAppInstalled();

	boolean isWXAppSupportAPI();

	/** Hands the message to the WeChat app; false when it is not there. */
	boolean sendReq(SendMessageToWX.Req req);
}
