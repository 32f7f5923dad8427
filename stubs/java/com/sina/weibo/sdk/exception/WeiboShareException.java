// Stand-in for the Weibo SDK (the Weibo app, not on this machine): sharing cannot go ahead.
package com.sina.weibo.sdk.exception;

public class WeiboShareException extends Exception {

	public WeiboShareException(String message) {
		super(message);
	}
}
