// 启动程序：在 Robolectric（此处的 Android 宿主）中像 Android 一样启动 TabMainActivity，
// 依次执行 -Dsteps 中的操作（以 ; 分隔），每步后打印各标签显示的页面。
// 操作：tab N | open URL | back | wait 秒 | session 值 | restart | corp true/false
package com.elvabex.banche56;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvabex.banche56.activity.MyAddMainActivity;
import com.elvabex.banche56.activity.MyFoundActivity;
import com.elvabex.banche56.activity.MyMessageActivity;
import com.elvabex.banche56.common.GroupHelper;
import com.elvabex.banche56.common.TabMainActivity;
import com.elvabex.banche56.global.Contexts;
import com.elvabex.banche56.group.MyAddGroup;
import com.elvabex.banche56.group.MyFoundGroup;
import com.elvabex.banche56.group.MyMessageGroup;
import com.elvabex.banche56.model.LoginModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
	private ActivityController<TabMainActivity> app;

	/**
	 * Runs each step from the steps system property in order and prints the tabs after every
	 * recognised step.
	 */
	@Test
	public void Run() {
		app = Robolectric.buildActivity(TabMainActivity.class).setup();
		Show("start");
		// Without the property the split yields one empty step, which falls to default, so only
		// the start state prints.
		for (String step : System.getProperty("steps", "").split(";")) {
			// The added space guarantees two parts: "back" gives [back, ""], and "open x y" gives
			// [open, "x y "], trimmed to x y.
			String[] word = (step.trim() + " ").split(" ", 2);
			String arg = word[1].trim();
			// Read before the step runs, so open pushes into the tab that was current when the
			// step began.
			int tab = app.get().getTabHost().getCurrentTab();
			switch (word[0]) {
			case "tab":
				app.get().getTabHost().setCurrentTab(Integer.parseInt(arg));
				break;
			case "open":
				// Indexed by tab in the order TabMainActivity adds them: 0 add, 1 found, 2
				// message.
				Class<?>[] pages = { MyAddMainActivity.class, MyFoundActivity.class, MyMessageActivity.class };
				Intent intent = new Intent(app.get(), pages[tab]).putExtra("Url", arg);
				if (tab == 0) GroupHelper.PushAdd(arg, intent);
				else if (tab == 1) GroupHelper.PushFound(arg, intent);
				else GroupHelper.PushMyMessageGroupTab(arg, intent);
				break;
			case "back":
				shadowOf(Looper.getMainLooper()).idle();
				app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				app.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			case "wait":
				// Advances the paused main looper, running delayed tasks that fall due, such as
				// the 2-second IsExit reset.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
				break;
			case "session":
				Contexts.setSession(arg);
				break;
			case "restart":// 进程重启：内存中的Session丢失，重新启动程序
				app.pause().stop().destroy();
				// Only the in-memory Session is cleared; the copy saved in preferences is left in
				// place.
				ReflectionHelpers.setStaticField(Contexts.class, "Session", "");
				app = Robolectric.buildActivity(TabMainActivity.class).setup();
				break;
			case "corp":
				Contexts.MyLoginModel = new LoginModel();
				// parseBoolean gives true only for true in any letter case; anything else sets the
				// flag false.
				Contexts.MyLoginModel.setType(Boolean.parseBoolean(arg));
				break;
			default:
				// continue skips Show, so unknown steps print nothing.
				continue;
			}
			Show(step.trim());
		}
	}

	/**
	 * Prints each tab's shown URL with * on the current tab, then the latest toast, session and
	 * corporate flag; resetting toasts keeps old ones out of the next print.
	 */
	private void Show(String step) {
		TabMainActivity tabs = app.get();
		System.out.println("== " + step);
		ActivityGroup[] groups = { MyAddGroup.group, MyFoundGroup.group, MyMessageGroup.group };
		for (int i = 0; i < groups.length; i++) {
			String shown = "(未打开)";
			// Groups are static: null before their tab first opens, and possibly a destroyed
			// instance left from before a restart.
			if (groups[i] != null && !groups[i].isDestroyed()) {
				// The group's content child is the page's decor view; the first child of that
				// page's content frame is the WebView from ShowWebView.
				View page = ((ViewGroup) groups[i].findViewById(android.R.id.content)).getChildAt(0);
				WebView wv = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
				shown = shadowOf(wv).getLastLoadedUrl() + (groups[i].isFinishing() ? "  [已退出]" : "");
			}
			TextView title = tabs.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
			System.out.println((i == tabs.getTabHost().getCurrentTab() ? " * " : "   ") + i + " " + title.getText() + ": " + shown);
		}
		System.out.println("   提示: " + ShadowToast.getTextOfLatestToast() + "  Session: " + Contexts.getSession() + "  企业账号: " + Contexts.isCorp());
		ShadowToast.reset();
	}
}
