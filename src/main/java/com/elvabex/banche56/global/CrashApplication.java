/*
 * Application subclass whose onCreate only runs the default behavior.
 */
package com.elvabex.banche56.global;

import android.app.Application;

public class CrashApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}

}
