package com.galvera.Galvera.communication;

import com.galvera.Galvera.communication.b.a;
import com.galvera.Galvera.view.videoplayer.e;
import org.apache.http.entity.*;
import org.json.*;

public final class h {
    public static void a(e player, String name, JSONObject data) {
        a(player, name, data, null);
    }

    public static void a(e player, String name, JSONObject data, String category) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name).put("category", category).put("video_id", player.b.id).put("data", data);
        } catch (JSONException ignored) {
        }
        a.a(a.b.POST, "/events", new StringEntity(event.toString(), ContentType.APPLICATION_JSON), null);
    }
}
