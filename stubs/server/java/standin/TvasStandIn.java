/*
 * Stand-in for the operator's TV anywhere streaming service (TVAS), which can't be had here: plain
 * HTTP on a loopback port, JSON as the app's TVAS client sends and reads it, every request with
 * HTTP Basic authentication of the account (username:password). It is not part of the app.
 *
 *   GET  {base}accounts/{vmAccountID}/devices?alias=..&drmType=..  -> 200 {"items":[{id, alias, aliases}]}
 *   POST {base}linear-streams  {accountId, profile, deviceId, serviceId}  -> 201 {id, url, location}
 *   POST {base}linear-streams/{id}/notification  {accountId, deviceId, location, type, timeOffset}  -> 202 the stream
 *   POST {base}linear-streams/{id}?deviceId=..&location=..  (X-HTTP-METHOD-OVERRIDE: DELETE)
 *        {accountId, timeOffset, code, description}  -> 200 the stream
 *   GET  the url of an open stream  -> 200 its HLS playlist (the player asks without credentials)
 *   GET  {page}/register?sig=..  -> 200 the device registration page (the app's WebView opens it
 *        without credentials): the signed device, registered, or a form that registers it
 *        (POST {page}/register sig=..); 403 for a query that does not decrypt, with the project's
 *        placeholder key (as the app's key tables hold it), to an account's and a device's data
 * Faults answer {code, message}: 401 wrong credentials, 403 another account or an unregistered
 * device, 404 unknown service or stream, 409 a second stream on a device.
 *
 * Its data are the accounts of the shared data with "domain":"virgin" (username, password,
 * saml.vmAccountID, "tvasDevices":[{id, alias, aliases:[{alias}]}]) and "tvasServices":[{serviceId,
 * url, location}]. It keeps the streams it opens in "tvasStreams" (id, accountId, deviceId,
 * serviceId, profile, state, timeOffset, notifications, code), and the devices it registers in the
 * account's "tvasDevices".
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static standin.StandInHttp.param;

public class TvasStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern DEVICES = Pattern.compile(".*/accounts/([^/]+)/devices");
    private static final Pattern STREAM = Pattern.compile(".*/linear-streams/([^/]+)(/notification)?");
    /** The project's placeholder key that signs the registration page's query. */
    private static final byte[] REGISTRATION_KEY = "project-sign-key".getBytes(StandardCharsets.UTF_8);

    private final ObjectNode data;
    private HttpServer server;
    private int nextId = 5001;

    public TvasStandIn(ObjectNode data) {
        this.data = data;
    }

    public void start(int port) throws IOException {
        server = StandInHttp.start(port, this::serve);
    }

    public void stop() {
        server.stop(0);
    }

    /** The streams opened so far, with what was last reported for each. */
    public synchronized ArrayNode getStreams() {
        return data.withArray("tvasStreams").deepCopy();
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        Object[] reply;
        try {
            JsonNode account = account(exchange.getRequestHeaders().getFirst("Authorization"));
            String method = exchange.getRequestMethod();
            if (path.endsWith("/register")) {
                Object[] page = register(method, param(method.equals("POST") ? StandInHttp.body(exchange) : query, "sig"));
                StandInHttp.reply(exchange, (Integer) page[0], "text/html", (String) page[1]);
                return;
            }
            Matcher devices = DEVICES.matcher(path);
            Matcher stream = STREAM.matcher(path);
            if (method.equals("GET") && playlist(path) != null) {
                StandInHttp.reply(exchange, 200, "application/vnd.apple.mpegurl", playlist(path));
                return;
            } else if (account == null) {
                reply = error(401, "Wrong username or password");
            } else if (method.equals("GET") && devices.matches()) {
                reply = devices(account, devices.group(1), param(query, "alias"));
            } else if (method.equals("POST") && path.endsWith("/linear-streams")) {
                reply = create(account, JSON.readTree(exchange.getRequestBody()));
            } else if (method.equals("POST") && stream.matches() && stream.group(2) != null) {
                reply = track(account, stream.group(1), JSON.readTree(exchange.getRequestBody()));
            } else if (method.equals("POST") && stream.matches()
                    && "DELETE".equals(exchange.getRequestHeaders().getFirst("X-HTTP-METHOD-OVERRIDE"))) {
                reply = delete(account, stream.group(1), param(query, "deviceId"), JSON.readTree(exchange.getRequestBody()));
            } else {
                reply = error(404, "No such resource: " + method + " " + path);
            }
        } catch (Exception e) {
            reply = error(400, "Malformed request: " + e);
        }
        StandInHttp.reply(exchange, (Integer) reply[0], "application/json", JSON.writeValueAsString(reply[1]));
    }

    /** The playlist of the open stream whose url has the path, or null. */
    private String playlist(String path) {
        for (JsonNode open : data.withArray("tvasStreams")) {
            if (open.path("state").asText().equals("open") && java.net.URI.create(open.path("url").asText()).getPath().equals(path)) {
                return StandInHttp.playlist(open.path("id").asText());
            }
        }
        return null;
    }

    private JsonNode account(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        for (JsonNode account : data.path("accounts")) {
            if (account.path("domain").asText().equals("virgin") && credentials.length == 2
                    && account.path("username").asText().equalsIgnoreCase(credentials[0])
                    && account.path("password").asText().equals(credentials[1])) {
                return account;
            }
        }
        return null;
    }

    private Object[] devices(JsonNode account, String accountId, String alias) {
        if (!accountId.equals(account.path("saml").path("vmAccountID").asText())) {
            return error(403, "Not your account: " + accountId);
        }
        ObjectNode collection = JSON.createObjectNode();
        ArrayNode items = collection.putArray("items");
        for (JsonNode device : account.path("tvasDevices")) {
            if (alias == null || hasAlias(device, alias)) {
                items.add(device);
            }
        }
        return new Object[] {200, collection};
    }

    private static boolean hasAlias(JsonNode device, String alias) {
        boolean match = alias.equals(device.path("alias").asText());
        for (JsonNode a : device.path("aliases")) {
            match |= a.path("alias").asText().equals(alias);
        }
        return match;
    }

    /**
     * The registration page of the signed query's device: a POST registers it with the account
     * (a new device known by the device's identifier); a GET shows it registered, or a form that
     * registers it.
     */
    private Object[] register(String method, String sig) {
        JsonNode registration = registration(sig);
        ObjectNode account = null;
        for (JsonNode a : data.path("accounts")) {
            if (registration != null && a.path("domain").asText().equals("virgin")
                    && a.path("saml").path("vmAccountID").asText().equals(registration.path("vmTvaAccountId").asText())) {
                account = (ObjectNode) a;
            }
        }
        String identifier = registration == null ? null : registration.path("deviceIdentifier").textValue();
        if (account == null || identifier == null || identifier.isEmpty()) {
            return new Object[] {403, "<html><body><p>Registration refused: the request is not signed for a device of an account.</p></body></html>"};
        }
        JsonNode device = null;
        for (JsonNode d : account.path("tvasDevices")) {
            if (hasAlias(d, identifier)) {
                device = d;
            }
        }
        if (device == null && method.equals("POST")) {
            ObjectNode added = account.withArray("tvasDevices").addObject();
            added.put("id", "dev-" + nextId++);
            added.put("alias", "Android phone");
            added.putArray("aliases").addObject().put("alias", identifier);
            device = added;
        }
        String body = device != null ? "<p>This phone is registered with your account as " + device.path("id").asText() + ".</p>"
                : "<p>Register this phone with your account to watch TV on it.</p><form method=\"post\" action=\"register\">"
                + "<input type=\"hidden\" name=\"sig\" value=\"" + sig + "\"><input type=\"submit\" value=\"Register\"></form>";
        return new Object[] {200, "<html><body>" + body + "</body></html>"};
    }

    /** The registration data of the query, decrypted with the placeholder key, or null. */
    private static JsonNode registration(String sig) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(REGISTRATION_KEY, "AES"));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(sig)), StandardCharsets.UTF_8);
            // the app pads the JSON to whole blocks
            return JSON.readTree(json.replaceAll("[\\x00 ]+$", ""));
        } catch (Exception e) {
            return null;
        }
    }

    private Object[] create(JsonNode account, JsonNode request) {
        if (!request.path("accountId").asText().equals(account.path("saml").path("vmAccountID").asText())) {
            return error(403, "Not your account: " + request.path("accountId").asText());
        }
        if (!registered(account, request.path("deviceId").asText())) {
            return error(403, "Device not registered: " + request.path("deviceId").asText());
        }
        JsonNode service = null;
        for (JsonNode s : data.path("tvasServices")) {
            if (s.path("serviceId").asText().equals(request.path("serviceId").asText())) {
                service = s;
            }
        }
        if (service == null) {
            return error(404, "Unknown service: " + request.path("serviceId").asText());
        }
        for (JsonNode open : data.withArray("tvasStreams")) {
            if (open.path("deviceId").asText().equals(request.path("deviceId").asText()) && open.path("state").asText().equals("open")) {
                return error(409, "A stream is already open on this device");
            }
        }
        ObjectNode stream = data.withArray("tvasStreams").addObject();
        stream.put("id", "ls-" + nextId++);
        stream.put("url", service.path("url").asText());
        stream.put("location", service.path("location").asText());
        stream.put("accountId", request.path("accountId").asText());
        stream.put("deviceId", request.path("deviceId").asText());
        stream.put("serviceId", request.path("serviceId").asText());
        stream.put("profile", request.path("profile").asText());
        stream.put("state", "open");
        ObjectNode created = JSON.createObjectNode();
        created.put("id", stream.path("id").asText());
        created.put("url", stream.path("url").asText());
        created.put("location", stream.path("location").asText());
        return new Object[] {201, created};
    }

    private Object[] track(JsonNode account, String id, JsonNode request) {
        ObjectNode stream = stream(account, id, request.path("deviceId").asText());
        if (stream == null) {
            return error(404, "No open stream " + id + " on this device");
        }
        stream.put("timeOffset", request.path("timeOffset").asInt());
        stream.put("notifications", stream.path("notifications").asInt() + 1);
        return new Object[] {202, stream};
    }

    private Object[] delete(JsonNode account, String id, String deviceId, JsonNode request) {
        ObjectNode stream = stream(account, id, deviceId);
        if (stream == null) {
            return error(404, "No open stream " + id + " on this device");
        }
        stream.put("state", "closed");
        stream.put("timeOffset", request.path("timeOffset").asInt());
        stream.put("code", request.path("code").asInt());
        return new Object[] {200, stream};
    }

    private ObjectNode stream(JsonNode account, String id, String deviceId) {
        for (JsonNode s : data.withArray("tvasStreams")) {
            if (s.path("id").asText().equals(id) && s.path("deviceId").asText().equals(deviceId)
                    && s.path("accountId").asText().equals(account.path("saml").path("vmAccountID").asText())
                    && s.path("state").asText().equals("open")) {
                return (ObjectNode) s;
            }
        }
        return null;
    }

    private static boolean registered(JsonNode account, String deviceId) {
        for (JsonNode device : account.path("tvasDevices")) {
            if (device.path("id").asText().equals(deviceId)) {
                return true;
            }
        }
        return false;
    }

    private static Object[] error(int code, String message) {
        ObjectNode error = JSON.createObjectNode();
        error.put("code", code);
        error.put("message", message);
        return new Object[] {code, error};
    }
}
