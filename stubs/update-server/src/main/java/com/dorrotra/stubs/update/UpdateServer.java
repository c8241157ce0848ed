/*
 * STAND-IN for the app's update server, which cannot be had here: not the real one. On 127.0.0.1 it
 * answers GET /android.json with the version information AppVersionMgr reads: the newest version
 * (lastVerNumber, lastVerName and lastVerUrl, where it is downloaded) and the oldest one still
 * supported (minVerNumber, minVerName), as it was published last. Start it by hand with main()
 * (README.md, "Stand-ins"), or from a test with new UpdateServer(...).start(0).
 */
package com.dorrotra.stubs.update;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class UpdateServer {
    private volatile String versions;
    private HttpServer server;

    public UpdateServer(int lastVerNumber, String lastVerName, int minVerNumber, String minVerName, String lastVerUrl) {
        publish(lastVerNumber, lastVerName, minVerNumber, minVerName, lastVerUrl);
    }

    /** What the server answers from now on. */
    public void publish(int lastVerNumber, String lastVerName, int minVerNumber, String minVerName, String lastVerUrl) {
        versions = "{\"lastVerNumber\":" + lastVerNumber + ",\"lastVerName\":\"" + lastVerName + "\",\"lastVerUrl\":\""
                + lastVerUrl + "\",\"minVerNumber\":" + minVerNumber + ",\"minVerName\":\"" + minVerName + "\"}";
    }

    /** Listens on 127.0.0.1:port (0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/android.json", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        boolean get = exchange.getRequestMethod().equals("GET");
        byte[] body = (get ? versions : "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(get ? 200 : 405, get ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: port, newest version number and name, oldest supported number and name, download URL. */
    public static void main(String[] args) throws IOException {
        String[] a = args.length >= 6 ? args : new String[] {"8089", "1", "1.0", "1", "1.0", "http://localhost:8089/app.apk"};
        int port = new UpdateServer(Integer.parseInt(a[1]), a[2], Integer.parseInt(a[3]), a[4], a[5]).start(Integer.parseInt(a[0]));
        System.out.println("update server on http://127.0.0.1:" + port + "/android.json");
    }
}
