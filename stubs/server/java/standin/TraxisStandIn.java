/*
 * Stand-in for the cable operator's streaming session service (Traxis web sessions), which can't
 * be had here: plain HTTP on a loopback port, XML in the urn:eventis:traxisweb:1.0 names as the
 * app's session client sends and reads them. It is not part of the app.
 *
 *   POST traxis/web/Session/propset/all?CpeId={tsn}     <CreateSession> ChannelId | ContentId
 *        -> 200 <Session id><State>Active</State><Playlist><Channel>url</Channel> | <Asset ..>url</Asset></Playlist>
 *   PUT  traxis/web/Session/{id}/KeepAlive/props/State?Cpeid={tsn}   <KeepAliveNotification> TimeOffset, TrackId
 *        -> 200 <Session id><State>Active</State>
 *   POST traxis/web/Session/{id}?Cpeid={tsn}&METHOD=DELETE   <DeleteSession> TrackId, TimeOffset, SessionEndCode
 *        -> 200 <Session id><State>Deleted</State>
 *   GET  the url of an open session's channel or asset  -> 200 its HLS playlist (the player asks without CpeId)
 * Faults answer <Error><AdditionalInfo>..</AdditionalInfo></Error>: an unknown device, channel or
 * session, or more open sessions for a device than "maxSessionsPerDevice"
 * (EPolicyDenied.EConcurrency).
 *
 * Its data are the shared data's "traxis": {"maxSessionsPerDevice", "channels":[{channelId, url}],
 * "assets":[{contentId, url, allowPause...}]}; devices are the DVRs of the accounts with
 * "domain":"alterex". It keeps the sessions it opens in "traxis"."sessions" (id, cpeId, channelId
 * or contentId, state, timeOffset, trackId, keepAlives, sessionEndCode).
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

import static standin.StandInHttp.element;
import static standin.StandInHttp.param;
import static standin.StandInHttp.text;

public class TraxisStandIn {
    private static final Pattern SESSION = Pattern.compile(".*/traxis/web/Session/([^/]+)(/KeepAlive/props/State)?");

    private final ObjectNode traxis;
    private final ObjectNode data;
    private HttpServer server;
    private int nextId = 7001;

    public TraxisStandIn(ObjectNode data) {
        this.data = data;
        this.traxis = (ObjectNode) data.path("traxis");
    }

    public void start(int port) throws IOException {
        server = StandInHttp.start(port, this::serve);
    }

    public void stop() {
        server.stop(0);
    }

    /** The sessions opened so far, with what was last reported for each. */
    public synchronized ArrayNode getSessions() {
        return traxis.withArray("sessions").deepCopy();
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String method = exchange.getRequestMethod();
        String cpeId = param(query, "CpeId") != null ? param(query, "CpeId") : param(query, "Cpeid");
        String[] reply;
        if (method.equals("GET") && playlist(path) != null) {
            StandInHttp.reply(exchange, 200, "application/vnd.apple.mpegurl", playlist(path));
            return;
        }
        try {
            Document body = StandInHttp.xmlBody(exchange);
            Matcher session = SESSION.matcher(path);
            if (!knownDevice(cpeId)) {
                reply = error(403, "EPolicyDenied.EUnknownDevice: " + cpeId);
            } else if (method.equals("POST") && path.endsWith("/traxis/web/Session/propset/all")) {
                reply = create(cpeId, text(body, "ChannelId"), text(body, "ContentId"));
            } else if (session.matches() && method.equals("PUT") && session.group(2) != null) {
                reply = keepAlive(session(session.group(1), cpeId), body);
            } else if (session.matches() && method.equals("POST") && "DELETE".equals(param(query, "METHOD"))) {
                reply = delete(session(session.group(1), cpeId), body);
            } else {
                reply = error(404, "ENotFound: " + method + " " + path);
            }
        } catch (Exception e) {
            reply = error(400, "EBadRequest: " + e);
        }
        StandInHttp.reply(exchange, Integer.parseInt(reply[0]), "text/xml", reply[1]);
    }

    private String[] create(String cpeId, String channelId, String contentId) {
        int open = 0;
        for (JsonNode s : traxis.withArray("sessions")) {
            if (s.path("cpeId").asText().equals(cpeId) && s.path("state").asText().equals("Active")) {
                open++;
            }
        }
        if (open >= traxis.path("maxSessionsPerDevice").asInt()) {
            return error(403, "EPolicyDenied.EConcurrency: " + open + " sessions open on " + cpeId);
        }
        JsonNode item = find(channelId != null ? "channels" : "assets", channelId != null ? "channelId" : "contentId",
                channelId != null ? channelId : contentId);
        if (item == null) {
            return error(404, "ENotFound: " + (channelId != null ? "channel " + channelId : "content " + contentId));
        }
        ObjectNode s = traxis.withArray("sessions").addObject();
        s.put("id", String.valueOf(nextId++));
        s.put("cpeId", cpeId);
        s.put(channelId != null ? "channelId" : "contentId", channelId != null ? channelId : contentId);
        s.put("state", "Active");
        String playlist = channelId != null ? element("Channel", item.path("url").asText())
                : "<Asset AllowFastForward=\"" + item.path("allowFastForward").asBoolean() + "\" AllowRewind=\""
                + item.path("allowRewind").asBoolean() + "\" AllowPause=\"" + item.path("allowPause").asBoolean()
                + "\" AllowSkip=\"" + item.path("allowSkip").asBoolean() + "\">" + item.path("url").asText() + "</Asset>";
        return new String[] {"200", "<Session id=\"" + s.path("id").asText() + "\"><State>Active</State><Playlist>"
                + playlist + "</Playlist></Session>"};
    }

    private String[] keepAlive(ObjectNode s, Document body) {
        if (s == null || !s.path("state").asText().equals("Active")) {
            return error(404, "ENotFound: no open session");
        }
        s.put("timeOffset", text(body, "TimeOffset"));
        s.put("trackId", Integer.parseInt(text(body, "TrackId")));
        s.put("keepAlives", s.path("keepAlives").asInt() + 1);
        return new String[] {"200", "<Session id=\"" + s.path("id").asText() + "\"><State>Active</State></Session>"};
    }

    private String[] delete(ObjectNode s, Document body) {
        if (s == null || !s.path("state").asText().equals("Active")) {
            return error(404, "ENotFound: no open session");
        }
        s.put("state", "Deleted");
        s.put("timeOffset", text(body, "TimeOffset"));
        s.put("sessionEndCode", Integer.parseInt(text(body, "SessionEndCode")));
        return new String[] {"200", "<Session id=\"" + s.path("id").asText() + "\"><State>Deleted</State></Session>"};
    }

    /** The playlist of the channel or asset of an open session whose url has the path, or null. */
    private String playlist(String path) {
        for (JsonNode s : traxis.withArray("sessions")) {
            JsonNode item = s.has("channelId") ? find("channels", "channelId", s.path("channelId").asText()) : find("assets", "contentId", s.path("contentId").asText());
            if (s.path("state").asText().equals("Active") && item != null && java.net.URI.create(item.path("url").asText()).getPath().equals(path)) {
                return StandInHttp.playlist(s.path("id").asText());
            }
        }
        return null;
    }

    private ObjectNode session(String id, String cpeId) {
        for (JsonNode s : traxis.withArray("sessions")) {
            if (s.path("id").asText().equals(id) && s.path("cpeId").asText().equals(cpeId)) {
                return (ObjectNode) s;
            }
        }
        return null;
    }

    private JsonNode find(String collection, String field, String value) {
        for (JsonNode item : traxis.path(collection)) {
            if (item.path(field).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private boolean knownDevice(String cpeId) {
        for (JsonNode account : data.path("accounts")) {
            for (JsonNode dvr : account.path("dvrs")) {
                if (account.path("domain").asText().equals("alterex") && dvr.asText().equals(cpeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String[] error(int status, String info) {
        return new String[] {String.valueOf(status), "<Error>" + element("AdditionalInfo", info) + "</Error>"};
    }
}
