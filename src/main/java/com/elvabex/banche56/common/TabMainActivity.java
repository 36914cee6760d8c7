/*
 * Root screen: it stores itself in Contexts.MyTabActivity, which SysHelper needs for preferences,
 * then adds three tabs, each launching a group activity with its default page address in the Url
 * extra; back is left unhandled at this level.
 */
package com.elvabex.banche56.common;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.elvabex.banche56.global.ConUrls;
import com.elvabex.banche56.global.Contexts;
import com.elvabex.banche56.group.MyAddGroup;
import com.elvabex.banche56.group.MyFoundGroup;
import com.elvabex.banche56.group.MyMessageGroup;

public class TabMainActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Contexts.MyTabActivity = this;
		// Tabs are indexed 0, 1, 2 in this order, which StartApp relies on when choosing the page
		// class for open.
		AddTab("发布", MyAddGroup.class, ConUrls.AddDefault);
		AddTab("发现", MyFoundGroup.class, ConUrls.FoundDefault);
		AddTab("我的", MyMessageGroup.class, ConUrls.MessageDefault);
	}

	private void AddTab(String name, Class<?> group, String url) {
		TabHost host = getTabHost();
		Intent intent = new Intent(this, group).putExtra("Url", url);
		host.addTab(host.newTabSpec(name).setIndicator(name).setContent(intent));
	}

	// 返回键由当前标签的Group处理，不关闭程序
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
	}
}
