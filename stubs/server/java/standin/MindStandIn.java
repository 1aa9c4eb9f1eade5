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
    /** The BodyId header of the request being answered (one thread a connection). */
    private static final ThreadLocal<String> HEADER_BODY_ID = new ThreadLocal<String>();
    private final List<String> received = new ArrayList<String>();
    private final List<ObjectNode> requests = new ArrayList<ObjectNode>();
    private ServerSocket server;
    private final List<Socket> connections = new ArrayList<Socket>();
    private volatile boolean running;
    private int nextObjectId = 9500;

    public MindStandIn(File dataFile) throws IOException {
        this.data = (ObjectNode) JSON.readTree(dataFile);
    }

    /** A further listener on the same data, e.g. a DVR's own service on the LAN. */
    public MindStandIn(ObjectNode data) {
        this.data = data;
    }

    /** Starts listening with TLS on 127.0.0.1:port; the key store is a PKCS12 file. */
    public void start(int port, File keyStoreFile, String password) throws Exception {
        start("127.0.0.1", port, keyStoreFile, password);
    }

    /** Starts listening with TLS on the given loopback address and port. */
    public void start(String address, int port, File keyStoreFile, String password) throws Exception {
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
        server = ctx.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName(address));
        running = true;
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (running) {
                    try {
                        final Socket s = server.accept();
                        synchronized (connections) {
                            connections.add(s);
                        }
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

    /** Stops listening and drops the open connections, as a service that goes away. */
    public void stop() throws IOException {
        running = false;
        server.close();
        synchronized (connections) {
            for (Socket s : connections) {
                s.close();
            }
            connections.clear();
        }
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
                    HEADER_BODY_ID.set(headers.get("BodyId"));
                    reply = JSON.writeValueAsString(answer(request, session));
                } catch (Exception e) {
                    reply = JSON.writeValueAsString(error("internalError", String.valueOf(e.getMessage())));
                }
                if (reply.equals("null")) {
                    continue; // an event registration with nothing to report yet: no reply now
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
        if (type.equals("authenticationConfigurationGet")) {
            return authenticationConfiguration(request);
        }
        if (session[0] == null) {
            return error("authenticationRequired", "not signed in");
        }
        if (type.equals("ping")) {
            return success();
        }
        if (type.equals("keyEventSend")) {
            return keyEvent(request);
        }
        if (type.equals("multiFeatureSearch")) {
            return features(request);
        }
        if (type.equals("gridRowSearch")) {
            return gridRows(request);
        }
        if (type.equals("recordingSearch")) {
            return recordings(request);
        }
        if (type.equals("unifiedItemSearch")) {
            return unifiedItems(request);
        }
        if (type.equals("mixSearch")) {
            return mixes(request);
        }
        if (type.equals("mixMappingSearch")) {
            return mixMappings(request);
        }
        if (type.equals("subscribe")) {
            return subscribe(request);
        }
        if (type.equals("applicationActivationSearch") && !request.has("bodyId") && dvr(String.valueOf(HEADER_BODY_ID.get())) != null) {
            request.put("bodyId", HEADER_BODY_ID.get()); // a DVR's activation flags: the DVR the message header names
        }
        if (type.equals("uiNavigate")) {
            if (!request.has("bodyId") && dvr(session[0]) != null) {
                request.put("bodyId", session[0]); // a DVR's own service on the LAN: the DVR itself
            }
            return navigate(request);
        }
        if (type.equals("recordingFolderItemSearch")) {
            return folderItems(request);
        }
        if (type.equals("recordingUpdate")) {
            return recordingUpdate(request);
        }
        if (type.equals("subscriptionSearch")) {
            return subscriptions(request, session);
        }
        if (type.equals("subscriptionsReprioritize")) {
            return reprioritize(request);
        }
        if (type.equals("unsubscribe")) {
            return unsubscribe(request);
        }
        if (type.equals("whatsOnSearch")) {
            return whatsOn(session);
        }
        if (type.equals("vodOfferSearch")) {
            return vodOffers(request);
        }
        if (type.equals("tunerConflictEventRegister")) {
            return tunerConflict(session);
        }
        if (type.equals("tunerConflictResolve")) {
            return tunerConflictResolve(request, session);
        }
        if (type.equals("contentManagementSystemInstructionsGet")) {
            return cmsInstructions(request, session);
        }
        if (type.equals("logDataWrite")) {
            return logDataWrite(request);
        }
        if (type.equals("outOfHomeStreamingProxyInfoGet")) {
            return oohProxyInfo(request);
        }
        if (type.equals("previewPaneContentSearch")) {
            return previewPaneContent(request);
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
        } else if (kind.equals("usernameAndPasswordCredential")) {
            // An operator's account: its DVRs as for mmaCredential, and its SAML attributes as
            // the domain token (a Base64 SAML assertion).
            for (JsonNode account : data.path("accounts")) {
                if (account.path("domain").asText().equals(credential.path("domain").asText())
                        && account.path("username").asText().equalsIgnoreCase(credential.path("username").asText())
                        && account.path("password").asText().equals(credential.path("password").asText())) {
                    ObjectNode mma = JSON.createObjectNode();
                    mma.put("type", "mmaCredential");
                    mma.put("username", account.path("username").asText());
                    mma.put("password", account.path("password").asText());
                    ObjectNode signedIn = authenticate(mma, session);
                    StringBuilder saml = new StringBuilder("<samlp:Response xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\"><Assertion><AttributeStatement>");
                    Iterator<Map.Entry<String, JsonNode>> attributes = account.path("saml").fields();
                    while (attributes.hasNext()) {
                        Map.Entry<String, JsonNode> a = attributes.next();
                        saml.append("<Attribute Name=\"").append(a.getKey()).append("\"><AttributeValue>")
                                .append(a.getValue().asText()).append("</AttributeValue></Attribute>");
                    }
                    saml.append("</AttributeStatement></Assertion></samlp:Response>");
                    signedIn.put("domainToken", java.util.Base64.getEncoder().encodeToString(saml.toString().getBytes(StandardCharsets.UTF_8)));
                    return signedIn;
                }
            }
        } else if (kind.equals("domainTokenCredential")) {
            // An operator's account signed in at the operator's login service, which gave the
            // account this domain token (TveLoginStandIn): its DVRs as for mmaCredential.
            JsonNode token = credential.path("domainToken");
            for (JsonNode account : data.path("accounts")) {
                if (account.path("domain").asText().equals(token.path("domain").asText())
                        && account.has("domainToken") && account.path("domainToken").asText().equals(token.path("token").asText())) {
                    ObjectNode mma = JSON.createObjectNode();
                    mma.put("type", "mmaCredential");
                    mma.put("username", account.path("username").asText());
                    mma.put("password", account.path("password").asText());
                    return authenticate(mma, session);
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

    /** The sign-in settings of an operator domain (data "authenticationConfiguration"). */
    private ObjectNode authenticationConfiguration(ObjectNode request) {
        for (JsonNode config : data.path("authenticationConfiguration")) {
            if (config.path("domain").asText().equals(request.path("domain").asText())) {
                ObjectNode reply = ((ObjectNode) config).deepCopy();
                reply.remove("domain");
                reply.put("type", "authenticationConfiguration");
                return reply;
            }
        }
        return error("invalidParameter", "unknown domain " + request.path("domain").asText());
    }

    /**
     * The out-of-home streaming proxy of the request's DVR (its "outOfHomeStreamingProxyInfo":
     * secure and streaming address and port); a DVR without one answers an error.
     */
    private ObjectNode oohProxyInfo(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null || !dvr.has("outOfHomeStreamingProxyInfo")) {
            return error("invalidParameter", "no out-of-home streaming proxy for " + request.path("bodyId").asText());
        }
        ObjectNode reply = ((ObjectNode) dvr.path("outOfHomeStreamingProxyInfo")).deepCopy();
        reply.put("type", "outOfHomeStreamingProxyInfo");
        return reply;
    }

    /** The content service settings of the signed-in account (its "cmsInstructions"). */
    private ObjectNode cmsInstructions(ObjectNode request, String[] session) {
        for (JsonNode account : data.path("accounts")) {
            if (account.path("username").asText().equals(session[0]) && account.has("cmsInstructions")
                    && listed(account.path("dvrs"), request.path("bodyId"))) {
                ObjectNode reply = ((ObjectNode) account.path("cmsInstructions")).deepCopy();
                reply.put("type", "contentManagementSystemInstructions");
                return reply;
            }
        }
        return error("invalidParameter", "no content service for " + request.path("bodyId").asText());
    }

    /**
     * What the DVR of the session (one signed in with its media access key), else the DVR the
     * message header names, is showing now.
     */
    private ObjectNode whatsOn(String[] session) {
        ObjectNode dvr = dvr(session[0]) != null ? dvr(session[0]) : dvr(String.valueOf(HEADER_BODY_ID.get()));
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "whatsOnList");
        ArrayNode items = reply.putArray("whatsOn");
        if (dvr != null) {
            items.addAll((ArrayNode) dvr.withArray("whatsOn"));
        }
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
            // what the DVR does not hold itself is the service's, at the top level
            source = data;
        }
        if (!source.has(collection)) {
            return error("unsupportedRequest", collection + "Search");
        }
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", collection + "List");
        ArrayNode items = reply.putArray(collection);
        for (JsonNode item : source.path(collection)) {
            // a partner's offers are those the partner gives, not every offer of the show
            boolean partner = !request.has("partnerId") || request.path("partnerId").asText().equals(item.path("partnerId").asText());
            if (matches(item, request) && credited(item, request.path("credit")) && partner) {
                items.add(recordingsNoted(item, request));
            }
        }
        if (request.path("groupBy").size() > 0) {
            return grouped(collection, items, request.path("groupBy").get(0).asText());
        }
        return reply;
    }

    /**
     * The item, or when the request asks for the note recordingForOfferId, a copy with the
     * recordings of the request's DVR that are of the item's offerId under that name.
     */
    private JsonNode recordingsNoted(JsonNode item, ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null || request.path("note").size() == 0
                || !listed(request.path("note"), JSON.getNodeFactory().textNode("recordingForOfferId"))) {
            return item;
        }
        ObjectNode noted = item.deepCopy();
        ArrayNode recordings = noted.putArray("recordingForOfferId");
        for (JsonNode recording : dvr.path("recording")) {
            if (recording.path("offerId").asText().equals(item.path("offerId").asText())) {
                recordings.add(recording);
            }
        }
        return noted;
    }

    /**
     * VOD offers of the request's DVR: for vodFilterType "myRentals" its "rental" offers, of the
     * request's objectIdAndType ids (all when it names none); as their ids when the request asks
     * for an idSequence, else as an "offerList".
     */
    private ObjectNode vodOffers(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        if (!"myRentals".equals(request.path("vodFilterType").asText())) {
            return error("unsupportedRequest", "vodOfferSearch vodFilterType " + request.path("vodFilterType").asText());
        }
        boolean ids = "idSequence".equals(request.path("format").asText());
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", ids ? "idSequence" : "offerList");
        ArrayNode items = reply.putArray(ids ? "objectIdAndType" : "offer");
        for (JsonNode offer : dvr.path("rental")) {
            if (listed(request.path("objectIdAndType"), offer.path("objectIdAndType"))) {
                if (ids) {
                    items.add(offer.path("objectIdAndType").asLong());
                } else {
                    items.add(offer);
                }
            }
        }
        return reply;
    }

    /** True when the request names no credited person, or the item credits one of them. */
    private static boolean credited(JsonNode item, JsonNode credits) {
        if (credits.size() == 0) {
            return true;
        }
        for (JsonNode wanted : credits) {
            for (JsonNode credit : item.path("credit")) {
                if (credit.path("personId").asText().equals(wanted.path("personId").asText())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A search with groupBy answers "xGroupList": one "xGroup" per value of the field (the item's
     * own, else its channel's), in order of first appearance, with the count and the first item
     * as the example.
     */
    private static ObjectNode grouped(String collection, ArrayNode items, String field) {
        Map<String, ObjectNode> groups = new LinkedHashMap<String, ObjectNode>();
        for (JsonNode item : items) {
            JsonNode value = item.has(field) ? item.path(field) : item.path("channel").path(field);
            ObjectNode group = groups.get(value.asText());
            if (group == null) {
                group = JSON.createObjectNode();
                group.put("type", collection + "Group");
                group.put("count", 0);
                group.set("example", item);
                groups.put(value.asText(), group);
            }
            group.put("count", group.path("count").asInt() + 1);
        }
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", collection + "GroupList");
        reply.putArray(collection + "Group").addAll(groups.values());
        return reply;
    }

    /** A key of the remote control: kept, in order, in the data's "keyEvent" list. */
    private ObjectNode keyEvent(ObjectNode request) {
        ArrayNode keys = data.has("keyEvent") ? (ArrayNode) data.get("keyEvent") : data.putArray("keyEvent");
        ObjectNode key = keys.addObject();
        key.put("event", request.path("event").asText());
        if (request.has("value")) {
            key.put("value", request.path("value").asInt());
        }
        return success();
    }

    /** The features the request names, from the "feature" list of its DVR, else the top level. */
    private ObjectNode features(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        JsonNode source = dvr != null && dvr.has("feature") ? dvr : data;
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "featureList");
        ArrayNode items = reply.putArray("feature");
        for (JsonNode item : source.path("feature")) {
            for (JsonNode name : request.path("featureName")) {
                if (name.asText().equals(item.path("feature").asText())) {
                    items.add(item);
                }
            }
        }
        return reply;
    }

    /**
     * The guide: from the DVR's "channel" lineup, ordered by number, the request's count of rows
     * from its anchor channel on; each row holds the channel and the top-level "offer" items on
     * that channel that start before maxStartTime and end after minEndTime (GMT times).
     */
    private ObjectNode gridRows(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        List<JsonNode> channels = new ArrayList<JsonNode>();
        for (JsonNode channel : dvr.path("channel")) {
            channels.add(channel);
        }
        channels.sort((x, y) -> Double.compare(x.path("channelNumber").asDouble(), y.path("channelNumber").asDouble()));
        String anchor = request.path("anchorChannelIdentifier").path("channelNumber").asText(null);
        int count = request.path("count").asInt(channels.size());
        long minEnd = time(request.path("minEndTime").asText(null), Long.MIN_VALUE);
        long maxStart = time(request.path("maxStartTime").asText(null), Long.MAX_VALUE);
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "gridRowList");
        ArrayNode rows = reply.putArray("gridRow");
        boolean started = anchor == null;
        for (JsonNode channel : channels) {
            started |= channel.path("channelNumber").asText().equals(anchor);
            if (!started || rows.size() >= count) {
                continue;
            }
            ObjectNode row = rows.addObject();
            row.put("type", "gridRow");
            row.set("channel", channel);
            ArrayNode offers = row.putArray("offer");
            for (JsonNode offer : data.path("offer")) {
                long start = time(offer.path("startTime").asText(), 0);
                long end = start + 1000L * offer.path("duration").asLong();
                if (offer.path("channel").path("channelNumber").asText().equals(channel.path("channelNumber").asText())
                        && start < maxStart && end > minEnd) {
                    offers.add(offer);
                }
            }
        }
        return reply;
    }

    /**
     * The DVR's "recording" items in any of the request's states and with any of its
     * objectIdAndType ids (all when it names none), filtered by its plain fields; as their ids
     * when the request asks for an idSequence; with their top-level content as the note
     * contentForContentId when it asks for levelOfDetail "high". A DVR with "connected": false
     * answers an error.
     */
    private ObjectNode recordings(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        if (!dvr.path("connected").asBoolean(true)) {
            // a DVR off the service takes no requests
            return error("middlemindError", "the DVR is not connected");
        }
        boolean ids = "idSequence".equals(request.path("format").asText());
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", ids ? "idSequence" : "recordingList");
        ArrayNode items = reply.putArray(ids ? "objectIdAndType" : "recording");
        for (JsonNode recording : dvr.path("recording")) {
            if (listed(request.path("state"), recording.path("state"))
                    && listed(request.path("objectIdAndType"), recording.path("objectIdAndType"))
                    && matches(recording, request)) {
                if (ids) {
                    items.add(recording.path("objectIdAndType").asLong());
                } else if ("high".equals(request.path("levelOfDetail").asText())) {
                    // in full detail a recording carries its content, when the service holds it
                    ObjectNode full = recording.deepCopy();
                    attach(full, "contentForContentId", "content", "contentId", recording.path("contentId").asText(null));
                    items.add(full);
                } else {
                    items.add(recording);
                }
            }
        }
        return reply;
    }

    /**
     * Keyword search: the top-level items of the request's includeUnifiedItemType collections
     * ("collection", "content", "person") with a word of their title (or name) that starts with
     * the keyword, written "\"word*\"", up to the request's count.
     */
    private ObjectNode unifiedItems(ObjectNode request) {
        String keyword = request.path("keyword").asText().replace("\"", "").replace("*", "").trim().toLowerCase();
        int count = request.path("count").asInt(Integer.MAX_VALUE);
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "unifiedItemList");
        ArrayNode items = reply.putArray("unifiedItem");
        for (JsonNode kind : request.path("includeUnifiedItemType")) {
            for (JsonNode item : data.path(kind.asText())) {
                String words = " " + (item.path("title").asText("") + " " + item.path("first").asText("") + " "
                        + item.path("last").asText("")).toLowerCase();
                if (!keyword.isEmpty() && words.contains(" " + keyword) && items.size() < count) {
                    items.add(item);
                }
            }
        }
        return reply;
    }

    /** The top-level "mix" items with the request's rootTitle and entryPoint, and of its mixIds. */
    private ObjectNode mixes(ObjectNode request) {
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "mixList");
        ArrayNode items = reply.putArray("mix");
        for (JsonNode mix : data.path("mix")) {
            if (same(request, mix, "rootTitle") && same(request, mix, "entryPoint")
                    && listed(request.path("mixId"), mix.path("mixId"))) {
                items.add(mix);
            }
        }
        return reply;
    }

    /**
     * The top-level "mixMapping" items under the request's parentMixIds (or under the mixes of
     * its parentEntryPoint), or of its mixMappingIds, by displayRank, from offset up to count. Each
     * carries the mix, collection, content and offer it points to, as the notes the app asks for.
     */
    private ObjectNode mixMappings(ObjectNode request) {
        List<String> parents = new ArrayList<String>();
        for (JsonNode id : request.path("parentMixId")) {
            parents.add(id.asText());
        }
        if (request.has("parentEntryPoint")) {
            for (JsonNode mix : data.path("mix")) {
                if (mix.path("entryPoint").asText().equals(request.path("parentEntryPoint").asText())) {
                    parents.add(mix.path("mixId").asText());
                }
            }
        }
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode mapping : data.path("mixMapping")) {
            if (parents.contains(mapping.path("parentMixId").asText())
                    || (request.has("mixMappingId") && listed(request.path("mixMappingId"), mapping.path("mixMappingId")))) {
                found.add(mapping);
            }
        }
        found.sort((x, y) -> Integer.compare(x.path("displayRank").asInt(), y.path("displayRank").asInt()));
        int offset = request.path("offset").asInt(0);
        int count = request.path("count").asInt(Integer.MAX_VALUE);
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "mixMappingList");
        ArrayNode items = reply.putArray("mixMapping");
        for (int i = offset; i < found.size() && items.size() < count; i++) {
            ObjectNode mapping = found.get(i).deepCopy();
            attach(mapping, "childMix", "mix", "mixId", mapping.path("childMixId").asText(null));
            attach(mapping, "collectionForCollectionId", "collection", "collectionId", mapping.path("collectionId").asText(null));
            attach(mapping, "contentForContentId", "content", "contentId", mapping.path("contentId").asText(null));
            attach(mapping, "offerForOfferId", "offer", "offerId", mapping.path("offerId").asText(null));
            items.add(mapping);
        }
        return reply;
    }

    /** Puts under the name the top-level item of the collection whose key field has the id. */
    private void attach(ObjectNode target, String name, String collection, String key, String id) {
        if (id == null) {
            return;
        }
        for (JsonNode item : data.path(collection)) {
            if (item.path(key).asText().equals(id)) {
                target.set(name, item);
                return;
            }
        }
    }

    /** True when the request does not name the field, or the item has the same value in it. */
    private static boolean same(ObjectNode request, JsonNode item, String field) {
        return !request.has(field) || request.path(field).asText().equals(item.path(field).asText());
    }

    /** True when the list is absent or empty, or holds the value. */
    private static boolean listed(JsonNode list, JsonNode value) {
        if (list.size() == 0) {
            return true;
        }
        for (JsonNode item : list) {
            if (item.asText().equals(value.asText())) {
                return true;
            }
        }
        return false;
    }

    /** A time of the protocol ("yyyy-MM-dd HH:mm:ss", GMT) in milliseconds, or the default. */
    private static long time(String text, long otherwise) {
        if (text == null || text.isEmpty()) {
            return otherwise;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(text).getTime();
        } catch (java.text.ParseException e) {
            return otherwise;
        }
    }

    /**
     * A Season Pass, WishList or single recording: the request, less its type, becomes a
     * "subscription" of its DVR (else of the top level) with a new subscriptionId and the title of
     * the top-level "collection" its idSetSource names; a single offer
     * (idSetSource singleOfferSource) also becomes a scheduled "recording" of the DVR, with the
     * title, channel and start time of that top-level "offer". A DVR with "connected": false
     * refuses (bodyNotConnectedError); a single offer in conflict (see conflicts) is scheduled only
     * with ignoreConflicts, cancelling the losing recording, and the reply names the conflicts;
     * a subscriptionId the DVR holds is changed in place.
     */
    private ObjectNode subscribe(ObjectNode request) {
        ObjectNode owner = data;
        if (request.has("bodyId")) {
            owner = dvr(request.path("bodyId").asText());
            if (owner == null) {
                return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
            }
        }
        if (!owner.path("connected").asBoolean(true)) {
            // a DVR off the service takes no requests
            ObjectNode refused = error("middlemindError", "the DVR is not connected");
            refused.putObject("cause").put("type", "middlemindErrorCause").put("code", "bodyNotConnectedError");
            return refused;
        }
        JsonNode single = request.path("idSetSource");
        ObjectNode conflicts = owner != data && single.path("type").asText().equals("singleOfferSource")
                ? conflicts(owner, single.path("offerId").asText()) : null;
        if (conflicts != null && !request.path("ignoreConflicts").asBoolean(false)) {
            // nothing is scheduled: the app asks again with ignoreConflicts
            ObjectNode reply = JSON.createObjectNode();
            reply.put("type", "subscribeResult");
            reply.set("conflicts", conflicts);
            return reply;
        }
        if (conflicts != null) {
            for (JsonNode recording : owner.path("recording")) {
                if (recording.path("offerId").asText().equals(conflicts.path("willCancel").get(0).path("losingOffer").get(0).path("offerId").asText())) {
                    ((ObjectNode) recording).put("state", "cancelled");
                }
            }
        }
        for (JsonNode held : owner.path("subscription")) {
            if (held.path("subscriptionId").asText().equals(request.path("subscriptionId").asText(null))) {
                // naming a Season Pass the DVR holds changes that pass in place, keeping its priority
                ((ObjectNode) held).setAll(request.deepCopy());
                ((ObjectNode) held).put("type", "subscription");
                ObjectNode changed = JSON.createObjectNode();
                changed.put("type", "subscribeResult");
                changed.set("subscription", held);
                return changed;
            }
        }
        ArrayNode held = owner.withArray("subscription");
        for (int i = 0; i < held.size() && request.has("subscriptionId"); i++) {
            if (held.get(i).path("subscriptionId").asText().equals(request.path("subscriptionId").asText())) {
                // a change of a subscription it holds: replaced under the same id
                ObjectNode changed = request.deepCopy();
                changed.put("type", "subscription");
                changed.set("objectIdAndType", held.get(i).path("objectIdAndType"));
                changed.set("title", held.get(i).path("title"));
                held.set(i, changed);
                ObjectNode reply = JSON.createObjectNode();
                reply.put("type", "subscribeResult");
                reply.set("subscription", changed);
                return reply;
            }
        }
        int next = nextObjectId++;
        ObjectNode subscription = request.deepCopy();
        subscription.put("type", "subscription");
        subscription.put("subscriptionId", "tivo:sb." + next);
        subscription.put("objectIdAndType", next);
        for (JsonNode collection : data.path("collection")) {
            if (collection.path("collectionId").asText().equals(request.path("idSetSource").path("collectionId").asText())) {
                subscription.set("title", collection.path("title"));
            }
        }
        (owner.has("subscription") ? (ArrayNode) owner.get("subscription") : owner.putArray("subscription")).add(subscription);
        JsonNode source = request.path("idSetSource");
        if (source.path("type").asText().equals("singleOfferSource")) {
            ObjectNode recording = JSON.createObjectNode();
            recording.put("type", "recording");
            recording.put("recordingId", "tivo:rc." + next);
            recording.put("objectIdAndType", next);
            recording.put("state", "scheduled");
            recording.put("subscriptionId", "tivo:sb." + next);
            recording.put("offerId", source.path("offerId").asText());
            recording.put("contentId", source.path("contentId").asText());
            for (JsonNode offer : data.path("offer")) {
                if (offer.path("offerId").asText().equals(source.path("offerId").asText())) {
                    for (String field : new String[] {"collectionId", "title", "subtitle", "startTime", "duration", "channel"}) {
                        if (offer.has(field)) {
                            recording.set(field, offer.get(field));
                        }
                    }
                }
            }
            (owner.has("recording") ? (ArrayNode) owner.get("recording") : owner.putArray("recording")).add(recording);
        }
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", "subscribeResult");
        reply.set("subscription", subscription);
        if (conflicts != null) {
            // what the new recording cancelled
            reply.set("conflicts", conflicts);
        }
        return reply;
    }

    /**
     * The DVR (bodyId, else the BodyId header's) opens the screen the request names: the request,
     * less its type, becomes the DVR's "uiNavigation" (the last one is what the TV shows).
     */
    private ObjectNode navigate(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText(String.valueOf(HEADER_BODY_ID.get())));
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        ObjectNode shown = request.deepCopy();
        shown.remove("type");
        dvr.withArray("uiNavigation").add(shown);
        return success();
    }

    /**
     * Conflicts of a single offer on a DVR: when as many scheduled recordings (of other offers) overlap
     * the offer's airing as the DVR has tuners ("tuners", else 2), the one that starts last is
     * cancelled for the offer ("willCancel"; losingOffer from the recording, winningOffer and
     * willGet the offer). Null without conflicts.
     */
    private ObjectNode conflicts(ObjectNode dvr, String offerId) {
        JsonNode offer = null;
        for (JsonNode each : data.path("offer")) {
            if (each.path("offerId").asText().equals(offerId)) {
                offer = each;
            }
        }
        long start = offer == null ? -1 : time(offer.path("startTime").asText(), -1);
        if (start < 0) {
            return null;
        }
        long end = start + offer.path("duration").asLong() * 1000;
        List<JsonNode> overlapping = new ArrayList<JsonNode>();
        for (JsonNode recording : dvr.path("recording")) {
            long from = time(recording.path("startTime").asText(), -1);
            if (recording.path("state").asText().equals("scheduled") && !recording.path("offerId").asText().equals(offerId) && from >= 0 && from < end
                    && from + recording.path("duration").asLong() * 1000 > start) {
                overlapping.add(recording);
            }
        }
        if (overlapping.size() < dvr.path("tuners").asInt(2)) {
            return null;
        }
        JsonNode loser = overlapping.get(0);
        for (JsonNode recording : overlapping) {
            if (time(recording.path("startTime").asText(), -1) > time(loser.path("startTime").asText(), -1)) {
                loser = recording;
            }
        }
        ObjectNode losing = JSON.createObjectNode();
        losing.put("type", "offer");
        for (String field : new String[] {"offerId", "contentId", "collectionId", "title", "subtitle", "startTime", "duration", "channel"}) {
            if (loser.has(field)) {
                losing.set(field, loser.get(field));
            }
        }
        ObjectNode conflicts = JSON.createObjectNode();
        conflicts.put("type", "subscriptionConflicts");
        ObjectNode conflict = conflicts.putArray("willCancel").addObject();
        conflict.put("type", "conflict");
        conflict.putArray("losingOffer").add(losing);
        conflict.putArray("winningOffer").add(offer);
        conflicts.putArray("willGet").add(offer);
        return conflicts;
    }

    private static boolean matches(JsonNode item, ObjectNode request) {
        for (Iterator<Map.Entry<String, JsonNode>> it = request.fields(); it.hasNext();) {
            Map.Entry<String, JsonNode> field = it.next();
            String name = field.getKey();
            if (field.getValue().isArray() && item.has(name) && item.path(name).isValueNode()
                    && field.getValue().size() > 0 && field.getValue().get(0).isValueNode()) {
                // a list of ids or values: the item's value must be one of them
                if (!listed(field.getValue(), item.path(name))) {
                    return false;
                }
                continue;
            }
            if (name.equals("type") || name.equals("bodyId") || !field.getValue().isValueNode() || !item.has(name)) {
                continue;
            }
            if (!item.path(name).asText().equals(field.getValue().asText())) {
                return false;
            }
        }
        return true;
    }

    /**
     * My Shows: the folder items of the DVR ("recordingFolderItem"), the top level or those of the
     * folder parentRecordingFolderItemId (flatten: every item that is not a folder), ordered by
     * orderBy; as an "idSequence" of their objectIdAndType, or, for listed objectIdAndType, as a
     * "recordingFolderItemList" with the note recordingForChildRecordingId filled in.
     */
    private ObjectNode folderItems(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        if (!dvr.path("connected").asBoolean(true)) {
            // a DVR off the service takes no requests
            return error("middlemindError", "the DVR is not connected");
        }
        boolean listedIds = request.path("objectIdAndType").size() > 0;
        String parent = request.path("parentRecordingFolderItemId").asText("");
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode item : dvr.path("recordingFolderItem")) {
            boolean inFolder = request.path("flatten").asBoolean(false) ? !item.has("folderItemCount")
                    : parent.equals(item.path("parentRecordingFolderItemId").asText(""));
            if (listed(request.path("objectIdAndType"), item.path("objectIdAndType")) && (listedIds || inFolder)) {
                found.add(item);
            }
        }
        ordered(found, request.path("orderBy"));
        ObjectNode reply = JSON.createObjectNode();
        if (!listedIds && "idSequence".equals(request.path("format").asText())) {
            reply.put("type", "idSequence");
            ArrayNode ids = reply.putArray("objectIdAndType");
            for (JsonNode item : found) {
                ids.add(item.path("objectIdAndType").asLong());
            }
            return reply;
        }
        reply.put("type", "recordingFolderItemList");
        ArrayNode items = reply.putArray("recordingFolderItem");
        for (JsonNode item : found) {
            ObjectNode copy = (ObjectNode) item.deepCopy();
            for (JsonNode recording : dvr.path("recording")) {
                if (recording.path("recordingId").asText().equals(item.path("childRecordingId").asText())) {
                    copy.set("recordingForChildRecordingId", recording);
                }
            }
            items.add(copy);
        }
        return reply;
    }

    /**
     * The episodes of a show on the account's online services, as My Shows' online tab opens one:
     * the "content" of the request's collectionId, as a "contentList" ordered by orderBy.
     */
    private ObjectNode previewPaneContent(ObjectNode request) {
        ObjectNode reply = search("content", request);
        List<JsonNode> found = new ArrayList<JsonNode>();
        for (JsonNode item : reply.path("content")) {
            found.add(item);
        }
        ordered(found, request.path("orderBy"));
        reply.putArray("content").addAll(found);
        return reply;
    }

    /** Sorts by the first orderBy field, "-field" descending. */
    private static void ordered(List<JsonNode> items, JsonNode orderBy) {
        if (orderBy.size() == 0) {
            return;
        }
        final String key = orderBy.get(0).asText().replaceFirst("^-", "");
        final int sign = orderBy.get(0).asText().startsWith("-") ? -1 : 1;
        java.util.Collections.sort(items, new java.util.Comparator<JsonNode>() {
            public int compare(JsonNode a, JsonNode b) {
                return sign * a.path(key).asText().compareToIgnoreCase(b.path(key).asText());
            }
        });
    }

    /**
     * Sets the state of the listed recordings of the DVR; a deleted one also leaves My Shows: its
     * folder item goes, and its folder when that is left empty.
     */
    private ObjectNode recordingUpdate(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        for (JsonNode id : request.path("recordingId")) {
            for (JsonNode recording : dvr.path("recording")) {
                if (recording.path("recordingId").asText().equals(id.asText()) && request.has("state")) {
                    ((ObjectNode) recording).put("state", request.path("state").asText());
                }
            }
            if (!"deleted".equals(request.path("state").asText())) {
                continue;
            }
            for (Iterator<JsonNode> it = dvr.path("recordingFolderItem").iterator(); it.hasNext();) {
                JsonNode item = it.next();
                if (!item.path("childRecordingId").asText().equals(id.asText())) {
                    continue;
                }
                it.remove();
                for (Iterator<JsonNode> folders = dvr.path("recordingFolderItem").iterator(); folders.hasNext();) {
                    ObjectNode folder = (ObjectNode) folders.next();
                    if (folder.path("recordingFolderItemId").asText().equals(item.path("parentRecordingFolderItemId").asText())) {
                        folder.put("folderItemCount", folder.path("folderItemCount").asInt() - 1);
                        if (folder.path("folderItemCount").asInt() <= 0) {
                            folders.remove();
                        }
                    }
                }
                break;
            }
        }
        return success();
    }

    /**
     * The Season Passes of the DVR ("subscription", in priority order; bodyId "-" is the signed-in
     * account's first DVR), as an "idSequence" or, for listed objectIdAndType, a "subscriptionList".
     */
    private ObjectNode subscriptions(ObjectNode request, String[] session) {
        String bodyId = request.path("bodyId").asText();
        if (bodyId.equals("-")) {
            bodyId = session[0];
            for (JsonNode account : data.path("accounts")) {
                if (account.path("username").asText().equals(session[0])) {
                    bodyId = account.path("dvrs").path(0).asText();
                }
            }
        }
        ObjectNode dvr = dvr(bodyId);
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + bodyId);
        }
        boolean ids = "idSequence".equals(request.path("format").asText());
        ObjectNode reply = JSON.createObjectNode();
        reply.put("type", ids ? "idSequence" : "subscriptionList");
        ArrayNode items = reply.putArray(ids ? "objectIdAndType" : "subscription");
        for (JsonNode subscription : dvr.path("subscription")) {
            if (listed(request.path("objectIdAndType"), subscription.path("objectIdAndType"))
                    && (!request.has("collectionId") || request.path("collectionId").asText()
                            .equals(subscription.path("idSetSource").path("collectionId").asText()))) {
                if (ids) {
                    items.add(subscription.path("objectIdAndType").asLong());
                } else {
                    items.add(subscription);
                }
            }
        }
        return reply;
    }

    /** Puts the DVR's Season Passes in the order of the request's subscriptionId(V2) list. */
    private ObjectNode reprioritize(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null || !dvr.has("subscription")) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        JsonNode order = request.has("subscriptionIdV2") ? request.path("subscriptionIdV2") : request.path("subscriptionId");
        List<JsonNode> now = new ArrayList<JsonNode>();
        for (JsonNode id : order) {
            for (JsonNode subscription : dvr.path("subscription")) {
                if (subscription.path("subscriptionId").asText().equals(id.asText())) {
                    now.add(subscription);
                }
            }
        }
        for (JsonNode subscription : dvr.path("subscription")) {
            if (!now.contains(subscription)) {
                now.add(subscription);
            }
        }
        dvr.putArray("subscription").addAll(now);
        return success();
    }

    /** Removes the Season Pass subscriptionId from its DVR. */
    private ObjectNode unsubscribe(ObjectNode request) {
        ObjectNode dvr = dvr(request.path("bodyId").asText());
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + request.path("bodyId").asText());
        }
        for (Iterator<JsonNode> it = dvr.path("subscription").iterator(); it.hasNext();) {
            if (it.next().path("subscriptionId").asText().equals(request.path("subscriptionId").asText())) {
                it.remove();
                return success();
            }
        }
        return error("invalidParameter", "unknown subscriptionId " + request.path("subscriptionId").asText());
    }

    /** Keeps the app's log entries (analytics events) with the DVR its message header names. */
    private ObjectNode logDataWrite(ObjectNode request) {
        ObjectNode dvr = dvr(String.valueOf(HEADER_BODY_ID.get()));
        if (dvr == null) {
            return error("invalidParameter", "unknown bodyId " + HEADER_BODY_ID.get());
        }
        ArrayNode kept = dvr.has("logData") ? (ArrayNode) dvr.get("logData") : dvr.putArray("logData");
        for (JsonNode entry : request.path("logData")) {
            kept.add(entry);
        }
        return success();
    }

    /** The DVR's first pending tuner conflict as the event the registration reports; null: none yet. */
    private ObjectNode tunerConflict(String[] session) {
        ObjectNode dvr = dvr(session[0]);
        if (dvr == null || dvr.path("tunerConflict").size() == 0) {
            return null;
        }
        ObjectNode event = ((ObjectNode) dvr.path("tunerConflict").get(0)).deepCopy();
        event.put("type", "tunerConflictEvent");
        return event;
    }

    /**
     * Ends the named conflict: each task to cancel (by tunerIndexId) is dropped; a cancelled
     * recording task stops that recording (state "complete"), a cancelled channel change leaves the
     * channel as it is.
     */
    private ObjectNode tunerConflictResolve(ObjectNode request, String[] session) {
        ObjectNode dvr = dvr(session[0]);
        if (dvr == null) {
            return error("invalidParameter", "no DVR for this session");
        }
        for (Iterator<JsonNode> it = dvr.path("tunerConflict").iterator(); it.hasNext();) {
            JsonNode conflict = it.next();
            if (!conflict.path("conflictIdentifier").asText().equals(request.path("conflictIdentifier").asText())) {
                continue;
            }
            for (JsonNode cancel : request.path("tunerTaskToCancel")) {
                for (JsonNode task : conflict.path("tunerTask")) {
                    if (task.path("tunerIndexId").asInt() != cancel.asInt() || !task.has("recording")) {
                        continue;
                    }
                    for (JsonNode recording : dvr.path("recording")) {
                        if (recording.path("recordingId").asText().equals(task.path("recording").path("recordingId").asText())) {
                            ((ObjectNode) recording).put("state", "complete");
                        }
                    }
                }
            }
            it.remove();
            return success();
        }
        return error("invalidParameter", "unknown conflictIdentifier " + request.path("conflictIdentifier").asText());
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
