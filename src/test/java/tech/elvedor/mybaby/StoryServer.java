/*
 * Serves one fixed audio body over HTTP on the loopback interface at a port the system picks, and
 * records the Authorization header of every request, whether its path matches or not. The
 * constructor creates the server, registers the handler and starts it, so url works as soon as the
 * object exists. close stops it with no delay.
 */
package tech.elvedor.mybaby;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The story host's part: serves one small audio file on loopback, and 404 for any other path. It keeps the
 * Authorization header of each request.
 */
public final class StoryServer implements AutoCloseable {
    private final HttpServer server;
    /**
     * A request without the header adds the text "null", because String.valueOf turns a null
     * reference into that string. The list copies on write because the handler runs on the
     * server's thread while the test reads it from its own.
     */
    public final List<String> authorizations = new CopyOnWriteArrayList<>();

    public StoryServer(String path, byte[] audio) throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorizations.add(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
            if (!exchange.getRequestURI().getPath().equals(path)) {
                // A length of -1 means the 404 carries no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().add("Content-Type", "audio/mp4");
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        // The port is the one actually bound, read back from the server's address.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
