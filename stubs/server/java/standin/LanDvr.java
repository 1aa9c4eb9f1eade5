/*
 * Stand-in for a DVR on the home network, which can't be had here. The DVR named by its tsn in the
 * service's data answers on the loopback address of its "lan" entry, as a DVR does on a LAN:
 * MRPC/2 on port 1413 (from the same data, with the service's key), a TLS port 443 whose
 * certificate names the DVR's TSN, and an mDNS announcement of _tivo-mindrpc._tcp with a TSN key.
 * It is not part of the app.
 */
package standin;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class LanDvr {
    private final MindStandIn mrpc;
    private final MindStandIn probe;
    private final JmDNS mdns;

    /**
     * Starts the DVR of the given tsn on its "lan" address; without "mdns": false it also
     * announces itself by mDNS.
     */
    public LanDvr(MindStandIn service, String tsn, File keyStoreFile, String password) throws Exception {
        JsonNode dvr = null;
        for (JsonNode d : service.getData().path("dvrs")) {
            if (d.path("tsn").asText().equalsIgnoreCase(tsn)) {
                dvr = d;
            }
        }
        if (dvr == null || !dvr.has("lan")) {
            throw new IllegalArgumentException("no DVR on the LAN with " + tsn);
        }
        String address = dvr.path("lan").path("address").asText();
        String number = tsn.substring(tsn.indexOf(':') + 1);
        mrpc = new MindStandIn(service.getData());
        mrpc.start(address, 1413, keyStoreFile, password);
        probe = new MindStandIn(service.getData());
        probe.start(address, 443, certificateFor(number), "standin");
        if (dvr.path("lan").path("mdns").asBoolean(true)) {
            mdns = JmDNS.create(InetAddress.getByName(address), "dvr-" + number);
            Map<String, String> txt = new HashMap<String, String>();
            txt.put("TSN", number);
            mdns.registerService(ServiceInfo.create("_tivo-mindrpc._tcp.local.", dvr.path("name").asText(), 1413, 0, 0, txt));
        } else {
            mdns = null;
        }
    }

    /** The MRPC/2 service of the DVR, with the requests it received. */
    public MindStandIn getService() {
        return mrpc;
    }

    public void stop() throws IOException {
        if (mdns != null) {
            mdns.unregisterAllServices();
            mdns.close();
        }
        mrpc.stop();
        probe.stop();
    }

    /** A PKCS12 key store whose certificate's CN is the TSN, made once by the JDK's keytool. */
    private static File certificateFor(String number) throws Exception {
        File store = new File(System.getProperty("java.io.tmpdir"), "standin-dvr-" + number + ".p12");
        if (!store.exists()) {
            File made = new File(store.getPath() + "." + System.nanoTime());
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "dvr", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + number, "-storetype", "PKCS12",
                    "-keystore", made.getPath(), "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed for " + number);
            }
            made.renameTo(store);
        }
        return store;
    }
}
