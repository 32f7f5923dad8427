// Stand-in for the Weibo SDK (the Weibo app, not on this machine): a request to the app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

	public String transaction;

	/** The text the request carries, or null. */
	abstract String text();
}
