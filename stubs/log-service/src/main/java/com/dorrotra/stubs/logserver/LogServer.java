/*
 * STAND-IN for the cloud log service's server, which cannot be had here: not the real service. On
 * 127.0.0.1 it takes the packets the producer SDK stand-in (com.aliyun.sls.android.producer) uploads and
 * keeps them in memory, per project and log store:
 *   POST /projects/{project}/logstores/{logstore}   a packet {"topic", "tags", "logs": [{field: value}]}
 *   GET  /projects/{project}/logstores/{logstore}   the packets kept, as a JSON array, oldest first
 * Start it by hand with main() (README.md, "Stand-ins"), or from a test with new LogServer().start(0).
 */
package com.dorrotra.stubs.logserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class LogServer {
    private final Map<String, List<String>> packets = new ConcurrentHashMap<>();
    private final AtomicLong requestIds = new AtomicLong();
    private HttpServer server;

    /** The packets kept for a project's log store, as they were posted. */
    public List<String> packets(String project, String logstore) {
        return List.copyOf(packets.getOrDefault(project + "/" + logstore, List.of()));
    }

    /** Listens on 127.0.0.1:port (0 takes a free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/projects/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status;
        String reply;
        if (path.length != 5 || !path[3].equals("logstores")) {
            status = 404;
            reply = "{\"message\":\"no such log store\"}";
        } else if (exchange.getRequestMethod().equals("POST")) {
            String packet = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!packet.startsWith("{")) {
                status = 400;
                reply = "{\"message\":\"a packet is a JSON object\"}";
            } else {
                packets.computeIfAbsent(path[2] + "/" + path[4], key -> new CopyOnWriteArrayList<>()).add(packet);
                status = 200;
                reply = "{}";
            }
        } else if (exchange.getRequestMethod().equals("GET")) {
            status = 200;
            reply = "[" + String.join(",", packets(path[2], path[4])) + "]";
        } else {
            status = 405;
            reply = "{}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("x-log-requestid", Long.toString(requestIds.incrementAndGet()));
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Arguments: the port (default 8090). */
    public static void main(String[] args) throws IOException {
        int port = new LogServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("log server on http://127.0.0.1:" + port);
    }
}
