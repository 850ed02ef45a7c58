/*
 * Stand-in for the app's own content server (not rebuilt here): serves, on 127.0.0.1 and a free port, the
 * backgrounds list, the promotions, the GIF backgrounds and the privacy page in the shapes the app parses,
 * with plain placeholder pictures. The URLs it hands out point back at itself. Compiled with the tests only.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Binds an HttpServer to the loopback address on a port the system picks and sends every request
 * to handle. Handle logs the path under a lock on requests, then answers each known path with
 * JSON, XML, HTML or a generated picture, and any other path with 404 and no body.
 */
public class ContentServer implements AutoCloseable {
    public static final int BACKGROUNDS = 6;
    public static final int PROMOTIONS = 16;
    public static final int GIFS = 10;
    public static final String VERSION = "2";

    private final HttpServer server;
    /** Every path asked for, in order. */
    public final List<String> requests = new ArrayList<>();

    public ContentServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The server root, to be given to the app as its server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        synchronized (requests) {
            requests.add(path);
        }
        byte[] body = null;
        String type = "image/png";
        if (path.equals("/policesuit/police_bg.json")) {
            StringBuilder json = new StringBuilder("{\"big_images\":[");
            for (int i = 1; i <= BACKGROUNDS; i++) {
                json.append(i > 1 ? "," : "").append("{\"big_image_url\":\"").append(url()).append("/images/bg_").append(i).append(".png\"}");
            }
            json.append("],\"version_no\":[{\"version\":\"").append(VERSION).append("\"}]}");
            body = json.toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.equals("/FirstScreenAd.json")) {
            StringBuilder json = new StringBuilder("{\"Category\":[");
            for (int i = 1; i <= PROMOTIONS; i++) {
                json.append(i > 1 ? "," : "").append("{\"imageurl\":\"").append(url()).append("/images/app_").append(i)
                        .append(".png\",\"appname\":\"App ").append(i).append("\",\"apkid\":\"com.example.app").append(i).append("\"}");
            }
            body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.equals("/policesuitAd/policead.xml") || path.equals("/promoads/startad_version1_new.xml")) {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><applications>");
            for (int i = 1; i <= 3; i++) {
                xml.append("<application><apkid>com.example.promo").append(i).append("</apkid><appname>Promo ").append(i)
                        .append("</appname><imageurl>").append(url()).append("/images/promo_").append(i).append(".png</imageurl></application>");
            }
            body = xml.append("</applications>").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/xml";
        } else if (path.equals("/privacypolicynew.php")) {
            body = "<html><body><h1>Privacy policy</h1></body></html>".getBytes(StandardCharsets.UTF_8);
            type = "text/html";
        } else if (path.matches("/policesuit/gifimages/police_([1-9]|10)\\.gif")) {
            body = picture("gif", Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/gif";
        } else if (path.matches("/images/(bg|app|promo)_\\d+\\.png")) {
            body = picture("png", Integer.parseInt(path.replaceAll("\\D", "")) + (path.startsWith("/images/bg") ? 0 : 20));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain picture: one solid colour per number, with a lighter square in the middle. */
    public static byte[] picture(String format, int number) throws IOException {
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((number * 0.13f) % 1f, 0.8f, 0.8f);
        g.setColor(color);
        g.fillRect(0, 0, 120, 160);
        g.setColor(color.brighter());
        g.fillRect(30, 50, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
