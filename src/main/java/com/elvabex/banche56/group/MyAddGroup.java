/*
 * Hosts the Add tab as an ActivityGroup, keeping a static stack of child views and a static
 * history of visited URLs. onStart seeds the stack through GroupHelper.PushAdd. Back either pops a
 * fragment inside the current child or drops the top view. With one view left, Back falls through
 * to the double-press exit check. Because all state is static, it is shared across instances.
 */
package com.elvabex.banche56.group;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elvabex.banche56.activity.MyAddMainActivity;
import com.elvabex.banche56.common.BaseActivity;
import com.elvabex.banche56.common.GroupHelper;
import com.elvabex.banche56.common.SysHelper;
import com.elvabex.banche56.global.Contexts;
import com.elvabex.banche56.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MyAddGroup extends ActivityGroup {
	public static ActivityGroup group;// 保存引用
	public static List<View> grouplist =  new ArrayList<View>();// 保存页面视图
	public static List<String> AddList=new ArrayList<String>();//保存访问历史
	public static boolean viewForLogistics = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		Contexts.MyAddGroups=this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A null list, as onDestroy leaves it, counts as empty, so a recreated group pushes its
		// first page again and forwards its own Url extra.
		if (grouplist == null || grouplist.size() == 0) {
			Intent intent = new Intent(this, MyAddMainActivity.class);
			intent.putExtra("Url", getIntent().getStringExtra("Url"));
			GroupHelper.PushAdd("AddMainActivity", intent);
		}
	}

	// 提供关闭当前页面功能
	public void closetab() {
		if (grouplist.size() > 1) {
			// The view is shown before the removal so that size()-2 still points at the page
			// beneath; for example, [A,B,C] shows B and leaves [A,B].
			group.setContentView(grouplist.get(grouplist.size() - 2));
			grouplist.remove(grouplist.size() - 1);
		} else
			exit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)// 返回键
		{
			return Back();
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();		
	}
// 重新显示当前页面
public void showtab() {
 if (grouplist.size() > 1) {
          group.setContentView(grouplist.get(grouplist.size() - 1));
  } else
		exit();
      }
	public boolean Back() {

		// Every child hosted here must extend BaseActivity, or this cast throws.
		BaseActivity ba = (BaseActivity) group.getLocalActivityManager().getCurrentActivity();

		if (ba.myContent == null)
		{

			closetab();
		}
		else {
			int fragmentcount = ba.myContent.getFragmentManager().getBackStackEntryCount();
			// The child's fragment back stack is unwound first; the view stack shrinks only when
			// the child has no content fragment or nothing left to pop.
			if (fragmentcount == 0) {
				closetab();
			}
			else {
				 ba.myContent.getFragmentManager().popBackStack();
			}
		}
		// Always false, so onKeyDown reports the Back key as unhandled.
		return false;
	}

	private void exit() {
		if (SysHelper.IsExit()) {
			finish();
		} else {
			new ViewHelper(this).showToast("再次点击退出");
		}
	}
	
	@Override
	protected void onDestroy(){			
		super.onDestroy();
		grouplist=null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BaseActivity ba = (BaseActivity) getLocalActivityManager().getCurrentActivity();
		 ba.MyActionResult(requestCode,resultCode,data);
	}

	public static void AddUrl(String url) {
		if (url.contains("NoHistory")) {
			return;
		}
		// Example: [a,b,c] followed by AddUrl(b) truncates the list to [a,b]; AddUrl(d) then gives
		// [a,b,d]. A URL already present is never appended again, so indexOf finds its only copy.
		if (AddList == null || AddList.size() == 0)//第一次访问
		{
			AddList=new ArrayList<String>();
			AddList.add(url);
		} else//第二次访问
		{
			int index = AddList.indexOf(url);
			if (index == -1)//第一次访问网站2
			{
				AddList.add(url);
			}
			else {
				// 回到已访问的地址时，删除其后的历史记录
				while (AddList.size() > index + 1)
				{
					AddList.remove(AddList.size() - 1);
				}
			}
		}

	}
	public static void RemoveUrl(String url) {
		AddList.remove(url);
	}
	public static void RemoveUrlForBack() {
		// Throws IndexOutOfBoundsException when the history is empty.
		AddList.remove(AddList.size()-1);
	}
	public static void ClearUrl() {
		AddList=new ArrayList<String>();
	}

}
