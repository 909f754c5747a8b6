package com.galvera.Galvera.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GalveraDevice {
    public static Context a_3;

    public static boolean a(String packageName) {
        try {
            a_3.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
