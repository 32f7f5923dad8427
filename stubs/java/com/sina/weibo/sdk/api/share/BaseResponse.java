// Stand-in for the Weibo SDK (the Weibo app, not on this machine): the app's answer to a share.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	/** One of WBConstants.ErrorCode. */
	public int errCode;
}
