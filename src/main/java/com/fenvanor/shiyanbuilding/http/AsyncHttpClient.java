package com.fenvanor.shiyanbuilding.http;

/**
 * The app's HTTP client: loopj's, pointed at the proxy that the standard JVM properties
 * http.proxyHost / http.proxyPort name, when they are set.
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {
	public AsyncHttpClient() {
		String host = System.getProperty("http.proxyHost");
		if (host != null && host.length() > 0) {
			setProxy(host, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
		}
	}
}
