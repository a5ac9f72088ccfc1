// Stand-in for the live-scores site, which can't be reached from here: a small file server that
// answers a GET with the file under its root folder for the request's path, as text/html, and 404
// where there is none. Start: java stubs/SiteServer.java <root folder> <port>
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SiteServer {

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        // A request through the proxy settings names the whole URL; its path picks the file.
        server.createContext("/", exchange -> {
            Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            if (file.startsWith(root) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        System.out.println("SiteServer: serving " + root + " on 127.0.0.1:" + args[1]);
    }
}
