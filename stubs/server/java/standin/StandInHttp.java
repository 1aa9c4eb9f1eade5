/*
 * The HTTP plumbing the loopback stand-ins share (TraxisStandIn, TveLoginStandIn, TvasStandIn,
 * TwitterStandIn, StreamBox): starting a server on 127.0.0.1, reading a request's body, query and
 * XML, and sending a reply. Each stand-in keeps its own answers and error formats. It is not part
 * of the app.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

final class StandInHttp {
    private StandInHttp() {
    }

    /** Starts a plain HTTP server on 127.0.0.1:port that hands every request to the handler. */
    static HttpServer start(int port, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 10);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    /** Sends the status and the body (UTF-8) with its content type; an empty body is sent as none. */
    static void reply(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** The request's body as UTF-8 text. */
    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The request's body parsed as an XML document. */
    static Document xmlBody(HttpExchange exchange) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body(exchange).trim().getBytes(StandardCharsets.UTF_8)));
    }

    /** The text of the first element of that name, or null. */
    static String text(Document document, String name) {
        NodeList nodes = document.getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
    }

    /** The HLS playlist of a stream: one two-second segment named after the stream's id. */
    static String playlist(String id) {
        return "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\n" + id + "-0.ts\n";
    }

    /** {@code <name>value</name>}, the value escaped. */
    static String element(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
    }

    /** The decoded parameters of a query or form body (null for none); a name without "=" has "". */
    static Map<String, String> params(String query) throws IOException {
        Map<String, String> out = new LinkedHashMap<String, String>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return out;
    }

    /** One decoded parameter of a query, or null. */
    static String param(String query, String name) throws IOException {
        return params(query).get(name);
    }
}
