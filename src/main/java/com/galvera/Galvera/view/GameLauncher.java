package com.galvera.Galvera.view;

import com.galvera.Galvera.device.GalveraDevice;

public final class GameLauncher {
    public static void launch(String packageName) {
        GalveraDevice.context.startActivity(GalveraDevice.context.getPackageManager().getLaunchIntentForPackage(packageName).addFlags(268435456));
    }
}
