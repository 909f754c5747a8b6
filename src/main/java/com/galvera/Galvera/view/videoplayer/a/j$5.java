package com.galvera.Galvera.view.videoplayer.a;

import org.json.*;

final class j$5 implements com.galvera.Galvera.communication.b.h {
    final j a;

    j$5(j endscreen) {
        a = endscreen;
    }

    public void a(String answer) {
        try {
            JSONArray videos = new JSONArray(answer);
            for (int i = 0; i < videos.length(); i++) j.access$3300(a, new com.galvera.Galvera.c.Video(videos.getJSONObject(i)));
        } catch (JSONException ignored) {
        }
        j.access$3900(a);
    }

    public void a(Exception failure) {
        j.access$3900(a);
    }
}
