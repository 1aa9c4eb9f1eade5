/*
 * Stand-in for the cable operator's TV-everywhere login service (AlteRex), which can't be had
 * here: plain HTTP on a loopback port, XML as the app's login client sends and reads it. It is not
 * part of the app.
 *
 *   POST {base}login/  <tve-login-request> caDeviceId, username, password, mobileDevice
 *        -> 200 <tve-login-response>, or 401 / 400 <error-info>
 *   GET  {base}account/{partnerCustomerId}/tsn/{tsn}/canIPlay?caDeviceId=..  (Authorization: play token)
 *        -> 200 <tve-canIPlay-response><canIPlay>..</canIPlay>, or 403 <error-info> (403003 play
 *        token, 403005 device, 403001 account or DVR)
 *
 * Its data are the accounts of the shared data (those with "domain":"alterex": username, password,
 * partnerCustomerId, tivoSerialNumber, the three entitlements, userFriendlyName). A login gives the
 * account a new domain token and play token and binds it to the CA device id it was sent; the
 * link stand-in accepts that domain token in bodyAuthenticate.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;

import static standin.StandInHttp.element;
import static standin.StandInHttp.param;
import static standin.StandInHttp.text;

public class TveLoginStandIn {
    private static final Pattern CAN_I_PLAY = Pattern.compile(".*/account/([^/]+)/tsn/([^/]+)/canIPlay");

    private final ObjectNode data;
    private final List<String> received = new ArrayList<String>();
    private HttpServer server;

    public TveLoginStandIn(ObjectNode data) {
        this.data = data;
    }

    public void start(int port) throws IOException {
        server = StandInHttp.start(port, this::serve);
    }

    public void stop() {
        server.stop(0);
    }

    /** "METHOD path?query" of each request, in order. */
    public synchronized List<String> getReceived() {
        return new ArrayList<String>(received);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        received.add(exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : ""));
        String[] reply;
        Matcher canIPlay = CAN_I_PLAY.matcher(path);
        try {
            if (exchange.getRequestMethod().equals("POST") && path.endsWith("/login/")) {
                reply = login(StandInHttp.xmlBody(exchange));
            } else if (exchange.getRequestMethod().equals("GET") && canIPlay.matches()) {
                reply = canIPlay(canIPlay.group(1), canIPlay.group(2), param(query, "caDeviceId"),
                        exchange.getRequestHeaders().getFirst("Authorization"));
            } else {
                reply = error(404, "404000", "No such resource: " + path);
            }
        } catch (Exception e) {
            reply = error(400, "400000", "Malformed request: " + e.getMessage());
        }
        StandInHttp.reply(exchange, Integer.parseInt(reply[0]), "application/xml", reply[1]);
    }

    private String[] login(Document request) {
        String username = text(request, "username");
        String password = text(request, "password");
        String caDeviceId = text(request, "caDeviceId");
        for (JsonNode account : data.path("accounts")) {
            if (account.path("domain").asText().equals("alterex")
                    && account.path("username").asText().equalsIgnoreCase(username)
                    && account.path("password").asText().equals(password)) {
                if (caDeviceId == null || caDeviceId.length() == 0) {
                    return error(400, "400002", "A CA device id is required");
                }
                ObjectNode a = (ObjectNode) account;
                a.put("domainToken", UUID.randomUUID().toString());
                a.put("playToken", UUID.randomUUID().toString());
                a.put("caDeviceId", caDeviceId);
                a.put("deviceType", text(request, "deviceType"));
                return new String[] {"200", "<tve-login-response>"
                        + element("tivoSerialNumber", a.path("tivoSerialNumber").asText())
                        + element("partnerCustomerId", a.path("partnerCustomerId").asText())
                        + element("streamingEntitled", a.path("streamingEntitled").asText())
                        + element("adultContentEntitled", a.path("adultContentEntitled").asText())
                        + element("transactionsEntitled", a.path("transactionsEntitled").asText())
                        + "<domainToken>" + element("domain", "alterex") + element("token", a.path("domainToken").asText())
                        + element("type", "tve") + "</domainToken>"
                        + element("userFriendlyName", a.path("userFriendlyName").asText())
                        + element("playToken", a.path("playToken").asText())
                        + "</tve-login-response>"};
            }
        }
        return error(401, "401001", "Wrong username or password");
    }

    private String[] canIPlay(String customerId, String tsn, String caDeviceId, String playToken) {
        for (JsonNode account : data.path("accounts")) {
            if (!account.path("domain").asText().equals("alterex")
                    || !account.path("partnerCustomerId").asText().equals(customerId)) {
                continue;
            }
            if (playToken == null || !playToken.equals(account.path("playToken").asText())) {
                return error(403, "403003", "Invalid play token");
            }
            if (caDeviceId == null || !caDeviceId.equals(account.path("caDeviceId").asText())) {
                return error(403, "403005", "Device not registered");
            }
            boolean ownDvr = false;
            for (JsonNode dvr : account.path("dvrs")) {
                ownDvr |= dvr.asText().equals(tsn);
            }
            if (!ownDvr) {
                return error(403, "403001", "The DVR is not on this account");
            }
            return new String[] {"200", "<tve-canIPlay-response>"
                    + element("canIPlay", String.valueOf(account.path("streamingEntitled").asBoolean()))
                    + "</tve-canIPlay-response>"};
        }
        return error(403, "403001", "Unknown account");
    }

    private static String[] error(int status, String code, String message) {
        return new String[] {String.valueOf(status), "<error-info>" + element("status", String.valueOf(status))
                + element("code", code) + element("message", message) + "</error-info>"};
    }
}
