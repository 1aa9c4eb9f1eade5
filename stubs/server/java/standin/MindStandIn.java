/*
 * Stand-in for the DVR service cloud and the DVR itself, which can't be had here. It speaks the
 * app's MRPC/2 framing over TLS on a loopback port and answers each request from a JSON data file
 * that the run or the test gives it (accounts, DVRs and what they hold), reading and changing that
 * data. What it does not hold gets the protocol's error reply. It is not part of the app.
 *
 * Data file: {"accounts":[{"username","password","dvrs":[tsn...]}],
 *             "dvrs":[{"tsn","name","mak", <collection>:[...]...}], <collection>:[...]...}
 * A search "xSearch" answers "xList" with the items of collection "x", taken from the DVR named
 * by the request's bodyId, else from the top level, filtered by the request's plain fields that
 * the items also carry.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class MindStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final ObjectNode data;
    private final List<String> received = new ArrayList<String>();
    private final List<ObjectNode> requests = new ArrayList<ObjectNode>();
    private ServerSocket server;
    private volatile boolean running;

    public MindStandIn(File dataFile) throws IOException {
        this.data = (ObjectNode) JSON.readTree(dataFile);
    }

    /** Starts listening with TLS on 127.0.0.1:port; the key store is a PKCS12 file. */
    public void start(int port, File keyStoreFile, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(keyStoreFile);
        try {
            ks.load(in, password.toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        server = ctx.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        running = true;
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (running) {
                    try {
                        final Socket s = server.accept();
                        Thread t = new Thread(new Runnable() {
                            public void run() {
                                serve(s);
                            }
                        }, "mind-standin-conn");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        if (running) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, "mind-standin-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        running = false;
        server.close();
    }

    /** The request types received so far, in order. */
    public synchronized List<String> getReceived() {
        return new ArrayList<String>(received);
    }

    /** The request bodies received so far, in order. */
    public synchronized List<ObjectNode> getRequests() {
        return new ArrayList<ObjectNode>(requests);
    }

    public ObjectNode getData() {
        return data;
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String[] session = new String[1];
            while (running) {
                String status = readLine(in);
                if (status == null) {
                    break;
                }
                String[] parts = status.trim().split("\\s+");
                if (parts.length != 3 || !parts[0].equals("MRPC/2")) {
                    break;
                }
                byte[] head = readFully(in, Integer.parseInt(parts[1]));
                byte[] body = readFully(in, Integer.parseInt(parts[2]));
                Map<String, String> headers = new LinkedHashMap<String, String>();
                for (String line : new String(head, StandardCharsets.UTF_8).split("\r\n")) {
                    int i = line.indexOf(':');
                    if (i > 0) {
                        headers.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
                    }
                }
                if ("cancel".equals(headers.get("Type"))) {
                    continue;
                }
                String reply;
                try {
                    ObjectNode request = (ObjectNode) JSON.readTree(new String(body, StandardCharsets.UTF_8));
                    reply = JSON.writeValueAsString(answer(request, session));
                } catch (Exception e) {
                    reply = JSON.writeValueAsString(error("internalError", String.valueOf(e.getMessage())));
                }
                write(out, headers.get("RpcId"), reply);
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }

    private synchronized ObjectNode answer(ObjectNode request, String[] session) {
        String type = request.path("type").asText();
        received.add(type);
        requests.add(request);
        if (type.equals("bodyAuthenticate")) {
            return authenticate(request.path("credential"), session);
        }
        if (session[0] == null) {
            return error("authenticationRequired", "not signed in");
        }
        if (type.equals("ping")) {
            return success();
        }
        if (type.endsWith("Search")) {
            return search(type.substring(0, type.length() - "Search".length()), request);
        }
        return error("unsupportedRequest", type);
    }

    private ObjectNode authenticate(JsonNode credential, String[] session) {
        String kind = credential.path("type").asText();
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "bodyAuthenticateResponse");
        if (kind.equals("mmaCredential")) {
            for (JsonNode account : data.path("accounts")) {
                if (account.path("username").asText().equalsIgnoreCase(credential.path("username").asText())
                        && account.path("password").asText().equals(credential.path("password").asText())) {
                    session[0] = account.path("username").asText();
                    reply.put("status", "success");
                    ArrayNode ids = reply.putArray("deviceId");
                    for (JsonNode tsn : account.path("dvrs")) {
                        ObjectNode dvr = dvr(tsn.asText());
                        if (dvr == null) {
                            continue;
                        }
                        reply.put("mediaAccessKey", dvr.path("mak").asText());
                        ObjectNode id = ids.addObject();
                        id.put("type", "anyBody");
                        id.put("id", dvr.path("tsn").asText());
                        id.put("friendlyName", dvr.path("name").asText());
                        if (dvr.has("serviceLocation")) {
                            ObjectNode location = id.putObject("serviceLocation");
                            location.put("type", "serviceLocationInstruction");
                            location.put("server", dvr.path("serviceLocation").path("server").asText());
                            location.put("port", dvr.path("serviceLocation").path("port").asInt());
                        }
                    }
                    return reply;
                }
            }
        } else if (kind.equals("makCredential")) {
            for (JsonNode dvr : data.path("dvrs")) {
                if (dvr.path("mak").asText().equals(credential.path("key").asText())) {
                    session[0] = dvr.path("tsn").asText();
                    reply.put("status", "success");
                    return reply;
                }
            }
        }
        reply.put("status", "failure");
        return reply;
    }

    private ObjectNode search(String collection, ObjectNode request) {
        JsonNode source = data;
        if (request.has("bodyId")) {
            ObjectNode dvr = dvr(request.path("bodyId").asText());
            if (dvr == null) {
                return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
            }
            source = dvr;
        }
        if (!source.has(collection)) {
            return error("unsupportedRequest", collection + "Search");
        }
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", collection + "List");
        ArrayNode items = reply.putArray(collection);
        for (JsonNode item : source.path(collection)) {
            if (matches(item, request)) {
                items.add(item);
            }
        }
        return reply;
    }

    private static boolean matches(JsonNode item, ObjectNode request) {
        for (Iterator<Map.Entry<String, JsonNode>> it = request.fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> field = it.next();
            String name = field.getKey();
            if (name.equals("type") || name.equals("bodyId") || !field.getValue().isValueNode() || !item.has(name)) {
                continue;
            }
            if (!item.path(name).asText().equals(field.getValue().asText())) {
                return false;
            }
        }
        return true;
    }

    private ObjectNode dvr(String tsn) {
        for (JsonNode dvr : data.path("dvrs")) {
            if (dvr.path("tsn").asText().equalsIgnoreCase(tsn)) {
                return (ObjectNode) dvr;
            }
        }
        return null;
    }

    private static ObjectNode success() {
        ObjectNode node = JSON.createObjectNode();
        node.put("type", "success");
        return node;
    }

    private static ObjectNode error(String code, String text) {
        ObjectNode node = JSON.createObjectNode();
        node.put("type", "error");
        node.put("code", code);
        node.put("text", text);
        return node;
    }

    /** One response, written as a single record so that the app's reader sees it whole. */
    private static void write(OutputStream out, String rpcId, String json) throws IOException {
        byte[] body = (json + "\n").getBytes(StandardCharsets.UTF_8);
        String head = "Type: response\r\nContent-Type: application/json\r\nRpcId: " + rpcId
                + "\r\nIsFinal: true\r\n\r\n";
        byte[] headBytes = head.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream msg = new ByteArrayOutputStream();
        msg.write(("MRPC/2 " + headBytes.length + " " + body.length + "\r\n").getBytes(StandardCharsets.UTF_8));
        msg.write(headBytes);
        msg.write(body);
        out.write(msg.toByteArray());
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                return sb.toString();
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) {
                throw new IOException("connection closed");
            }
            off += r;
        }
        return buf;
    }
}
