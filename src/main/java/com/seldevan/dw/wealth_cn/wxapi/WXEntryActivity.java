/*
 * Receives WeChat SDK callbacks in an activity and relays the login result to Unity. On creation,
 * and again for each new intent, handleIntent passes the incoming intent to the SDK, which calls
 * back onReq or onResp. onResp sends the auth code or an error text to the Unity object
 * "WechatUnity" through "AuthCallback", then closes the activity. It builds its SDK object from
 * WechatUnityInterface.WechatAppID, so registerApp must run first.
 */
package com.seldevan.dw.wealth_cn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldevan.unity_plugin.WechatUnityInterface;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI wxApi;
	
    @Override
    public void onCreate(Bundle savedInstanceState){
    	android.util.Log.d("Unity", "---onCreate---");
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, WechatUnityInterface.WechatAppID, false);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent){
        android.util.Log.d("Unity", "---onNewIntent---");
    	super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the newest callback
        // rather than the launch intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq req){
    	android.util.Log.d("Unity", "---onReq---"+req.toString());

    }


    @Override
    public void onResp(BaseResp resp){
    	android.util.Log.d("Unity", "---onResp---"+resp.toString());
        if (resp.errCode == BaseResp.ErrCode.ERR_OK){
            //成功
            // type 1: response to a SendAuth request
            if (resp.getType() == 1){
                SendAuth.Resp sp = (SendAuth.Resp) resp;
            	android.util.Log.d("Unity", "---onResp-1-code-"+sp.code);
            	UnityPlayer.UnitySendMessage("WechatUnity", "AuthCallback", sp.code);

            }
        }else{
        	//error
        	UnityPlayer.UnitySendMessage("WechatUnity", "AuthCallback", "=error="+resp.errStr);
        }

        finish();
    }

}
