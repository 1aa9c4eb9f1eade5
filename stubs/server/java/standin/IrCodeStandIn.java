/*
 * Stand-in for the remote-control port of a home-network DVR with a streaming box (the app
 * connects to the host of the chosen DVR's connection), which can't be had here: a plain TCP
 * listener on a loopback address that reads "IRCODE <CODE>\r\n" lines, one connection per key or
 * more, and keeps the codes it received in order. It is not part of the app.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class IrCodeStandIn {
    private final List<String> codes = new ArrayList<String>();
    private ServerSocket server;
    private volatile boolean running;

    /** Starts listening on address:port (the DVR's own address). */
    public void start(String address, int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName(address));
        running = true;
        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (running) {
                    try {
                        final Socket s = server.accept();
                        Thread t = new Thread(new Runnable() {
                            public void run() {
                                serve(s);
                            }
                        }, "ircode-standin-conn");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        if (running) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, "ircode-standin-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        running = false;
        server.close();
    }

    /** The codes received so far, in order (the text after "IRCODE "). */
    public synchronized List<String> getCodes() {
        return new ArrayList<String>(codes);
    }

    private void serve(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.US_ASCII));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("IRCODE ")) {
                    synchronized (this) {
                        codes.add(line.substring("IRCODE ".length()));
                    }
                }
            }
        } catch (IOException e) {
            // the app closed the connection
        } finally {
            try {
                s.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
