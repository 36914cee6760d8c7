/*
 * Process-wide static state shared between screens: the tab groups and their WebViews, location
 * data, the logged-in user and the session string. The Add, Found and Message groups store
 * themselves here from their onCreate. All fields are plain statics with no synchronization.
 */
package com.elvabex.banche56.global;

import android.webkit.WebView;

import com.elvabex.banche56.activity.WXPayActivity;
import com.elvabex.banche56.common.SysHelper;
import com.elvabex.banche56.common.TabMainActivity;
import com.elvabex.banche56.common.WeiXinHelper;
import com.elvabex.banche56.group.MyAddGroup;
import com.elvabex.banche56.group.MyFoundGroup;
import com.elvabex.banche56.group.MyMessageGroup;
import com.elvabex.banche56.group.MySearchGroup;
import com.elvabex.banche56.model.GPSModel;
import com.elvabex.banche56.model.LoginModel;
import com.elvabex.banche56.model.MailModel;
import com.elvabex.banche56.services.LocationService;

import java.util.List;

public class Contexts {

	public static MySearchGroup MSearchGroups;//搜索框
	public static MyMessageGroup MyMsgGroups;//消息
	public static MyAddGroup MyAddGroups;//新增
	public static MyFoundGroup MyFoundGroups;//发现物流
	/**
	 * Starts empty so the first getSession call loads the persisted value; it must stay non-null
	 * because getSession calls isEmpty on it.
	 */
	private static String Session = "";
	public static boolean IsExit=false;//是否在等待退出状态

	public static WebView SearchWv=null;
	public static WebView AddWv=null;
	public static WebView FoundWv=null;
	public static WebView MessageWv=null;

	public static LocationService GpsService=null;
	public static GPSModel LastGPSAddress=null;

	public static LoginModel MyLoginModel = null;
	public static boolean isCorp() {
		// False when nobody is logged in; otherwise the login model's isType flag decides.
		return MyLoginModel !=null && MyLoginModel.isType();
	}

	public static List<MailModel> MyMailList = null;
    public static TabMainActivity  MyTabActivity=null;
    public static boolean IsHome=true;
	
	
	public static WeiXinHelper CurWeiXinHelper=null;
	public static WXPayActivity CurWXPayActivity=null;
	
	public static String getSession() {
		// While the cached value is empty, each call reads SysHelper.PopPassName() again.
		if(Session.isEmpty())
		{
			Session = SysHelper.PopPassName();
		}
		return Session;
	}

	public static void setSession(String session) {

		String saved=SysHelper.PopPassName();
		// The stored value is rewritten in every case except when both the stored and the new
		// value are empty; the cached copy is always replaced.
		if(!saved.isEmpty() || !saved.equals(session))
		{
			SysHelper.PushPassName(session);
		}
		Session = session;
	}

	  
}
