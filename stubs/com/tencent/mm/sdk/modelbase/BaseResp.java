// Stand-in for WeChat's SDK.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /**
     * Only ERR_OK here; the SDK also defines failure codes.
     */
    public interface ErrCode { int ERR_OK = 0; }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
