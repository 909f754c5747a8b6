package com.galvera.Galvera.c;

import java.util.*;
import org.json.*;

public final class q {
    public enum a { MEDIUM }

    public int d;
    public String k;
    public Map<a, String> s = new HashMap<>();
    public String l;
    public int h;
    public o q_2;
    public h p;
    public String c;

    public q(JSONObject video) throws JSONException {
        d = video.getInt("id");
        k = video.getString("base_url");
        s.put(a.MEDIUM, video.getJSONObject("thumbnails").getString("medium"));
        l = video.getString("description");
        h = video.getInt("user_id");
        q_2 = new o(video.getJSONObject("user"));
        JSONObject game = video.optJSONObject("game");
        p = game == null ? null : new h(game);
        c = video.getString("stream_url");
    }
}
