/*
 * Coordinates device discovery: an IP scanner and a Bonjour scanner report results to
 * onDeviceFound, which merges repeated reports per TSN into pending maps and fills in friendly
 * names from the scanned-device database. saveDevice then receives each TSN once per kind until
 * reset. saveDevice writes the device to the database, appends an entry to the stored 'deviceList'
 * preference and notifies the listener. Most state is static and shared with ProbeStarter and
 * ProbeStopper, so ProbeStarter must have set context, database and SSID before results arrive.
 * endScan, reached through the scan timer, saves every pending result not yet reported.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public class BgManager implements BonjourScanListener {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile BgManager instance = null;
    private static DeviceListener listener;
    static ScannedDeviceDatabase database = null;
    static Context context = null;
    static IpScanner scanner = null;
    static BonjourScanner prober = null;
    public static List<String> seenTsns = new ArrayList<String>();
    /**
     * Keyed by host address; saveDevice puts port 1413 for every saved device, while mediaPorts
     * gets 31339 only for reachable ones.
     */
    public static Map<String, Integer> ports = new HashMap<String, Integer>();
    public static Set<String> savedTsns = new HashSet<String>();
    public static Map<String, Integer> mediaPorts = new HashMap<String, Integer>();
    public static List<String> namesList = new ArrayList<String>();
    /**
     * Only ever holds true, for TSNs whose series is a compatible TCD.
     */
    public static Map<String, Boolean> transcoderFlags = new HashMap<String, Boolean>();
    /**
     * Last value written to the 'deviceList' preference; saveDevice reloads it from preferences
     * before every append.
     */
    private static String deviceListCache = "";

    /**
     * Latest merged result per TSN, split by whether the result isAdded (transcoder) or not;
     * endScan reads these but only reset empties them.
     */
    public static Map<String, ProbeResult> pendingNonTrans = new HashMap<String, ProbeResult>();
    public static Map<String, ProbeResult> pendingTrans = new HashMap<String, ProbeResult>();
    /**
     * TSNs already passed to saveDevice, one set per kind, so each device is reported once until
     * reset.
     */
    public static Set<String> reportedNonTrans = new HashSet<String>();
    public static Set<String> reportedTrans = new HashSet<String>();

    /**
     * SSID read by ProbeStarter; it is stored with each saved device and used to look up known
     * addresses.
     */
    static String currentSsid = null;

    Timer scanTimer = null;
    WifiManager.MulticastLock multicastLock = null;

    private String pendingTsn = null;
    long probeStartTime = -1L;
    /**
     * Set by ProbeStarter, cleared by ProbeStopper or endScan; startScan will not start another
     * probe while it is true.
     */
    boolean scanning = false;

    public static BgManager getInstance() {
        if (instance == null) {
            synchronized (BgManager.class) {
                if (instance == null) {
                    instance = new BgManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each construction replaces the static scanner and prober, so all instances share the ones
     * built last.
     */
    public BgManager() {
        scanner = new IpScanner(this);
        prober = new BonjourScanner(this);
    }

    public static void setInstance(BgManager instance) {
        BgManager.instance = instance;
    }

    public void setListener(DeviceListener listener) {
        BgManager.listener = listener;
    }

    /**
     * Ends both scanners and empties all shared discovery state, including the reported sets, so
     * the next scan reports every device again; the stored 'deviceList' preference is left as it
     * is.
     */
    public void reset() {
        if (prober != null) {
            prober.onScanEnded();
        }

        if (scanner != null) {
            scanner.onScanFinished();
        }

        ports.clear();
        savedTsns.clear();
        namesList.clear();
        mediaPorts.clear();
        BgManager.seenTsns.clear();
        transcoderFlags.clear();

        pendingTsn = null;
        pendingNonTrans.clear();
        pendingTrans.clear();
        reportedNonTrans.clear();
        reportedTrans.clear();

        deviceListCache = "";
    }

    /**
     * Returns at once; ProbeStarter does the actual work on a new thread.
     */
    public void startScan(Context context) {
        if (scanning) {
            AppLogger.logWarning("NetworkAdapter", "Scanning already going on");
        } else {
            Thread thread = new Thread(new ProbeStarter(this, context));
            thread.start();
        }
    }

    /**
     * Stops on a separate ProbeStopper thread; the caller does not wait for the multicast lock to
     * be released.
     */
    public void stopProbe() {
        new ProbeStopper(this).start();
    }

    /**
     * Merges a non-transcoder result with the pending one for its TSN: the older friendly name
     * carries over if only it was flagged, and reachable and verified are ORed. For example, old
     * reachable=true/verified=false with new false/true gives true/true. If the result is still
     * unflagged, a database name is used. The merged result then replaces the pending entry.
     * Results lacking a host address or TSN are returned unchanged and not stored.
     */
    private static ProbeResult mergeDevice(ProbeResult newestResult) {
        final String hostAddress = newestResult.getHostAddress();
        final String tsn = newestResult.getTsn();
        ProbeResult pending = null;

        if ((hostAddress != null) && (hostAddress.length() > 0) && (tsn != null) && (tsn.length() > 0)) {
            synchronized (pendingNonTrans) {
                if (pendingNonTrans.containsKey(tsn)) {
                    pending = pendingNonTrans.remove(tsn);

                    if (!newestResult.isFlagged() && pending.isFlagged()) {
                        newestResult.setHostName(pending.getHostName());
                        newestResult.setFlagged(true);
                    }

                    newestResult.setReachable(newestResult.isReachable() || pending.isReachable());
                    newestResult.setVerified(newestResult.isVerified() || pending.isVerified());
                }

                if (!newestResult.isFlagged()) {
                    final String name = database.getFriendlyName(newestResult.getTsn());
                    if ((name != null) && (name.length() > 0)) {
                        AppLogger.logError("NetworkAdapter", "Found friendly name %s for %s in database", name, tsn);
                        newestResult.setHostName(name);
                        newestResult.setFlagged(true);
                    }
                }
                pendingNonTrans.put(tsn, newestResult);
            }
        }

        return newestResult;
    }

    /**
     * Same merge for transcoder results, except that a repeat report for a TSN forces reachable
     * and verified to true whatever either result held, while a first report keeps its own flags.
     */
    private static ProbeResult mergeTranscoder(ProbeResult newestResult) {
        final String hostAddress = newestResult.getHostAddress();
        final String tsn = newestResult.getTsn();
        ProbeResult pending = null;

        if ((hostAddress != null) && (hostAddress.length() > 0) && (tsn != null) && (tsn.length() > 0)) {
            synchronized (pendingTrans) {
                if (pendingTrans.containsKey(tsn)) {
                    pending = pendingTrans.remove(tsn);

                    if (!newestResult.isFlagged() && pending.isFlagged()) {
                        newestResult.setHostName(pending.getHostName());
                        newestResult.setFlagged(true);
                    }

                    newestResult.setReachable(true);
                    newestResult.setVerified(true);
                }

                if (!newestResult.isFlagged()) {
                    final String name = database.getFriendlyName(newestResult.getTsn());
                    if ((name != null) && (name.length() > 0)) {
                        AppLogger.logError("NetworkAdapter", "Found friendly name %s for %s in database", name,  tsn);
                        newestResult.setHostName(name);
                        newestResult.setFlagged(true);
                    }
                }
                pendingTrans.put(tsn, newestResult);
            }
        }

        return newestResult;
    }

    /**
     * Transcoder results are saved the first time their TSN is seen. Non-transcoder results are
     * saved only once merged data has a friendly name and is reachable or verified; otherwise they
     * wait in pendingNonTrans for endScan.
     */
    @Override
    public synchronized void onDeviceFound(ProbeResult result) {
        final String hostAddress = result.getHostAddress();
        final String tsn = result.getTsn();

        if ((hostAddress != null) && (hostAddress.length() > 0) && (tsn != null) && (tsn.length() > 0)) {
            AppLogger.logError("NetworkAdapter", "Info found for TSN " + tsn + " isTranscoder=" + result.isAdded());
            if (result.isAdded()) {
                AppLogger.logError("NetworkAdapter", result.getHostName() + " trans");
                final ProbeResult merged = mergeTranscoder(result);
                if (!reportedTrans.contains(tsn)) {
                    reportedTrans.add(tsn);
                    saveDevice(merged);
                }
            } else {
                AppLogger.logError("NetworkAdapter", result.getHostName() + " not trans");
                final ProbeResult merged = mergeDevice(result);
                if (merged.isFlagged() && (merged.isReachable() || merged.isVerified())) {
                    synchronized (reportedNonTrans) {
                        if (!reportedNonTrans.contains(tsn)) {
                            reportedNonTrans.add(tsn);
                            saveDevice(merged);
                        }
                    }
                }
            }
        }
    }

    /**
     * The database gets the friendly name only when the result is flagged, otherwise null, and the
     * host address as mac. Unflagged results are renamed to a TSN-derived suffix before the list
     * entry and listener see them, though the log line below still shows the name from before that
     * change.
     */
    public synchronized void saveDevice(ProbeResult result) {
        final String tsn = result.getTsn();
        final String hostName = result.getHostName();
        final String friendlyName = result.isFlagged() ? hostName : null;
        final String mac = result.getHostAddress();
        final String ssid = BgManager.currentSsid;

        AppLogger.logError("NetworkAdapter", "Saving device to table: %s | %s | %s | %s", tsn, friendlyName, ssid, mac);
        database.saveDevice(tsn, friendlyName, ssid, mac);

        // if name is user-friendly, good. Otherwise need to do some trimming
        if (!result.isFlagged()) {
            if (result.isAdded()) {
                result.setHostName(TivoSeriesUtils.getStrSuffix(result.getTsn()));
            } else {
                result.setHostName(TivoSeriesUtils.getDvrSuffix(result.getTsn()));
            }
        }
    
        AppLogger.logError("NetworkAdapter", "Reporting device... Name: %s, TSN: %s", hostName, tsn);

        // The port written into the list entry is always 443, independent of the ports map.
        final int port = 443;

        if (result.isReachable() && !mediaPorts.containsKey(mac)) {
            mediaPorts.put(mac, 31339);
        }

        if (!ports.containsKey(mac)) {
            ports.put(mac, 1413);
        }

        final String series = TivoSeriesUtils.getSeriesTag(tsn);
        final boolean isTcd = TivoSeriesUtils.isCompatibleTcd(tsn);
        String streamAgentString = isTcd ? "Yes" : "No";

        if (isTcd && !transcoderFlags.containsKey(tsn)) {
            transcoderFlags.put(result.getTsn(), isTcd);	
        }

        // Reloading from preferences keeps entries saved earlier. Each call appends one entry of
        // the form name|address|443|tsn|Yes or No|series, so a device saved again after reset is
        // listed twice.
        deviceListCache = PreferenceStore.getString(context, "deviceList");
        final StringBuffer sb = DiscoveryUtils.newCommaBuffer(deviceListCache);
        sb.append(result.getHostName()).append("|").append(mac).append("|").append(port).append("|").append(result.getTsn()).append("|").append(streamAgentString).append("|").append(series);

        deviceListCache = sb.toString();
        PreferenceStore.putString(context, "deviceList", deviceListCache);

        // Transcoder (isAdded) results go to onDeviceUpdated, all others to onDeviceAdded.
        if (listener != null) {
            if (result.isAdded()) {
                listener.onDeviceUpdated(result);
            } else {
                listener.onDeviceAdded(result);
            }
        }
    }

    /**
     * Runs on the timer thread about 14 seconds after a probe starts; only the IP scanner is
     * stopped here, and the Bonjour scanner keeps running.
     */
    public void onScanTimerExpired() {
        AppLogger.logError("NetworkAdapter", "NetworkAdapter scanTimerExpired");
        scanner.stop();
        endScan();
    }

    /**
     * Saves leftover pending results whatever their flags, so non-transcoders that never met
     * onDeviceFound's conditions are still reported. saveDevice shares this object's monitor, so
     * the saves cannot interleave with onDeviceFound.
     */
    private synchronized void endScan() {
        AppLogger.logError("NetworkAdapter", "NetworkAdapter endScan");
        synchronized (pendingNonTrans) {
            for (ProbeResult next : pendingNonTrans.values()) {
                synchronized (reportedNonTrans) {
                    if (!reportedNonTrans.contains(next.getTsn())) {
                        reportedNonTrans.add(next.getTsn());
                        saveDevice(next);
                    }
                }
            }

            for (ProbeResult next : pendingTrans.values()) {
                synchronized (reportedNonTrans) {
                    if (!reportedTrans.contains(next.getTsn())) {
                        reportedTrans.add(next.getTsn());
                        saveDevice(next);
                    }
                }
            }
        }

        // Only the flag is cleared; the multicast lock and the Bonjour scanner are released by
        // ProbeStopper.
        scanning = false;
    }
}
