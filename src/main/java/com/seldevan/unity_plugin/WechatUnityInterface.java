/*
 * Static bridge that Unity calls to use WeChat login. registerApp stores the app ID and creates
 * the shared API object. sendAuthRequest then asks WeChat for authorization with the
 * "snsapi_userinfo" scope, and WXEntryActivity later receives the reply. If registerApp has not
 * run, sendAuthRequest returns without doing anything.
 */
package com.seldevan.unity_plugin;

import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WechatUnityInterface {

	public static String WechatAppID = null;
	static IWXAPI _WechatApi = null;
	
	public static boolean isWechatInstalled() {
	    final PackageManager packageManager = UnityPlayer.currentActivity.getApplicationContext().getPackageManager();
	    try {
	        // A missing "com.tencent.mm" package throws NameNotFoundException, which is read as
	        // "not installed".
	        packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	        return false;
	    }

	    return true;
	}

	public static boolean registerApp(String APPID) {
		android.util.Log.d("Unity", "-registerApp-->");
		
		// Kept in a static field so WXEntryActivity can build its own API object with the same ID.
		WechatAppID = APPID; 
		_WechatApi = WXAPIFactory.createWXAPI(UnityPlayer.currentActivity, WechatAppID, true);

		return _WechatApi.registerApp(APPID); 
	}
	

	public static void sendAuthRequest() {

		android.util.Log.d("Unity", "-sendAuthRequest-->");
		if(_WechatApi==null){
			return;
		}
		SendAuth.Req req = new SendAuth.Req();  
		req.scope = "snsapi_userinfo";  
		req.state = "...";  
		_WechatApi.sendReq(req);  
	}

}
