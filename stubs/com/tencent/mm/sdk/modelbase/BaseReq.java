// Stand-in for WeChat's SDK.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here, unlike the SDK's BaseReq, which declares getType.
 */
public abstract class BaseReq {
}
