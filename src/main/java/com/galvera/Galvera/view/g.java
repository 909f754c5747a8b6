package com.galvera.Galvera.view;

import android.content.Intent;
import android.net.Uri;
import com.galvera.Galvera.device.GalveraDevice;

public final class g implements Runnable {
    private final com.galvera.Galvera.c.Game a;

    public g(com.galvera.Galvera.c.Game game) {
        a = game;
    }

    public void run() {
        GalveraDevice.a_3.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.packageName)).addFlags(268435456));
    }
}
