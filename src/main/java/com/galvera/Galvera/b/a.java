package com.galvera.Galvera.b;

import android.graphics.*;
import android.os.*;
import java.io.*;
import java.net.URL;

public final class a {
    public interface b { void a(Bitmap bitmap); }

    public static void a(String url, BitmapFactory.Options options, b callback) {
        if (url == null) return;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                new Handler(Looper.getMainLooper()).post(() -> callback.a(bitmap));
            } catch (IOException ignored) {
            }
        }).start();
    }
}
