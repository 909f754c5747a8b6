// Stand-in for WeChat's SDK: requests go to WeChat as Intents; it answers in the Intent that starts WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.*;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    /**
     * checkSignature is ignored here, unlike the SDK, which verifies WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            String id = appId;

            public boolean registerApp(String appId) {
                id = appId;
                return true;
            }

            // Every request is cast to SendAuth.Req, so other request types throw.
            public boolean sendReq(BaseReq req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                context.startActivity(new Intent().setPackage("com.tencent.mm").putExtra("appId", id)
                        .putExtra("scope", auth.scope).putExtra("state", auth.state));
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                SendAuth.Resp resp = new SendAuth.Resp();
                // A missing errCode reads as 0, ERR_OK.
                resp.errCode = intent.getIntExtra("errCode", 0);
                resp.errStr = intent.getStringExtra("errStr");
                resp.code = intent.getStringExtra("code");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
