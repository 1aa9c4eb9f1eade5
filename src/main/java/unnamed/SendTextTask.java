package unnamed;

import java.io.PrintWriter;

/**
 * Sends raw text over the connection's writer.
 * 
 */
class SendTextTask implements Runnable {

    final TcpConnection owner;

    /** The key to send. */
    final String key;

    SendTextTask(TcpConnection o, String k) {
        owner = o;
        key = k;
    }

    /** {@inheritDoc} */
    public void run() {
        try {

            // A new writer over the Mind socket on every call. All errors, including a missing
            // socket, are ignored.
            PrintWriter writer = owner.createWriter();
            writer.print(key);
            writer.flush();
        } catch (Exception e) {
        }
    }

}
