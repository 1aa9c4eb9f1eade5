/*
 * Probes one address for a scanner. If port 443 accepts a TCP connection within 5000 ms, it reads
 * the TSN from the TLS certificate, builds a ProbeResult and passes it to the scanner's listener.
 * Whether the result is marked added depends on the TSN's series and transcoder checks and on the
 * scanner's known TSNs. The socket is always closed at the end, including after an interruption.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;
import java.nio.channels.ClosedByInterruptException;

class ProbeTask implements Runnable {
    
    final IpScanner scanner;

    /**
     * Created in run and passed to the reachability check; closed and cleared once run ends.
     */
    private Socket s;

    private InetAddress address;

    public ProbeTask(IpScanner scanner, InetAddress address) {
        this.scanner = scanner;
        this.s = null;
        this.address = address;
    }

    @Override
    public void run() {
        try {
            int ownedTivo = 0;
            s = new Socket();
            
            if (DiscoveryUtils.isSocketReachable(s, address, 443, 5000)) {
                String tsn = scanner.fetchTsn(address, 443);
                
                // An empty TSN means the handshake failed or the name had the wrong shape; nothing
                // is reported then.
                if (tsn != null && tsn.length() > 0) {
                    ProbeResult result = new ProbeResult();
                    result.setAddress(address);
                    result.setHostAddress(address.getHostAddress());
                    result.setTsn(tsn);
                    result.setReachable(true);
                    result.setVerified(true);
                    if (TivoSeriesUtils.isExternalTranscoder(tsn)) {
                        ownedTivo = 1;
                    }
                    boolean isTsnKnown;
                    synchronized (scanner.knownTsns) {
                        isTsnKnown = Boolean.TRUE.equals(scanner.knownTsns.get(tsn));
                    }

                    // Series digit, transcoder or known TSN: only transcoders are added;
                    // any other device is added when it is reachable
                    boolean add;
                    // E.g. a transcoder TSN is always added, while a TSN that starts with a series
                    // digit but is not a transcoder is reported without being added and without
                    // the reachability check.
                    if (TivoSeriesUtils.startsWithSeriesDigit(tsn) || ownedTivo != 0 || isTsnKnown) {
                        add = ownedTivo != 0;
                    } else {
                        add = DiscoveryUtils.isTranscoderReachable(address);
                    }
                    
                    if (add)
                    {
                        result.setAdded(true);
                        synchronized(scanner.knownTsns) {
                            scanner.knownTsns.put(tsn, Boolean.TRUE);
                        }
                    }
                    // Reported whether or not add was true; listeners tell the cases apart with
                    // isAdded.
                    scanner.resultSink.onDeviceFound(result);
                }
            }
        } catch (ClosedByInterruptException e) {
            
            //Do nothing - can ignore
        } catch (Exception e) {
            AppLogger.logInfoWithError("IPScan", e.getMessage() , e);
        }
        // Runs after either catch, so the socket is released even when the probe failed or was
        // interrupted by stop.
        try {
            if (s != null) {
                s.close();
                s = null;
            }
        } catch (Exception e) {
            s = null;
        }
    }
}
