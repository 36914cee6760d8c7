/*
 * Starts a page inside one of the three tab groups: each public method passes that group's static
 * group and grouplist to Push, which starts the Intent under the given id through the group's
 * LocalActivityManager, appends the page's decor view to the list and shows it as the group's
 * content. Push creates the list when it is null, so its return value is stored back into the
 * group.
 */
package com.elvabex.banche56.common;

import android.app.ActivityGroup;
import android.content.Intent;
import android.view.View;

import com.elvabex.banche56.group.MyAddGroup;
import com.elvabex.banche56.group.MyFoundGroup;
import com.elvabex.banche56.group.MyMessageGroup;

import java.util.ArrayList;
import java.util.List;

public class GroupHelper {

	public static void PushAdd(String id, Intent intent) {
		MyAddGroup.grouplist = Push(MyAddGroup.group, MyAddGroup.grouplist, id, intent);
	}

	public static void PushFound(String id, Intent intent) {
		MyFoundGroup.grouplist = Push(MyFoundGroup.group, MyFoundGroup.grouplist, id, intent);
	}

	public static void PushMyMessageGroupTab(String id, Intent intent) {
		MyMessageGroup.grouplist = Push(MyMessageGroup.group, MyMessageGroup.grouplist, id, intent);
	}

	// 在Group中启动页面，记入页面列表并显示
	private static List<View> Push(ActivityGroup group, List<View> grouplist, String id, Intent intent) {
		if (grouplist == null) {
			grouplist = new ArrayList<View>();
		}
		View view = group.getLocalActivityManager().startActivity(id, intent).getDecorView();
		grouplist.add(view);
		group.setContentView(view);
		return grouplist;
	}
}
