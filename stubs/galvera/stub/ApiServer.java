// Stand-in for the video site's API server, on a free local port: suggestions, images and events.
package galvera.stub;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.*;

public final class ApiServer {
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    public final String url;
    public final JSONArray videos;
    final HttpServer server;

    public ApiServer() throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://localhost:" + server.getAddress().getPort();
        videos = new JSONArray(Files.readString(new File("stubs/videos.json").toPath()).replace("{base}", url));
        server.createContext("/", this::answer);
        server.start();
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File("stubs" + path);
        byte[] body = {};
        int status = 200;
        try {
            if (path.equals("/events")) {
                events.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), "UTF-8")));
                System.out.println("API got event " + events.get(events.size() - 1));
            } else if (path.equals("/search")) {
                String query = "&" + exchange.getRequestURI().getQuery() + "&";
                JSONArray found = new JSONArray();
                for (int i = 0; i < videos.length() && !query.contains("&limit=" + found.length() + "&"); i++) {
                    JSONObject video = videos.getJSONObject(i);
                    if (query.contains("&custom=suggested_videos&") && !query.contains("&id=" + video.getInt("id") + "&")) found.put(video);
                }
                body = found.toString().getBytes("UTF-8");
            } else if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            } else status = 404;
        } catch (JSONException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public void stop() {
        server.stop(0);
    }
}
