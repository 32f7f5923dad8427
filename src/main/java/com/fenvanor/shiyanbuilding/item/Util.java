package com.fenvanor.shiyanbuilding.item;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Util {

	public interface OnAlertSelectId {
		void onClick(int whichButton);
	}

	/**
	 * Shows items as a list under title; the index of the chosen item (0 for the first) reaches
	 * alertDo.onClick, and the dialog closes.
	 */
	public static AlertDialog showAlert(Context context, String title,
			String[] items, final OnAlertSelectId alertDo) {
		return new AlertDialog.Builder(context).setTitle(title)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertDo.onClick(which);
					}
				}).show();
	}
}
