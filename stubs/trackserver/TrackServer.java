package trackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's analytics server (which can't be had): a plain HTTP server on loopback
 * taking POST /client/device (answers {code, data: RegisterBean}), POST /track/event/batch and
 * PUT /track/app/batch (answer {code, data: {ok}}), and keeping every request it receives.
 * The app's base URL setting (R.string.track_base_url) points at http://127.0.0.1:8790/;
 * run it with {@code main} or start it on another port from a test.
 */
public final class TrackServer {
    /** One request as received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final byte[] body;

        Received(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();

    private TrackServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at {@code port} (0: a free port). */
    public static TrackServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TrackServer trackServer = new TrackServer(http);
        http.createContext("/client/device", ex -> trackServer.handle(ex, "POST", registerReply()));
        http.createContext("/track/event/batch", ex -> trackServer.handle(ex, "POST", "{\"code\":200,\"data\":{\"ok\":true}}"));
        http.createContext("/track/app/batch", ex -> trackServer.handle(ex, "PUT", "{\"code\":200,\"data\":{\"ok\":true}}"));
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
        return trackServer;
    }

    private static String registerReply() {
        return "{\"code\":200,\"data\":{\"udid\":\"" + UUID.randomUUID() + "\",\"bucket_id\":\"0\","
                + "\"activation_time\":\"" + System.currentTimeMillis() + "\",\"market_code\":\"\","
                + "\"risk_level\":0,\"risk_advice\":\"\",\"risk_score\":0,\"risk_tags\":\"\"}}";
    }

    private void handle(HttpExchange exchange, String method, String reply) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        synchronized (received) {
            received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body));
        }
        byte[] out;
        int status;
        if (method.equals(exchange.getRequestMethod())) {
            status = 200;
            out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        } else {
            status = 405;
            out = new byte[0];
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        TrackServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
        System.out.println("analytics stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }
}
