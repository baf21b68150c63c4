/*
 * Stand-in of the app's server, which can't be had here: a small working replacement on this
 * machine, not the real server. HTTP (default port 8765) answers the app's ApiService requests
 * from its own state and the parent's side; a web socket (default port 8766) keeps each
 * device's connection by the id at the end of its URL.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormemex.yunduo.model.LockBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The app's side: POST /api/{bindCheck, childInfo, heartbeat, tempuse, lock, lockState}, each
 * with the signed JSON body {uid, time, sign} (lockState also "lock"). The parent's side:
 * POST /parent/bind?uid=&amp;mobile=[&amp;nickname=&amp;gender=&amp;mac=],
 * POST /parent/grant?uid=&amp;length=[&amp;in_duration=&amp;mode=] and GET /parent/device?uid=.
 */
public class StandInServer extends WebSocketServer {

    public static class Device {
        public String mobile;
        public String mac;
        public String nickname;
        public int gender;
        public long lastHeartbeat;
        public Integer lockState;
        public Map<String, Object> grant;
        public LockBean.DataDTO settings = new LockBean.DataDTO();
    }

    public final Map<String, Device> devices = new ConcurrentHashMap<>();
    public final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    public final HttpServer http;
    public final Gson gson = new Gson();
    public final CountDownLatch started = new CountDownLatch(1);

    public StandInServer(int httpPort, int socketPort) throws IOException {
        super(new InetSocketAddress("127.0.0.1", socketPort));
        setReuseAddr(true);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/api/", exchange -> answer(exchange, api(exchange)));
        http.createContext("/parent/", exchange -> answer(exchange, parent(exchange)));
    }

    public void begin() throws InterruptedException {
        http.start();
        start();
        started.await();
    }

    public void end() throws InterruptedException {
        http.stop(0);
        stop(1000);
    }

    public Map<String, Object> api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        String uid = text(request, "uid");
        String time = text(request, "time");
        if (uid == null || time == null || !md5(uid + time).equals(text(request, "sign"))) {
            return result(0, "bad sign", null);
        }
        Device device = devices.get(uid);
        if (name.equals("bindCheck")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bind_status", device == null ? 0 : 1);
            data.put("bind_mobile", device == null ? null : device.mobile);
            data.put("bind_mac", device == null ? null : device.mac);
            return result(1, "ok", data);
        }
        if (device == null) {
            return result(0, "unknown device", null);
        }
        switch (name) {
            case "childInfo":
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("mobile", device.mobile);
                info.put("nickname", device.nickname);
                info.put("gender", device.gender);
                return result(1, "ok", info);
            case "heartbeat":
                device.lastHeartbeat = System.currentTimeMillis();
                return result(1, "ok", null);
            case "tempuse":
                synchronized (device) {
                    Map<String, Object> grant = device.grant;
                    device.grant = null;
                    return grant == null ? result(0, "no grant", null) : result(1, "ok", grant);
                }
            case "lock":
                return result(1, "ok", device.settings);
            case "lockState":
                device.lockState = request.has("lock") ? request.get("lock").getAsInt() : null;
                return result(1, "ok", null);
            default:
                return result(0, "unknown request " + name, null);
        }
    }

    public Map<String, Object> parent(HttpExchange exchange) {
        String name = exchange.getRequestURI().getPath().substring("/parent/".length());
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String uid = query.get("uid");
        if (uid == null || uid.isEmpty()) {
            return result(0, "uid missing", null);
        }
        if (name.equals("bind")) {
            Device device = devices.computeIfAbsent(uid, id -> new Device());
            device.mobile = query.get("mobile");
            device.mac = query.get("mac");
            device.nickname = query.get("nickname");
            device.gender = Integer.parseInt(query.getOrDefault("gender", "0"));
            return result(1, "bound", null);
        }
        Device device = devices.get(uid);
        if (device == null) {
            return result(0, "unknown device", null);
        }
        if (name.equals("grant")) {
            Map<String, Object> grant = new LinkedHashMap<>();
            int length = Integer.parseInt(query.get("length"));
            grant.put("length", length);
            grant.put("in_duration", Integer.parseInt(query.getOrDefault("in_duration", "0")));
            grant.put("mode", Integer.parseInt(query.getOrDefault("mode", "0")));
            grant.put("left_time", length);
            synchronized (device) {
                device.grant = grant;
            }
            WebSocket socket = sockets.get(uid);
            if (socket != null && socket.isOpen()) {
                socket.send("tempuse");
            }
            return result(1, socket == null ? "granted, device offline" : "granted", null);
        }
        if (name.equals("device")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", device.mobile);
            data.put("last_heartbeat", device.lastHeartbeat);
            data.put("lock_state", device.lockState);
            data.put("online", sockets.containsKey(uid));
            return result(1, "ok", data);
        }
        return result(0, "unknown request " + name, null);
    }

    public Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        result.put("data", data);
        return result;
    }

    public void answer(HttpExchange exchange, Map<String, Object> result) throws IOException {
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    public static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String uid = handshake.getResourceDescriptor().substring(1);
        conn.setAttachment(uid);
        sockets.put(uid, conn);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        if (conn.getAttachment() != null) {
            sockets.remove((String) conn.getAttachment(), conn);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        if (conn == null) {
            // the socket could not be opened: begin() returns all the same
            started.countDown();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /**
     * Starts the stand-in: java stubs.StandInServer [httpPort socketPort].
     */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8766;
        new StandInServer(httpPort, socketPort).begin();
        System.out.println("stand-in server (not the real one): http://127.0.0.1:" + httpPort
                + "/, ws://127.0.0.1:" + socketPort + "/");
    }
}
