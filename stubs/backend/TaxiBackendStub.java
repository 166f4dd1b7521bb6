/*
 * Stand-in for the taxi backend, which can't be had here. It serves the one call that this app
 * makes, POST driver/onDuty with the form sessionKey=...&onDuty=true|false: it keeps each
 * session's duty status and answers {"status":"SUCCESS","message":...,"onDuty":...}; a request
 * without a session key gets {"status":"ERROR-BUSSINESS","message":...}. The tests and the
 * README's start run it on the port of the app's base_url setting.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class TaxiBackendStub {

    private final HttpServer server;
    private final Map<String, Boolean> dutyStatus = new ConcurrentHashMap<>();

    public TaxiBackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/driver/onDuty", this::onDuty);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The duty status kept for the session, or null when none was set. */
    public Boolean getDutyStatus(String sessionKey) {
        return dutyStatus.get(sessionKey);
    }

    private void onDuty(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (scanner.hasNext() ? scanner.next() : "").split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        String sessionKey = form.get("sessionKey");
        String answer;
        if (sessionKey == null || sessionKey.isEmpty()) {
            answer = "{\"status\":\"ERROR-BUSSINESS\",\"message\":\"Your session has expired. Please sign in again.\"}";
        } else {
            boolean onDuty = Boolean.parseBoolean(form.get("onDuty"));
            dutyStatus.put(sessionKey, onDuty);
            answer = "{\"status\":\"SUCCESS\",\"message\":\"You are " + (onDuty ? "on" : "off")
                    + " duty.\",\"onDuty\":" + onDuty + "}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
