/*
 * Fetches an image from a URL on a new background thread and decodes it with the given
 * BitmapFactory options. The bitmap is then handed to the callback on the main thread, so callers
 * may touch views directly. A null URL returns at once, and an IOException while opening or
 * reading skips the callback entirely.
 */
package com.galvera.Galvera.b;

import android.graphics.*;
import android.os.*;
import java.io.*;
import java.net.URL;

public final class ImageLoader {
    public interface Callback { void onLoaded(Bitmap bitmap); }

    public static void load(String url, BitmapFactory.Options options, Callback callback) {
        if (url == null) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(bitmap));
            } catch (IOException ignored) {
            }
        }).start();
    }
}
