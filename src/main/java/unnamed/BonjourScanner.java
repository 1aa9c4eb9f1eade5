/*
 * Scans for five _tcp.local. service types and reports resolved answers as ProbeResult objects to
 * a BonjourScanListener. start opens a shared static Session and registers this object for the
 * device type and a separate helper listener for each other type. On onOpen each of them asks the
 * session to resolve the service, and on onError each passes events with a TSN header to
 * handleBonjourService. That method decides the added flag with a TSN map that start and stop
 * clear.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

public class BonjourScanner implements DeviceSessionListener, SessionErrorListener {
    /**
     * Static so the helper listeners can reach it. Each start overwrites it, so only the latest
     * session is held.
     */
    static Session bonjourService = null;
    /**
     * TSNs marked added during the current scan. A TSN found here counts as known, so it is not
     * tested for reachability again.
     */
    private Map<String, Boolean> discoveredTsns = new HashMap();
    public BonjourScanListener listener;

    public BonjourScanner(BonjourScanListener l) {
        this.listener = l;
    }

    /**
     * If Session.connect returns null, no listeners are registered and the scan finds nothing, but
     * the TSN map is still cleared.
     */
    public void start(InetAddress host, final Context context) throws IOException {
        bonjourService = Session.connect(host, "MediaAppJMDNSIdName");
        this.discoveredTsns.clear();
        if (bonjourService != null) {
            bonjourService.addListener("_tivo-mindrpc._tcp.local.", new MindRpcBonjourListener(this));
            bonjourService.addListener("_tivo-device._tcp.local.", this);
            bonjourService.addListener("_tivo-videos._tcp.local.", new VideosBonjourListener(this));
            bonjourService.addListener("_tivo-remote._tcp.local.", new RemoteBonjourListener(this));
            bonjourService.addListener("_tivo-xcode._tcp.local.", new XCodeBonjourListener(this));
        }
    }

    public void onScanEnded() {
    }

    public void stop() {
        if (bonjourService != null) {
            bonjourService.removeListener("_tivo-device._tcp.local.", this);
            bonjourService.removeListener("_tivo-videos._tcp.local.", this);
            bonjourService.removeListener("_tivo-mindrpc._tcp.local.", this);
            bonjourService.removeListener("_tivo-xcode._tcp.local.", this);
            bonjourService.removeListener("_tivo-remote._tcp.local.", this);
            bonjourService.close();
            bonjourService.disconnect();
        }
        this.discoveredTsns.clear();
    }

    /**
     * The event is ignored unless all of these hold: a non-blank token, non-blank payload text, a
     * nonzero code and a non-blank TSN header. Example: an external-only listener sets added at
     * once. A TSN for which startsWithSeriesDigit is true counts as known, so unless added is
     * already true it stays unadded and no reachability test runs.
     */
    final void handleBonjourService(SessionEvent ev, boolean flagged, boolean isExternalServiceOnly) {
        String name = String.format("%s", ev.getToken());
        Payload rsp = ev.getPayload();
        if (name != null && name.trim().length() > 0 && rsp.getText() != null && rsp.getText().trim().length() > 0 && rsp.getCode() != 0 && rsp.getHeader("TSN") != null && rsp.getHeader("TSN").trim().length() > 0) {
            try {
                ProbeResult probe = new ProbeResult();
                String tsn = rsp.getHeader("TSN").trim();
                probe.setHostName(name.trim());
                probe.setFlagged(flagged);
                probe.setTsn(tsn);
                probe.setHostAddress(rsp.getText().trim());
                probe.setReachable(true);
                boolean added = isExternalServiceOnly || TivoSeriesUtils.isExternalTranscoder(tsn);
                boolean known = TivoSeriesUtils.startsWithSeriesDigit(tsn) || added || Boolean.TRUE.equals(this.discoveredTsns.get(tsn));
                // A device that is not otherwise known is only added when its host is reachable
                if (added || (!known && DiscoveryUtils.isHostReachable(rsp.getText()))) {
                    probe.setAdded(true);
                    this.discoveredTsns.put(tsn, Boolean.TRUE);
                }
                probe.setVerified(true);
                AppLogger.logError("BonjourScan", "Bonjour found: Name: %s TSN: %s", name.trim(), rsp.getHeader("TSN").trim());
                // The probe is reported whether or not it was marked added.
                this.listener.onDeviceFound(probe);
            } catch (Exception e) {
                AppLogger.logInfo("BonjourScan", e.toString());
            }
        }
    }

    /**
     * Asks the shared session to resolve the service just seen, using the event's host and token.
     */
    @Override
    public void onOpen(SessionEvent ev) {
        if (bonjourService != null && ev != null) {
            bonjourService.send(ev.getHost(), ev.getToken(), 1);
        }
    }

    @Override
    public void onTimeout(SessionEvent ev) {
    }

    @Override
    public void onClose(SessionEvent ev) {
    }

    /**
     * Events for the device type need a non-blank TSN. They are handled as flagged and not
     * external-only.
     */
    @Override
    public void onError(SessionEvent ev) {
        try {
            String tsn = ev.getPayload().getHeader("TSN");
            if (tsn == null || tsn.trim().length() <= 0) {
                return;
            }
            handleBonjourService(ev, true, false);
        } catch (Exception e) {
            AppLogger.logInfo("BonjourScan", e.toString());
        }
    }
}
