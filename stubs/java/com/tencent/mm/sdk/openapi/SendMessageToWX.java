// Stand-in for the WeChat SDK (the WeChat app, not on this machine): a share request.
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {

	public static class Req {
		/** Post to Moments. */
		public static final int WXSceneTimeline = 1;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
