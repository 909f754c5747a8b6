package com.galvera.Galvera.communication.b;

import android.os.*;
import java.io.IOException;
import java.net.*;
import org.apache.http.HttpEntity;

public final class a {
    public enum b { GET, POST }

    public static String c;

    public static void a(b method, String path, HttpEntity body, h handler) {
        new Thread(() -> {
            Runnable r;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(c + path).openConnection();
                connection.setRequestMethod(method.name());
                if (body != null) {
                    connection.setDoOutput(true);
                    body.writeTo(connection.getOutputStream());
                }
                String answer = new String(connection.getInputStream().readAllBytes(), "UTF-8");
                r = () -> handler.a(answer);
            } catch (IOException e) {
                r = () -> handler.a(e);
            }
            if (handler != null) new Handler(Looper.getMainLooper()).post(r);
        }).start();
    }
}
