package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 
 * The type Discovery utils
 *
 */
public final class DiscoveryUtils {
    public static String hostName = "FakeHost";
    private static int timeoutSeconds = 15;
    private static int timeoutMillis = 1000;

    /**
     * Add a comma to make it easy to concat new strings. If existing string is null or
     * empty, return a blank StringBuffer.
     *
     * @param sbTmp the string to start the buffer with
     * @return validated StringBuffer
     */
    public static StringBuffer newCommaBuffer(String sbTmp) {
        StringBuffer sb;
        // Whitespace-only input counts as empty: "a" gives "a," while "  " gives an empty buffer.
        if (sbTmp != null && sbTmp.trim().length() != 0) {
            sb = new StringBuffer(sbTmp);
            sb.append(",");
        } else {
            sb = new StringBuffer();
        }

        return sb;
    }

    /***
     * Mobile device InetAddress
     * @param activity the context used to get the wifi service
     * @return the wifi address of this device
     * @throws UnknownHostException
     */
    public static InetAddress getWifiAddress(Context activity) throws UnknownHostException {
        WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        int ipaddress = wifiManager.getConnectionInfo().getIpAddress();
        byte[] ip = new byte[4];

        // The lowest byte of the int becomes the first octet, so 0x0101A8C0 becomes 192.168.1.1.
        ip[0] = (byte) (ipaddress & 0xff);
        ip[1] = (byte) ((ipaddress >> 8) & 0xff);
        ip[2] = (byte) ((ipaddress >> 16) & 0xff);
        ip[3] = (byte) ((ipaddress >> 24) & 0xff);
        
        // getByAddress does no lookup; hostName is only attached as the name.
        InetAddress wifiAddress = InetAddress.getByAddress(hostName, ip);
        return wifiAddress;
    }

    /**
     * Tell whether the given socket can connect to the address.  Closes the socket
     * after a successful connect.
     */
    public static boolean isSocketReachable(Socket socket, InetAddress addr, int port, int timeout) {
        boolean reachable = false;

        try {
            SocketAddress sockaddr = new InetSocketAddress(addr, port);

            // This will block no more than timeout ms
            socket.connect(sockaddr, timeout);
            reachable = socket.isConnected();
            socket.close();
        } catch (Exception e) {
            // Connect failures and timeouts are not logged; only other exceptions are.
            if (!(e instanceof SocketException) && !(e instanceof SocketTimeoutException)) {
            	AppLogger.logInfo("DiscoveryUtils", e.getMessage());
            }

            // nothing else to do, reachable == false
        }

        if (reachable) {
            AppLogger.logError("DiscoveryUtils", "isIPReachable returns " + reachable + " for " + addr.getHostAddress());
        }

        return reachable;
    }

    public static boolean isReachable(InetAddress addr, int port, int timeout) {
        Socket socket;
        boolean reachable;

        reachable = false;

        try {
        	socket = new Socket();
            reachable = isSocketReachable(socket, addr, port, timeout);

        } catch (Exception e) {
            AppLogger.logInfo("DiscoveryUtils", e.getMessage());
        }

        return reachable;
    }

    public static boolean isTranscoderReachable(InetAddress addr) {
    	long start = System.currentTimeMillis();
        // Probes port 49152 with a 2000 ms connect timeout. The log reports the elapsed
        // milliseconds.
        boolean isReachable = isReachable(addr, 49152, 2000);
		AppLogger.logError("DiscoveryUtils",
				"Transcoder Check took " + (System.currentTimeMillis() - start)
						+ " ip=" + addr.getHostAddress());

        return isReachable;
    }

    public static boolean isHostReachable(String hostname) {
        boolean isReachable = false;
        InetAddress ip;

        try {
            // Name resolution happens before, and outside, the 2000 ms timeout. A failed lookup
            // returns false.
            ip = InetAddress.getByName(hostname);
            isReachable = isTranscoderReachable(ip);
        } catch (Exception e) {
            AppLogger.logInfo("DiscoveryUtils", e.getMessage());
        }

        return isReachable;
    }
}
