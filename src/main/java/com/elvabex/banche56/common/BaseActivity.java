/*
 * Base for pages hosted inside a tab group: it leaves the back key to the group, lets the group
 * forward results to onActivityResult through MyActionResult, and builds a JavaScript-enabled
 * WebView page that loads the Intent's Url extra and passes each finished URL to the given
 * consumer.
 */
package com.elvabex.banche56.common;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Consumer;

public class BaseActivity extends Activity {
	public Fragment myContent = null;//页面内容，返回时先弹出它的回退栈

	// 从上层页面返回本页面时调用
	public void MyResume(int requestCode, Intent data) {
	}

	// Group收到的结果交给页面处理
	public void MyActionResult(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}

	// 返回键交给Group处理
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For back this returns false without calling super, so this page does not act on it;
		// every other key gets the default handling.
		return keyCode != KeyEvent.KEYCODE_BACK && super.onKeyDown(keyCode, event);
	}

	// 以WebView为页面内容，加载Intent中的Url，链接在本WebView中打开，加载的页面记入历史
	protected WebView ShowWebView(final Consumer<String> addUrl) {
		WebView wv = new WebView(this);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				addUrl.accept(url);
			}
		});
		setContentView(wv);
		wv.loadUrl(getIntent().getStringExtra("Url"));
		return wv;
	}
}
