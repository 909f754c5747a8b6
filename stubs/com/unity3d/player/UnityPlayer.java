// Stand-in for the Unity engine: logs each message sent to the game.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    /**
     * Only logs "object.method(message)", unlike Unity, which calls that GameObject's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        android.util.Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
