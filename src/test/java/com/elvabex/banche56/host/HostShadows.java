// 测试端的宿主替身：Robolectric 自带的 TabActivity、TabHost、TabSpec、ActivityGroup 影子是假的，
// 从不启动标签页内容。这里用空影子换掉它们，让框架自己的代码像在真机上一样运行。
package com.elvabex.banche56.host;

import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

public class HostShadows {

	@Implements(TabActivity.class)
	public static class RealTabActivity extends ShadowActivity {
	}

	/**
	 * Likewise ActivityGroup runs its real LocalActivityManager code, so pages pushed by
	 * GroupHelper actually start.
	 */
	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends ShadowActivity {
	}

	/**
	 * Extends ShadowViewGroup since TabHost is a ViewGroup; the real TabHost code then creates
	 * content on tab selection.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// Robolectric 没有系统上下文，SDK 35 启动子页面时在此处出错；本应用没有沙箱页面
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSandboxActivity {
		/**
		 * Reporting every intent as non-sandbox skips the lookup that needs a system context.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
