/*
 * Static helpers: IsExit gives a two-press exit, keeping the pending state in Contexts.IsExit and
 * clearing it on the main looper 2000 ms later; PopPassName and PushPassName read and write
 * PassName in the private banche56 preferences of Contexts.MyTabActivity, which must already be
 * set.
 */
package com.elvabex.banche56.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.elvabex.banche56.global.Contexts;

public class SysHelper {

	// 是否确认退出：等待退出状态下返回true，否则进入等待状态，2秒后取消
	public static boolean IsExit() {
		if (Contexts.IsExit) {
			return true;
		}
		Contexts.IsExit = true;
		new Handler(Looper.getMainLooper()).postDelayed(() -> Contexts.IsExit = false, 2000);
		return false;
	}

	// 读取保存的Session，没有时返回空串
	public static String PopPassName() {
		return Store().getString("PassName", "");
	}

	// 保存Session，重启后仍可读取
	public static void PushPassName(String name) {
		Store().edit().putString("PassName", name).commit();
	}

	private static SharedPreferences Store() {
		return Contexts.MyTabActivity.getSharedPreferences("banche56", Context.MODE_PRIVATE);
	}
}
