/*
 * Add-tab page: onCreate shows a WebView of the Intent's Url extra, stores it in Contexts.AddWv,
 * and passes each finished page URL to MyAddGroup.AddUrl.
 */
package com.elvabex.banche56.activity;

import android.os.Bundle;

import com.elvabex.banche56.common.BaseActivity;
import com.elvabex.banche56.global.Contexts;
import com.elvabex.banche56.group.MyAddGroup;

public class MyAddMainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Contexts.AddWv = ShowWebView(MyAddGroup::AddUrl);
	}
}
