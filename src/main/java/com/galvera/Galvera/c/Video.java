/*
 * Parses one video record from JSON into the public fields the player components read. Every field
 * except "game" is required and throws JSONException when absent. A missing game leaves the field
 * null, which the header and endscreen check before showing their install buttons.
 */
package com.galvera.Galvera.c;

import java.util.*;
import org.json.*;

public final class Video {
    public enum ThumbnailSize { MEDIUM }

    public int id;
    public String baseUrl;
    public Map<ThumbnailSize, String> thumbnails = new HashMap<>();
    public String description;
    public int userId;
    public Profile user;
    public Game game;
    public String streamUrl;

    public Video(JSONObject video) throws JSONException {
        id = video.getInt("id");
        baseUrl = video.getString("base_url");
        // Only the medium thumbnail is kept, and it is a path that the endscreen appends to
        // baseUrl.
        thumbnails.put(ThumbnailSize.MEDIUM, video.getJSONObject("thumbnails").getString("medium"));
        description = video.getString("description");
        userId = video.getInt("user_id");
        user = new Profile(video.getJSONObject("user"));
        JSONObject game = video.optJSONObject("game");
        this.game = game == null ? null : new Game(game);
        streamUrl = video.getString("stream_url");
    }
}
