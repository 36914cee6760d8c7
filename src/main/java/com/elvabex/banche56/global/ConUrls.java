/*
 * Central static configuration for the app: server paths, absolute URLs, share texts, a location
 * interval, and two helpers for showing a toast and writing a debug log. The relative path
 * constants are meant to be appended to Url. The absolute fields are concatenated once, when the
 * class initializes. ISDEBUG drives both LocationTimeSpan and whether WriteLog writes anything, so
 * flipping it changes behavior in two places.
 */
package com.elvabex.banche56.global;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.location.LocationClientOption;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConUrls {
    /**
     * Read by LocationTimeSpan and WriteLog; when false, WriteLog does nothing at all.
     */
    public static boolean ISDEBUG=false;//true表示Debug模式
	/**
	 * Base for the relative paths below, which carry no leading slash because this value already
	 * ends with one.
	 */
	public static String Url = "https://m.carpickup.example/";
	
	public static final String Login = "Ajax/User/Login";
	
	public static final String AddThrow = "Ajax/SysAbout/AddThrow";
	public static final String AddFeed = "Ajax/SysAbout/AddFeed";//意见反馈
	
	public static final String GetMessage="Ajax/User/GetMyMessage";
	
	public static final String GetMailListById="Ajax/User/GetMailListById";
	public static final String AddMailById="Ajax/User/AddMailById";
	public static final String DeleteMailById="Ajax/User/DeleteMailById";
	
	public static final String GetAnnexUrl = "Ajax/User/GetAnnexUrl";
	
	public static final String GetSellCarListUrl = "Ajax/User/GetSellCarListInfo";
	public static final String GetBuyCarListUrl = "Ajax/User/GetBuyCarListInfo";
	public static final String GetLuckMoneyActivityUrl = "Ajax/User/GetLuckMoneyActivityInfo";
 
	public static final String GetWeiXinAuthLoginUrl = "Ajax/User/WeiXinAuthLogin";
	public static final String GetQQAuthLoginUrl = "Ajax/User/QQAuthLogin";
	public static final String GetCheckWeiXinUserUrl = "Ajax/User/CheckWeiXinUser";
	public static final String GetCheckQQUserUrl = "Ajax/User/CheckQQUser";
		
	public static final String GetBanCiPhone = "Ajax/User/GetBanCiPhone";
	public static final String GetGoodsPhone = "Ajax/User/GetGoodsPhone";
	
	public static final String GetActivityUrl = "Ajax/User/GetActivityInfo";
	public static final String GetFeeOrderUrl = "Ajax/User/GetFeeOrderInfo";
	
	public static final String GetSunBillUrl = "Ajax/User/GetSunBillInfo"; 
	
	public static final String UploadApp = "Ajax/SysAbout/GetAndroidVar";
		
	/**
	 * These four fields and DownPath are fixed when the class initializes; assigning a new Url
	 * later does not change them.
	 */
	public static String UploadUrl =Url+"Upload.ashx";
	public static String SearchDefault = Url+"Ajax/Home/Search";
	public static String FoundDefault = Url+"Ajax/Home/Finder";
    public static String AddDefault = Url+"Ajax/Home/Publish";
    public static String MessageDefault = Url+"Ajax/Home/Me";

    public static final String UploadLocation = "Logistics/BanCi/UpdateLocation";
 
	public static String DownFileName="Download/carpickup.apk";
	
	public static String DownAppFile="App";
	
	public static String DownPath=Url;
	
	/**
	 * Separate host used for the download, payment-notification and share-image URLs below.
	 */
	public static String Chexh= "https://carpickup.example/";
	
	public static String GetDownFileUrl()
	{
		// Math.random() is in [0,1), so ram runs from 1 to 10000; for 0.25 it is (int)(2500.0 + 1)
		// = 2501, so the query string differs between calls.
		return Chexh+DownFileName+"?ram="+(int)(Math.random()*10000 + 1);
	}
	
	public static String GetDownAppUrl()
	{
		 return Chexh+DownAppFile;
	}
	public static String GetWxPayNotifyUrl()
	{
		return Chexh+"App/PaymentApp/PayNotifyWx";
	}
	/**
	 * Same directory name that WriteLog builds under the external storage root.
	 */
	public static String FilePath = "/chexhcache/";
	
	public static LocationClientOption.LocationMode GPSServiceMode=LocationClientOption.LocationMode.Battery_Saving;
	public static String GetShareImgUrl()
	{
		return Chexh+"R/images/BanChe/sharelogo.png";
	}
	public static String ShareSMSContent()
	{
		return "经销商之家,全国经销商内部车源交流平台,接车神器接车帮手机App,下载App地址："+GetDownAppUrl();
	}
	public static String ShareWXTitle="接车帮App下载";
	public static String ShareWXContent="随时随地秒车团车，快速抢车赢大奖，车辆美容养护即时约，物流运输最便捷。让您足不出户，尽享海量汽车服务！";
	
	public static String ShareQQTitle="接车帮App下载";
	public static String ShareQQContent="随时随地秒车团车，快速抢车赢大奖，车辆美容养护即时约，物流运输最便捷。让您足不出户，尽享海量汽车服务！";
	 	 
	public static String GetBindQQUrl(String OpenId, String NickName, String HeadLogoUrl)
	{
		// Parameters are inserted by plain concatenation, without URL encoding, so each value
		// reaches the query exactly as passed.
		return Url +"/ajax/home/qqloginBind?OpenId="+OpenId+"&NickName="+NickName+"&HeadLogoUrl="+HeadLogoUrl;
	}
		

	public static String GetBindWeiXinUrl(String OpenId, String NickName, String HeadLogoUrl)
	{
		return Url +"/ajax/home/weixinloginBind?OpenId="+OpenId+"&NickName="+NickName+"&HeadLogoUrl="+HeadLogoUrl;
	}
	
	public static final int LocationTimeSpan()
    {
        // Debug gives 60 * 1000 = 60,000; otherwise 30 * 60 * 1000 = 1,800,000. Read as
        // milliseconds, that is one minute versus thirty.
        if (ISDEBUG)
            return  60 * 1000;
        else
            return  30 * 60* 1000;
    }
	
	public static void	AlertMsg(Context con,String msg){
		Toast.makeText(con, msg, Toast.LENGTH_LONG).show();
	}
	
	public static void WriteLog(String msg)
	{
		if(ISDEBUG)
		 {
			 SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日 EEE HH:mm:ss");
			 // The timestamp is appended after the message and followed by a newline, so each call
			 // adds one line to the log.
			 msg=msg+sdf.format(new Date())+"\n";
			 // Nothing is written unless external storage is mounted.
			 if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				   
	            	File dir = new File(	Environment.getExternalStorageDirectory()+"/chexhcache"); 
	                if(!dir.exists()){ 
	                     // mkdir creates only this single level under the storage root.
	                     dir.mkdir(); 
	                } 
	                File file =new File(	Environment.getExternalStorageDirectory()+"/chexhcache", "DebugLog.txt"); 
	                if (!file.exists()){ 
	                     try {
							// A creation failure is swallowed; the FileWriter below still tries to
							// open the file on its own.
							file.createNewFile();
						} catch (IOException e) {
							 
						}  
	                }  
					// Append mode keeps earlier entries, try-with-resources closes the writer, and
					// write errors are dropped silently.
					try (FileWriter fw = new FileWriter(file,true)) {
						fw.write(msg);
		                fw.flush();
					} catch (IOException e) {
					}  
	            } 
			 
		 }
	}


	
}
