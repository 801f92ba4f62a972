// Stand-in for the game's image server, on 127.0.0.1 only: POST /upload keeps the multipart part
// "file" of a request with an x-access-token header in a folder and answers with its url, which
// GET /files/<name> serves. Start: java -cp target/classes imageserver.ImageServer [port [folder]]
// (the port also from -Dimageserver.port, 8080 by default; the folder "uploads" by default).
package imageserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class ImageServer {
    private final HttpServer server;
    private final File folder;

    public ImageServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/upload", this::upload);
        server.createContext("/files/", this::download);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("imageserver.port", "8080"));
        ImageServer server = new ImageServer(port, new File(args.length > 1 ? args[1] : "uploads"));
        System.out.println("Image server: POST " + server.url("/upload"));
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] file = filePart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String reply;
        if (exchange.getRequestHeaders().getFirst("x-access-token") == null) {
            reply = "{\"succ\":false,\"msg\":\"missing x-access-token\"}";
        } else if (file == null) {
            reply = "{\"succ\":false,\"msg\":\"missing file part\"}";
        } else {
            String name = UUID.randomUUID() + ".jpg";
            Files.write(new File(folder, name).toPath(), file);
            reply = "{\"succ\":true,\"msg\":\"\",\"data\":{\"img\":\"" + url("/files/" + name) + "\"}}";
        }
        send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        File file = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    /**
     * The content of the multipart part named "file", or null when there is none.
     */
    static byte[] filePart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String delimiter = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0 && part.substring(0, headerEnd).contains("; name=\"file\"")) {
                return part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
