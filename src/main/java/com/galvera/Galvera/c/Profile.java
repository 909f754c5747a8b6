/*
 * Reads a name and an image URL from JSON. A missing "name" gives an empty string and a missing
 * "image_url" gives null.
 */
package com.galvera.Galvera.c;

import org.json.JSONObject;

public final class Profile {
    public String name;
    public String imageUrl;

    public Profile(JSONObject profile) {
        name = profile.optString("name");
        imageUrl = profile.optString("image_url", null);
    }
}
