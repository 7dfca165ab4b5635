// Stand-in for the app's remote ad/status server (GET /app/getAds, see ApiInterface), which is not reachable here: a small HTTP server on 127.0.0.1.
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Started by tests and by the launcher run, never by the app. It answers GET /app/getAds?appKey=...
 * with a body shaped like com.common.module.model.AdDataResponse:
 * {"isError":false,"changeStatus":null,"data":[{"adsOfThisCategory":[]}]} (changeStatus, when set, an
 * object {"name","description","logo","link"}), built from the fields
 * set here, or with the JSON given to setBody (for example a file's text).
 */
public final class AdServerStandIn {
    private HttpServer server;
    private volatile boolean error;
    private volatile JsonObject changeStatus;
    private volatile String body;
    private volatile String lastAppKey;

    public void setError(boolean error) {
        this.error = error;
    }

    /** A non-null name makes the app record that the server's status changed (the app named here replaces it). */
    public void setChangeStatus(String name, String description, String logo, String link) {
        if (name == null) {
            changeStatus = null;
            return;
        }
        JsonObject status = new JsonObject();
        status.addProperty("name", name);
        status.addProperty("description", description);
        status.addProperty("logo", logo);
        status.addProperty("link", link);
        changeStatus = status;
    }

    /** JSON to answer instead of the body built from the fields; null goes back to the fields. */
    public void setBody(String json) {
        this.body = json;
    }

    /** The appKey of the last request, or null before any. */
    public String getLastAppKey() {
        return lastAppKey;
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().equals("/app/getAds")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            lastAppKey = queryValue(exchange.getRequestURI().getRawQuery(), "appKey");
            byte[] bytes = currentBody().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private String currentBody() {
        String fixed = body;
        if (fixed != null) {
            return fixed;
        }
        JsonObject item = new JsonObject();
        item.add("adsOfThisCategory", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(item);
        JsonObject response = new JsonObject();
        response.addProperty("isError", error);
        response.add("changeStatus", changeStatus);
        response.add("data", data);
        return response.toString();
    }

    private static String queryValue(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
