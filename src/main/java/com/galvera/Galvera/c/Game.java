/*
 * Builds a game from JSON: a required "package" string and a required "icon" object read as a
 * Profile. Either one missing throws JSONException.
 */
package com.galvera.Galvera.c;

import org.json.*;

public final class Game {
    public String packageName;
    public Profile icon;

    public Game(JSONObject game) throws JSONException {
        packageName = game.getString("package");
        icon = new Profile(game.getJSONObject("icon"));
    }
}
