/*
 * Starts a discovery scan for BgManager. It first stops any previous probe on this thread, then
 * acquires a Wi-Fi multicast lock. It stores the application context, database, Wi-Fi address and
 * SSID in BgManager's shared state and schedules a 14-second ScanTimerTask. Finally it starts the
 * Bonjour scanner and the IP scanner, which is seeded with the addresses saved for this SSID. Any
 * exception is logged and triggers an asynchronous stopProbe.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Timer;

class ProbeStarter implements Runnable {

    final BgManager adapter;
    final Context context;

    ProbeStarter(BgManager adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            AppLogger.logError("NetworkAdapter", "start startProbe");
            // The previous probe is torn down on this thread before the new one starts, so the
            // teardown cannot stop the new scan.
            new ProbeStopper(adapter).run();
            adapter.scanning = true;
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            adapter.multicastLock = wifi.createMulticastLock("mylock");
            // If the new lock reports as held, nothing is started and scanning remains true.
            if (adapter.multicastLock.isHeld()) {
                AppLogger.logInfo("NetworkAdapter", "Unable to acquire multicast lock defaulting to away mode");
            } else {
                adapter.multicastLock.acquire();
                // Turned on after the single acquire, so one release in ProbeStopper frees the
                // lock.
                adapter.multicastLock.setReferenceCounted(true);
                AppLogger.logError("NetworkAdapter", "multicast lock aquired");
                adapter.probeStartTime = System.currentTimeMillis();

                // The application context is stored so the static field does not hold on to an
                // Activity.
                if (context instanceof Activity) {
                    adapter.context = ((Activity)context).getApplicationContext();
                } else {
                    adapter.context = context;
                }
                adapter.database = ScannedDeviceDatabase.getInstance();
                final InetAddress myWifiAddress = DiscoveryUtils.getWifiAddress(context);
                adapter.currentSsid = wifi.getConnectionInfo().getSSID();
                final ArrayList<String> ipAddressesFromDb = adapter.database.getIpAddresses(adapter.currentSsid);

                // Cancelling the old Timer keeps an earlier probe's task from ending this scan
                // early.
                if (adapter.scanTimer != null) {
                    adapter.scanTimer.cancel();
                }
                adapter.scanTimer = new Timer();
                adapter.scanTimer.schedule(new ScanTimerTask(adapter), 14000L);
                AppLogger.logError("NetworkAdapter", "Starting scans");
                adapter.prober.start(myWifiAddress, context);
                adapter.scanner.scan(myWifiAddress, ipAddressesFromDb);
                AppLogger.logError("NetworkAdapter", "end startProbe");
            }
        } catch (Exception e) {
            AppLogger.logInfoWithError("NetworkAdapter", "Problem during probe", e);
            adapter.stopProbe();
        }
    }
}
