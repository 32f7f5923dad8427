package com.fenvanor.shiyanbuilding.http;

/** The app's response callback: loopj's onStart, onSuccess(String), onFailure(Throwable), onFinish. */
public class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
