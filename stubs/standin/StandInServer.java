// Local stand-in for the app's remote servers (feedback, frames, hashtags, Instagram, Facebook,
// Twitter and the media they point to). One HTTP server on 127.0.0.1:80 and one HTTPS server on
// 127.0.0.1:443 answer every fixed host the app names; requests are routed by their Host header to
// the site registered for that host. The app reaches them through the JVM hosts file
// (-Djdk.net.hosts.file=stubs/standin/hosts) and a trust store for the build's test certificate
// (target/stub-tls, made by tools/stub-tls.sh); no URL in the app is edited.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    private static final Map<String, HttpHandler> sites = new ConcurrentHashMap<>();
    private static HttpServer http;
    private static HttpsServer https;

    private StandInServer() {
    }

    /** Serves the given host from now on; starts the two listeners on first use. */
    public static synchronized void register(String host, HttpHandler site) throws IOException {
        sites.put(host.toLowerCase(), site);
        if (http != null) {
            return;
        }
        HttpHandler router = exchange -> {
            String host1 = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).toLowerCase().replaceFirst(":\\d+$", "");
            HttpHandler handler = sites.get(host1);
            try {
                if (handler == null) {
                    send(exchange, 404, "text/plain", "no such host: " + host1);
                } else {
                    handler.handle(exchange);
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e));
            } finally {
                exchange.close();
            }
        };
        InetSocketAddress local = new InetSocketAddress(address(), 0);
        http = HttpServer.create(new InetSocketAddress(local.getAddress(), 80), 16);
        http.createContext("/", router);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        https = HttpsServer.create(new InetSocketAddress(local.getAddress(), 443), 16);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        https.createContext("/", router);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
    }

    /** The address the hosts file gives the app's hosts (the first entry that is not localhost). */
    private static String address() throws IOException {
        String file = System.getProperty("jdk.net.hosts.file");
        if (file != null) {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file))) {
                String[] words = line.trim().split("\\s+");
                if (words.length > 1 && !line.startsWith("#") && !words[1].equals("localhost")) {
                    return words[0];
                }
            }
        }
        return "127.0.0.1";
    }

    private static SSLContext serverContext() throws IOException {
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/stub-tls/server.p12"))) {
            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (Exception e) {
            throw new IOException("stand-in TLS key store", e);
        }
    }

    public static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    /** The fields of a form-encoded body or query string. */
    public static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }
}
