/*
 * Keeps the Context given at construction so callers can show a short Toast with one call.
 */
package com.elvabex.banche56.view;

import android.content.Context;
import android.widget.Toast;

public class ViewHelper {
	private Context context;

	public ViewHelper(Context context) {
		this.context = context;
	}

	// 显示提示
	public void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
