/*
 * Scans the local /24 subnet for devices by starting one ProbeTask thread per candidate IPv4
 * address; each task checks port 443 and reports through resultSink. Explicitly listed addresses
 * are probed first. After a short pause, every other last-octet value from 1 to 254 is probed,
 * except the scanner's own. Threads live in a static set shared by all scanners, so stop
 * interrupts probes started by any instance. knownTsns is cleared at the start of each scan and
 * shared with the probe threads, which lock it on every access.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class IpScanner
{
    /**
     * Static and guarded by its own monitor; scan adds to it and stop clears it under the same
     * lock.
     */
    private static HashSet<Thread> threads = new HashSet<Thread>();
    private long startTime;
    /**
     * Maps a TSN to TRUE once a probe has marked it added; probe threads read and write it while
     * synchronized on the map.
     */
    Map<String, Boolean> knownTsns = new HashMap<String, Boolean>();

    BonjourScanListener resultSink;

    public IpScanner(BonjourScanListener sink) {
        resultSink = sink;

    }

    public void scan(InetAddress address, ArrayList<String> macs) 
    {
        try {       
            knownTsns.clear();
            startTime = System.currentTimeMillis();
            InetAddress ipadr = null;
            try {
                // The wildcard address is replaced by a fixed default host, so the sweep still has
                // a subnet prefix to work from.
                ipadr = Arrays.equals(address.getAddress(), new byte[] { 0, 0, 0, 0 })
                        ? InetAddress.getByName("10.100.32.3") : address;
            } catch (Exception e) {
                AppLogger.logInfo("IPScan", e.toString());
                return;
            }

            byte[] buf = ipadr.getAddress();
            // Masked to the unsigned range 0..255 so it can be compared with the loop counter; if
            // the own address ends in .37, host 37 is skipped.
            int orig = (buf[3] & 0xff);

            if (macs != null) {
                for (String m : macs) {
                    // Each entry is resolved with getByName, so it must be a host name or a
                    // literal address.
                    ProbeTask task = new ProbeTask(this, InetAddress.getByName(m));
                    Thread thread = new Thread(task);
                    // Starting the thread inside the lock means stop cannot clear the set between
                    // add and start and miss this thread.
                    synchronized(threads) {
                        threads.add(thread);
                        thread.start();
                    }
                }
            }
            if (macs != null && macs.size() > 0) {
                // Gives the listed addresses a head start before the sweep.
                Thread.sleep(100);
            }
            // The last byte is reset and then incremented before each use, so addr takes octets 1
            // through 254, and buf[3] and add stay equal.
            buf[3] = 0;
            for (int add = 1; add < 255; add++) {					
                buf[3]++;

                if (add == orig) {
                    continue;
                }

                InetAddress addr = InetAddress.getByAddress(DiscoveryUtils.hostName, buf);

                // Listed addresses were already probed above, so they are not probed twice.
                if (macs != null && macs.contains(addr.getHostAddress())) {
                    continue;
                }
                ProbeTask task = new ProbeTask(this, addr);
                Thread t2 = new Thread(task);
                synchronized (threads) {                    
                    threads.add(t2);
                    t2.start();
                }
            }
        } catch (Exception e) {	
            AppLogger.logInfoWithError("IPScan", e.getMessage(),e);			
        }
    }

    public void stop() 
    {
        synchronized (threads) {
            for (Thread t : threads) {
                t.interrupt();
            }
            // Clearing after interrupting lets the next scan start with an empty set; threads that
            // ignore the interrupt keep running untracked.
            threads.clear();
        } 
    }

    /**
     * Returns the TSN from the peer's TLS certificate, or an empty string when connect, handshake
     * or reading the chain fails. Both the connect and the read time out after 3000 ms.
     */
    String fetchTsn(InetAddress address, int port) throws IOException, KeyManagementException, 
            NoSuchAlgorithmException
    { 
        log("getTSNFromSSLCert Start");

        String tsn = new String("");

        TrustAllManager trustManager = new TrustAllManager(this);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, new TrustManager[] { trustManager }, null);
        SSLSocketFactory factory = ctx.getSocketFactory();
        SSLSocket s = (SSLSocket) factory.createSocket();

        s.setSoTimeout(3000);
        Certificate[] certChain = null;
        try {
            s.connect(new InetSocketAddress(address, port), 3000);
            s.startHandshake();

            certChain = s.getSession().getPeerCertificates();
        } catch (Exception e) {
            s.close();
            return tsn;
        }

        // The TSN is taken from the CN of the first X.509 certificate in the chain
        for (int i = 0; i < certChain.length; i++) {
            if (certChain[i] instanceof java.security.cert.X509Certificate){
                X509Certificate certX509 = (X509Certificate)certChain[i];
                String subject = certX509.getSubjectX500Principal().getName();
                // The RFC 2253 subject becomes one attribute=value pair per line, which
                // Properties.load reads as keys and values, so CN can be looked up directly.
                subject = subject.replaceAll(",", "\n");

                Properties certProps = new Properties();
                certProps.load(new ByteArrayInputStream(subject.getBytes()));
                // Only the first X.509 certificate is used; the loop stops after it.
                tsn = normalizeTsn(certProps.getProperty("CN").toString()); 
                break;
            }
        }

        s.close();
        log("getTSNFromSSLCert done");
        return tsn;
    }

    /**
     * Accepts a 15-character TSN as is, or an 18-character one that becomes 15 characters once
     * dashes are removed, e.g. "123-4567-890A-BCDE". Any other shape yields an empty string, which
     * ProbeTask treats as no device.
     */
    private String normalizeTsn(String tsn)
    {
        if (tsn.length() == 18) {
            tsn = tsn.replaceAll("-", "");
            if (tsn.length() == 15 ){
                return tsn;
            } 
        } else if (tsn.length() == 15) {
            return tsn;
        }	

        tsn = new String("");
        return tsn;
    }

    public void onScanFinished() {}

    public void log(String msg) {
        // Elapsed time since the last scan started, logged as seconds and milliseconds.
        long dt = System.currentTimeMillis() - startTime;
        AppLogger.logError("IPScan", "time=" + dt / 1000 + "." + dt % 1000 + " msg=" + msg);
    }
}
