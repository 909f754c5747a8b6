/*
 * Builds an analytics event tagged with the player's current video id and posts it as JSON to the
 * /events path, with no handler for the response.
 */
package com.galvera.Galvera.communication;

import com.galvera.Galvera.communication.b.Api;
import com.galvera.Galvera.view.videoplayer.GalveraVideoPlayerView;
import org.apache.http.entity.*;
import org.json.*;

public final class Events {
    public static void send(GalveraVideoPlayerView player, String name, JSONObject data) {
        send(player, name, data, null);
    }

    /**
     * player.video must already be set, because its id is read here. With org.json, a null
     * category or data leaves that key out of the object.
     */
    public static void send(GalveraVideoPlayerView player, String name, JSONObject data, String category) {
        JSONObject event = new JSONObject();
        try {
            event.put("name", name).put("category", category).put("video_id", player.video.id).put("data", data);
        } catch (JSONException ignored) {
        }
        Api.request(Api.Method.POST, "/events", new StringEntity(event.toString(), ContentType.APPLICATION_JSON), null);
    }
}
