// Stand-in for WeChat's SDK.
package com.tencent.mm.sdk.openapi;

/**
 * The SDK's IWXAPI has more methods, such as isWXAppInstalled.
 */
public interface IWXAPI {
    boolean registerApp(String appId);
    boolean sendReq(com.tencent.mm.sdk.modelbase.BaseReq req);
    boolean handleIntent(android.content.Intent intent, IWXAPIEventHandler handler);
}
