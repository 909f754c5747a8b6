package com.galvera.Galvera.c;

import org.json.*;

public final class h {
    public String k;
    public o l;

    public h(JSONObject game) throws JSONException {
        k = game.getString("package");
        l = new o(game.getJSONObject("icon"));
    }
}
