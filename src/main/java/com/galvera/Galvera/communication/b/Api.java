/*
 * Runs one HTTP request against the static baseUrl on a new thread and reports the body or the
 * IOException to a handler on the main thread. baseUrl must be assigned before the first call; the
 * test sets it to its local server's address.
 */
package com.galvera.Galvera.communication.b;

import android.os.*;
import java.io.IOException;
import java.net.*;
import org.apache.http.HttpEntity;

public final class Api {
    public enum Method { GET, POST }

    public static String baseUrl;

    public static void request(Method method, String path, HttpEntity body, ResponseHandler handler) {
        new Thread(() -> {
            Runnable r;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
                connection.setRequestMethod(method.name());
                if (body != null) {
                    connection.setDoOutput(true);
                    body.writeTo(connection.getOutputStream());
                }
                // The whole response body is read and decoded as UTF-8 before the handler callback
                // is chosen.
                String answer = new String(connection.getInputStream().readAllBytes(), "UTF-8");
                r = () -> handler.onResponse(answer);
            } catch (IOException e) {
                r = () -> handler.onFailure(e);
            }
            // With a null handler the request still runs but nothing is posted; Events uses this
            // for posts whose answer it ignores.
            if (handler != null) new Handler(Looper.getMainLooper()).post(r);
        }).start();
    }
}
