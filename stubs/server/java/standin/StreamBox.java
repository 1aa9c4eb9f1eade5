/*
 * Stand-in for the streaming box (the transcoder on the home network), which can't be had here.
 * It answers on the loopback address of its "streamBoxes" entry in the service's data, as the box
 * does on a LAN: the plain HTTP API on port 49152 (sysinfo/json/main-dyn, svcinfo, oohinfo,
 * sysinfo/control?..., the session and bandwidth-test playlists) and HTTPS on 49151
 * (session-streaming/session.dakt, live-streaming/.../clientlist), with a certificate for its
 * address signed by the service's key; it announces itself by mDNS as _tivo-xcode._tcp with a TSN
 * key. Its state is the data entry itself, which the requests read and change. It is not part of
 * the app.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StreamBox {
    private final ObjectNode box;
    private final HttpServer http;
    private final HttpsServer https;
    private final JmDNS mdns;
    private final ObjectMapper mapper = new ObjectMapper();
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private int nextContext = 1;

    /** Starts the box of the given tsn from the service's "streamBoxes" data. */
    public StreamBox(MindStandIn service, String tsn, File keyStoreFile, String password) throws Exception {
        ObjectNode found = null;
        for (JsonNode b : service.getData().path("streamBoxes")) {
            if (b.path("tsn").asText().equalsIgnoreCase(tsn)) {
                found = (ObjectNode) b;
            }
        }
        if (found == null) {
            throw new IllegalArgumentException("no streaming box " + tsn);
        }
        box = found;
        String address = box.path("address").asText();
        InetAddress host = InetAddress.getByName(address);
        http = HttpServer.create(new InetSocketAddress(host, 49152), 0);
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(host, 49151), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext(address, keyStoreFile, password)));
        https.createContext("/", this::handle);
        https.start();
        String number = tsn.substring(tsn.indexOf(':') + 1);
        mdns = JmDNS.create(host, "box-" + number);
        Map<String, String> txt = new HashMap<String, String>();
        txt.put("TSN", number);
        mdns.registerService(ServiceInfo.create("_tivo-xcode._tcp.local.", box.path("name").asText(), 49152, 0, 0, txt));
    }

    /** The box's state (its data entry). */
    public ObjectNode getState() {
        return box;
    }

    /** The paths with queries it received, in order. */
    public List<String> getReceived() {
        synchronized (received) {
            return new ArrayList<String>(received);
        }
    }

    public void stop() throws IOException {
        mdns.unregisterAllServices();
        mdns.close();
        http.stop(0);
        https.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String query = ex.getRequestURI().getRawQuery();
        received.add(path + (query == null ? "" : "?" + query));
        Map<String, String> q = StandInHttp.params(query);
        ex.getRequestBody().readAllBytes();
        synchronized (box) {
            if (path.endsWith("/json/main-dyn")) {
                json(ex, 200, mainDyn());
            } else if (path.endsWith("/json/svcinfo")) {
                json(ex, 200, svcInfo());
            } else if (path.endsWith("/json/oohinfo")) {
                ObjectNode ooh = mapper.createObjectNode();
                ooh.put("majorVersion", box.path("majorVersion").asInt());
                ooh.put("glideFEnabled", box.path("glideFEnabled").asInt());
                ooh.put("port49151TestStatus", box.path("portTestStatus").asInt());
                ooh.put("port49152TestStatus", box.path("portTestStatus").asInt());
                json(ex, 200, ooh);
            } else if (path.endsWith("/control")) {
                control(ex, q);
            } else if (path.endsWith("/session.dakt")) {
                ArrayNode keys = box.withArray("daktSessions");
                keys.add(q.get("uuid"));
                ObjectNode key = mapper.createObjectNode();
                key.put("ArxanKey", box.path("whiteBoxKey").asText());
                key.put("RttSessionId", keys.size());
                key.put("RttSessionSecret", box.path("rttSecret").asText());
                json(ex, 200, key);
            } else if (path.endsWith("/clientlist") && "reset".equals(q.get("cmd"))) {
                box.withArray("sessions").removeAll();
                StandInHttp.reply(ex, 200, "text/plain", "");
            } else if (path.startsWith("/session-streaming/") && path.endsWith(".m3u8")) {
                String id = path.substring("/session-streaming/".length(), path.length() - ".m3u8".length());
                if (session(id) == null) {
                    error(ex, 404, "NO_SUCH_SESSION", "no session " + id);
                } else {
                    StandInHttp.reply(ex, 200, "application/vnd.apple.mpegurl", playlist(id));
                }
            } else if (path.equals("/bwtest/top.m3u8")) {
                box.put("bandwidthTests", box.path("bandwidthTests").asInt() + 1);
                StandInHttp.reply(ex, 200, "application/vnd.apple.mpegurl", playlist("bwtest"));
            } else if (path.endsWith(".ts")) {
                StandInHttp.reply(ex, 200, "video/mp2t", "");
            } else {
                error(ex, 404, "NOT_FOUND", path);
            }
        }
    }

    private void control(HttpExchange ex, Map<String, String> q) throws IOException {
        if (q.containsKey("restart")) {
            box.put("restarts", box.path("restarts").asInt() + 1);
            box.put("svcStreamingState", 0);
            StandInHttp.reply(ex, 200, "text/plain", "");
        } else if (q.containsKey("tcdauth")) {
            // The DVR named must be in the box's sharing group; the box then streams from it.
            if (!box.path("sg").toString().contains(q.get("tcdauth").replace("tsn:", ""))) {
                error(ex, 403, "TCD_NOT_IN_SHARING_GROUP", "DVR " + q.get("tcdauth") + " is not served");
            } else {
                ObjectNode dvr = box.putObject("authorizedDvr");
                dvr.put("tsn", q.get("tcdauth"));
                dvr.put("ip", q.get("ip"));
                StandInHttp.reply(ex, 200, "text/plain", "");
            }
        } else if ("svcdaily".equals(q.get("calltype"))) {
            box.put("serviceCalls", box.path("serviceCalls").asInt() + 1);
            box.put("svcStatusMajor", 10);
            StandInHttp.reply(ex, 200, "text/plain", "");
        } else if ("oohglide".equals(q.get("config"))) {
            box.put("glideFEnabled", "true".equals(q.get("enabled")) ? 1 : 0);
            StandInHttp.reply(ex, 200, "text/plain", "");
        } else if ("msg".equals(q.get("log"))) {
            box.withArray("log").add("error log");
            StandInHttp.reply(ex, 200, "text/plain", "");
        } else if ("session".equals(q.get("config"))) {
            String action = q.get("action");
            ArrayNode sessions = box.withArray("sessions");
            if ("acquire".equals(action)) {
                if (!box.path("sg").toString().contains(String.valueOf(q.get("tsn")).replace("tsn:", ""))) {
                    error(ex, 403, "DEVICE_NOT_REGISTERED", "DVR " + q.get("tsn") + " is not served");
                } else if (sessions.size() >= box.path("maxClients").asInt()) {
                    error(ex, 503, "MAX_NUMBERS_OF_STREAMING", "all streams in use");
                } else {
                    ObjectNode s = sessions.addObject();
                    String id = "ctx" + (nextContext++);
                    s.put("contextid", id);
                    s.put("tsn", q.get("tsn"));
                    s.put("fsid", q.get("fsid"));
                    s.put("connectiontype", q.get("connectiontype"));
                    ObjectNode acquire = mapper.createObjectNode();
                    acquire.put("contextid", id);
                    json(ex, 200, acquire);
                }
            } else if ("extend".equals(action) || "release".equals(action)) {
                ObjectNode s = session(q.get("id"));
                if (s == null) {
                    error(ex, 404, "NO_SUCH_SESSION", "no session " + q.get("id"));
                    return;
                }
                if ("release".equals(action)) {
                    for (int i = 0; i < sessions.size(); i++) {
                        if (sessions.get(i) == s) {
                            sessions.remove(i);
                        }
                    }
                } else {
                    s.put("extended", s.path("extended").asInt() + 1);
                }
                StandInHttp.reply(ex, 200, "text/plain", "");
            } else {
                error(ex, 400, "BAD_REQUEST", "action " + action);
            }
        } else {
            error(ex, 400, "BAD_REQUEST", ex.getRequestURI().toString());
        }
    }

    private ObjectNode session(String id) {
        for (JsonNode s : box.withArray("sessions")) {
            if (s.path("contextid").asText().equals(id)) {
                return (ObjectNode) s;
            }
        }
        return null;
    }

    private ObjectNode mainDyn() {
        ObjectNode m = mapper.createObjectNode();
        m.put("majorVersion", box.path("majorVersion").asInt());
        m.put("version", box.path("version").asInt());
        m.put("swVer", box.path("swVer").asText());
        m.put("netAddr", box.path("address").asText());
        m.put("mac", box.path("mac").asText());
        m.put("tsn", box.path("tsn").asText());
        m.put("svcStreamingState", box.path("svcStreamingState").asInt());
        m.put("svcStreamingStateExt", box.path("svcStreamingState").asInt());
        m.put("swUpdateStatus", box.path("swUpdateStatus").asInt());
        m.set("svcTcdCallStatus", callStatus());
        return m;
    }

    private ObjectNode svcInfo() {
        ObjectNode s = mapper.createObjectNode();
        s.put("majorVersion", box.path("majorVersion").asInt());
        s.put("version", box.path("version").asInt());
        s.put("svcStreamingState", box.path("svcStreamingState").asInt());
        s.put("svcStreamingStateExt", box.path("svcStreamingState").asInt());
        StringBuilder sg = new StringBuilder();
        for (JsonNode tsn : box.path("sg")) {
            sg.append(sg.length() == 0 ? "" : "|").append(tsn.asText().replace("tsn:", ""));
        }
        s.put("sg", sg.toString());
        s.set("svcTcdCallStatus", callStatus());
        ObjectNode clients = s.putObject("svcStreamingClients");
        clients.put("Max", box.path("maxClients").asInt());
        clients.put("Num", box.withArray("sessions").size());
        return s;
    }

    private ObjectNode callStatus() {
        ObjectNode c = mapper.createObjectNode();
        c.put("svcStatusMajor", box.path("svcStatusMajor").asInt());
        c.put("svcStatusMinor", 0);
        c.put("svcStatusPercentage", 100);
        return c;
    }

    private String playlist(String id) {
        return "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\n" + id + "-0.ts\n#EXTINF:2,\n" + id + "-1.ts\n#EXT-X-ENDLIST\n";
    }

    private void error(HttpExchange ex, int code, String error, String text) throws IOException {
        ObjectNode e = mapper.createObjectNode();
        e.put("eTranscoderError", error);
        e.put("strTranscoderError", text);
        e.put("httpErrCode", Integer.toString(code));
        json(ex, code, e);
    }

    private void json(HttpExchange ex, int code, JsonNode body) throws IOException {
        StandInHttp.reply(ex, code, "application/json", mapper.writeValueAsString(body));
    }

    /**
     * A PKCS12 key store for the address, its certificate signed by the service's key (which the
     * test trust store holds), made once by the JDK's keytool and kept beside that key.
     */
    private static SSLContext sslContext(String address, File signer, String password) throws Exception {
        File store = new File(signer.getParentFile(), "box-" + address + ".p12");
        if (!store.exists()) {
            File made = new File(store.getPath() + "." + System.nanoTime());
            File csr = new File(made.getPath() + ".csr");
            File crt = new File(made.getPath() + ".crt");
            File ca = new File(made.getPath() + ".ca");
            keytool("-genkeypair", "-alias", "box", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=" + address, "-ext", "SAN=ip:" + address, "-storetype", "PKCS12",
                    "-keystore", made.getPath(), "-storepass", "standin", "-keypass", "standin");
            keytool("-certreq", "-alias", "box", "-keystore", made.getPath(), "-storepass", "standin", "-file", csr.getPath());
            keytool("-gencert", "-alias", "mind", "-keystore", signer.getPath(), "-storepass", password,
                    "-infile", csr.getPath(), "-outfile", crt.getPath(), "-ext", "SAN=ip:" + address, "-validity", "3650");
            keytool("-exportcert", "-alias", "mind", "-keystore", signer.getPath(), "-storepass", password, "-file", ca.getPath());
            keytool("-importcert", "-noprompt", "-alias", "ca", "-keystore", made.getPath(), "-storepass", "standin", "-file", ca.getPath());
            keytool("-importcert", "-noprompt", "-alias", "box", "-keystore", made.getPath(), "-storepass", "standin", "-file", crt.getPath());
            made.renameTo(store);
            csr.delete();
            crt.delete();
            ca.delete();
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        FileInputStream in = new FileInputStream(store);
        try {
            ks.load(in, "standin".toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<String>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        Collections.addAll(cmd, args);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), "UTF-8");
        if (p.waitFor() != 0) {
            throw new IOException("keytool " + args[0] + ": " + out);
        }
    }
}
