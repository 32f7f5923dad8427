// Stand-in for the Weibo SDK (the Weibo app, not on this machine): told when a download of the
// app is cancelled; nothing is downloaded here, so it is never told.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {

	void onCancel();
}
