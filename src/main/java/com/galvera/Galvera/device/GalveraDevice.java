/*
 * Holds the application context in a static field and checks whether a package is installed by
 * asking the PackageManager for its info. The field is set by the player view's constructor, so a
 * player must exist before any call.
 */
package com.galvera.Galvera.device;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GalveraDevice {
    public static Context context;

    public static boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
