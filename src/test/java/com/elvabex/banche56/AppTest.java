/*
 * Robolectric tests that start the real tab activity before each test and destroy it after, then
 * drive it through static state in Contexts, GroupHelper and the groups: the tabs and their
 * default pages, URL history, back over pages and fragments, results, the two-press exit, the
 * saved session, the corporate flag and ConUrls output.
 */
package com.elvabex.banche56;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elvabex.banche56.activity.MyAddMainActivity;
import com.elvabex.banche56.activity.MyFoundActivity;
import com.elvabex.banche56.common.BaseActivity;
import com.elvabex.banche56.common.GroupHelper;
import com.elvabex.banche56.common.SysHelper;
import com.elvabex.banche56.common.TabMainActivity;
import com.elvabex.banche56.global.ConUrls;
import com.elvabex.banche56.global.Contexts;
import com.elvabex.banche56.group.MyAddGroup;
import com.elvabex.banche56.group.MyFoundGroup;
import com.elvabex.banche56.group.MyMessageGroup;
import com.elvabex.banche56.model.LoginModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private ActivityController<TabMainActivity> app;
	private TabMainActivity tabs;

	@Before
	public void Start() {
		// IsExit is static; if an earlier test left it true, the first back would exit instead of
		// warn.
		Contexts.IsExit = false;
		// setup creates, starts and resumes the activity, so the first tab's group and page
		// already exist.
		app = Robolectric.buildActivity(TabMainActivity.class).setup();
		tabs = app.get();
	}

	@After
	public void Stop() {
		app.pause().stop().destroy();
	}

	private void Back() {
		// Runs only tasks already due; the delayed 2-second IsExit reset stays pending until time
		// is advanced.
		shadowOf(Looper.getMainLooper()).idle();
		// Down and up are both sent, as a real press would.
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tabs.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static View Shown(ActivityGroup group) {
		// The view a group last passed to setContentView, i.e. its page on screen.
		return ((ViewGroup) group.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void StartOpensThreeTabsWithTheirPages() {
		assertSame(tabs, Contexts.MyTabActivity);
		assertEquals(3, tabs.getTabWidget().getTabCount());
		// Tab content starts only on first selection, so tabs 1 and 2 are visited to create their
		// WebViews.
		tabs.getTabHost().setCurrentTab(1);
		tabs.getTabHost().setCurrentTab(2);
		assertEquals(ConUrls.AddDefault, shadowOf(Contexts.AddWv).getLastLoadedUrl());
		assertTrue(ConUrls.AddDefault.startsWith("https://m.carpickup.example/"));
		assertEquals(ConUrls.FoundDefault, shadowOf(Contexts.FoundWv).getLastLoadedUrl());
		assertEquals(ConUrls.MessageDefault, shadowOf(Contexts.MessageWv).getLastLoadedUrl());
		assertTrue(Contexts.FoundWv.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void PageLoadsFeedTheTabHistory() {
		tabs.getTabHost().setCurrentTab(1);
		tabs.getTabHost().setCurrentTab(2);
		// The lists are static, so they are emptied before the loads are replayed.
		MyAddGroup.ClearUrl();
		MyFoundGroup.ClearUrl();
		MyMessageGroup.ClearUrl();
		for (WebView wv : Arrays.asList(Contexts.AddWv, Contexts.FoundWv, Contexts.MessageWv)) {
			// Calls the client that ShowWebView installed, so each URL reaches that tab's AddUrl.
			for (String url : new String[] { "a", "b", "c?NoHistory", "c", "b" }) {
				shadowOf(wv).getWebViewClient().onPageFinished(wv, url);
			}
		}
		// From a, b, c?NoHistory, c, b each list must end as [a, b]: the c entries do not survive
		// b loading again.
		for (List<String> list : Arrays.asList(MyAddGroup.AddList, MyFoundGroup.FoundList, MyMessageGroup.MessageList)) {
			assertEquals(Arrays.asList("a", "b"), list);
		}
		// RemoveUrlForBack drops the last entry, [a, b] to [a]; RemoveUrl then removes a from the
		// add list only, leaving it empty.
		MyAddGroup.RemoveUrlForBack();
		MyFoundGroup.RemoveUrlForBack();
		MyMessageGroup.RemoveUrlForBack();
		MyAddGroup.RemoveUrl("a");
		assertEquals(Arrays.asList(), MyAddGroup.AddList);
		assertEquals(Arrays.asList("a"), MyFoundGroup.FoundList);
		assertEquals(Arrays.asList("a"), MyMessageGroup.MessageList);
	}

	@Test
	public void PushedPageThenBackShowsThePageUnder() {
		View first = Shown(MyAddGroup.group);
		// The pushed MyAddMainActivity replaces Contexts.AddWv with its own WebView, which loads
		// second.
		GroupHelper.PushAdd("Second", new Intent(tabs, MyAddMainActivity.class).putExtra("Url", "second"));
		assertEquals("second", shadowOf(Contexts.AddWv).getLastLoadedUrl());
		assertEquals(2, MyAddGroup.grouplist.size());
		Contexts.MyAddGroups.showtab();
		assertSame(MyAddGroup.grouplist.get(1), Shown(MyAddGroup.group));
		// With two pages listed, back pops the top one instead of warning, so no toast appears.
		Back();
		assertSame(first, Shown(MyAddGroup.group));
		assertEquals(1, MyAddGroup.grouplist.size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void FinderBackPopsFragmentsFirstThenClearsBa() {
		tabs.getTabHost().setCurrentTab(1);
		GroupHelper.PushFound("Second", new Intent(tabs, MyFoundActivity.class).putExtra("Url", "second"));
		BaseActivity page = (BaseActivity) MyFoundGroup.group.getLocalActivityManager().getCurrentActivity();
		// myContent goes in without a back stack entry and a second fragment with one, so exactly
		// one entry can pop.
		page.myContent = new Fragment();
		page.getFragmentManager().beginTransaction().add(page.myContent, "content").commit();
		page.getFragmentManager().beginTransaction().add(new Fragment(), "more").addToBackStack(null).commit();
		page.getFragmentManager().executePendingTransactions();
		// With ba set, the first back only pops the fragment stack, 1 to 0, keeping both pages;
		// the second removes the page and clears ba.
		MyFoundGroup.ba = page;
		Back();
		page.getFragmentManager().executePendingTransactions();
		assertEquals(0, page.getFragmentManager().getBackStackEntryCount());
		assertEquals(2, MyFoundGroup.grouplist.size());
		Back();
		assertEquals(1, MyFoundGroup.grouplist.size());
		assertNull(MyFoundGroup.ba);
	}

	/**
	 * Records the request code it receives, showing which page a result reached.
	 */
	public static class ResultPage extends BaseActivity {
		int got;

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			got = requestCode;
		}
	}

	@Test
	public void ResultGoesToTheCurrentPage() {
		// Registering ResultPage lets the group's local activity manager resolve and start it.
		ActivityInfo info = new ActivityInfo();
		info.name = ResultPage.class.getName();
		info.packageName = tabs.getPackageName();
		shadowOf(tabs.getPackageManager()).addOrUpdateActivity(info);
		GroupHelper.PushAdd("Result", new Intent(tabs, ResultPage.class));
		// onActivityResult is protected, so it is invoked by reflection on the add group; the page
		// on top must record request 7.
		ReflectionHelpers.callInstanceMethod(Activity.class, MyAddGroup.group, "onActivityResult", ClassParameter.from(int.class, 7),
				ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, null));
		assertEquals(7, ((ResultPage) MyAddGroup.group.getLocalActivityManager().getCurrentActivity()).got);
	}

	@Test
	public void BackTwiceExitsAndOnceAfterTwoSecondsOnlyWarns() {
		Back();
		assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(tabs.isFinishing());
		// After 2 seconds the delayed reset has cleared IsExit, so the next back warns again; the
		// one after it, within 2 seconds, finishes the group.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ShadowToast.reset();
		Back();
		assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
		assertFalse(MyAddGroup.group.isFinishing());
		Back();
		assertTrue(MyAddGroup.group.isFinishing());
	}

	@Test
	public void SessionIsKeptAcrossARestart() {
		assertEquals("", SysHelper.PopPassName());
		Contexts.setSession("s1");
		// Clearing the in-memory Session mimics a restart; getSession must recover s1 from the
		// saved preferences.
		ReflectionHelpers.setStaticField(Contexts.class, "Session", "");
		assertEquals("s1", Contexts.getSession());
	}

	@Test
	public void CorpComesFromTheLoginModel() {
		Contexts.MyLoginModel = null;
		assertFalse(Contexts.isCorp());
		Contexts.MyLoginModel = new LoginModel();
		assertFalse(Contexts.isCorp());
		Contexts.MyLoginModel.setType(true);
		assertTrue(Contexts.isCorp());
	}

	@Test
	public void ConUrlsBuildLinksTextsAndTheDebugLog() throws Exception {
		assertEquals("https://carpickup.example/App", ConUrls.GetDownAppUrl());
		assertTrue(ConUrls.GetDownFileUrl().startsWith("https://carpickup.example/Download/carpickup.apk?ram="));
		assertEquals("https://carpickup.example/App/PaymentApp/PayNotifyWx", ConUrls.GetWxPayNotifyUrl());
		assertTrue(ConUrls.ShareSMSContent().endsWith("下载App地址：https://carpickup.example/App"));
		assertEquals(ConUrls.Url + "/ajax/home/qqloginBind?OpenId=o&NickName=n&HeadLogoUrl=h", ConUrls.GetBindQQUrl("o", "n", "h"));
		assertEquals(ConUrls.Url + "/ajax/home/weixinloginBind?OpenId=o&NickName=n&HeadLogoUrl=h", ConUrls.GetBindWeiXinUrl("o", "n", "h"));
		// 30 minutes is 1 800 000 ms normally; debug mode below expects 1 minute, 60 000 ms.
		assertEquals(30 * 60 * 1000, ConUrls.LocationTimeSpan());
		ConUrls.AlertMsg(tabs, "提示");
		assertEquals("提示", ShadowToast.getTextOfLatestToast());
		// Storage is marked mounted so WriteLog could write; with ISDEBUG false, nothing may be
		// created.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File log = new File(Environment.getExternalStorageDirectory() + "/chexhcache", "DebugLog.txt");
		ConUrls.WriteLog("x");
		assertFalse(log.exists());
		// ISDEBUG is static, so finally restores it even if an assertion fails.
		ConUrls.ISDEBUG = true;
		try {
			assertEquals(60 * 1000, ConUrls.LocationTimeSpan());
			ConUrls.WriteLog("a");
			ConUrls.WriteLog("b");
		} finally {
			ConUrls.ISDEBUG = false;
		}
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		// Two lines, a then b, each followed by a date starting with a four-digit year and 年, show
		// that each call appends one line.
		assertTrue(text, text.matches("(?s)a\\d{4}年.*\nb\\d{4}年.*\n"));
	}
}
