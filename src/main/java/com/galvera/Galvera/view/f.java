package com.galvera.Galvera.view;

import android.content.Intent;
import android.net.Uri;
import com.galvera.Galvera.device.GalveraDevice;

public final class f {
    public enum c { OLD_OR_NEW_ACTIVITY }

    public static void b(String path, c mode, Runnable callback) {
        GalveraDevice.a_3.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(com.galvera.Galvera.communication.b.Api.baseUrl + path)).addFlags(268435456));
        callback.run();
    }
}
