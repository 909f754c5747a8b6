/*
 * Runnable that opens the store details page for a game's package, with the package name as the id
 * parameter. Because it is a Runnable, the components can post it to a view's queue.
 */
package com.galvera.Galvera.view;

import android.content.Intent;
import android.net.Uri;
import com.galvera.Galvera.device.GalveraDevice;

public final class StoreOpener implements Runnable {
    private final com.galvera.Galvera.c.Game game;

    public StoreOpener(com.galvera.Galvera.c.Game game) {
        this.game = game;
    }

    public void run() {
        GalveraDevice.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + game.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
