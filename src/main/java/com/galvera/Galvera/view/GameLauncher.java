/*
 * Starts the launch activity of a package from the shared application context.
 */
package com.galvera.Galvera.view;

import android.content.Intent;
import com.galvera.Galvera.device.GalveraDevice;

public final class GameLauncher {
    public static void launch(String packageName) {
        // NEW_TASK is required when starting from a non-activity context, and the package must
        // have a launch intent, as installGame registers in the test.
        GalveraDevice.context.startActivity(GalveraDevice.context.getPackageManager().getLaunchIntentForPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
