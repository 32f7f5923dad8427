package com.fenvanor.shiyanbuilding.http;

import android.os.Message;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The app's response callback: loopj's onStart, onSuccess(String), onFailure(Throwable), onFinish. */
public class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
	/** loopj's Handler holds its responder weakly: keep each one until its finish message is handled. */
	private static final Set<AsyncHttpResponseHandler> PENDING = Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

	@Override
	protected void sendMessage(Message msg) {
		PENDING.add(this);
		super.sendMessage(msg);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == FINISH_MESSAGE) {
			PENDING.remove(this);
		}
	}
}
