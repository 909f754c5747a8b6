/*
 * Opens baseUrl plus a path as a view intent, then runs the callback as soon as startActivity
 * returns. For example, the path "/users/7" gives baseUrl followed by "/users/7".
 */
package com.galvera.Galvera.view;

import android.content.Intent;
import android.net.Uri;
import com.galvera.Galvera.device.GalveraDevice;

public final class PageOpener {
    public enum Mode { OLD_OR_NEW_ACTIVITY }

    public static void open(String path, Mode mode, Runnable callback) {
        GalveraDevice.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(com.galvera.Galvera.communication.b.Api.baseUrl + path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        callback.run();
    }
}
