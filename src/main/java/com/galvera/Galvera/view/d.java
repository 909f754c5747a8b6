package com.galvera.Galvera.view;

import com.galvera.Galvera.device.GalveraDevice;

public final class d {
    public static void a(String packageName) {
        GalveraDevice.a_3.startActivity(GalveraDevice.a_3.getPackageManager().getLaunchIntentForPackage(packageName).addFlags(268435456));
    }
}
