// Stand-in for WeChat's SDK.
package com.tencent.mm.sdk.modelmsg;

public final class SendAuth {
    public static class Req extends com.tencent.mm.sdk.modelbase.BaseReq {
        public String scope, state;
    }

    /**
     * The SDK's Resp also carries the returned state; this stub keeps only code.
     */
    public static class Resp extends com.tencent.mm.sdk.modelbase.BaseResp {
        public String code;

        public int getType() { return 1; }
    }
}
