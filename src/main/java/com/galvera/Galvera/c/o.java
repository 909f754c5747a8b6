package com.galvera.Galvera.c;

import org.json.JSONObject;

public final class o {
    public String a;
    public String b_3;

    public o(JSONObject o) {
        a = o.optString("name");
        b_3 = o.optString("image_url", null);
    }
}
