/*
 * Writes one IRCODE line for a key to the owner's direct socket; TcpConnection.sendIrCode runs it
 * on a new thread and joins it, so the line is flushed before that call returns.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

/**
 * Sends an IRCODE command over the direct socket.
 */
class IrCodeSender implements Runnable {
    final TcpConnection owner;

    /** The key to send. */
    final String key;

    IrCodeSender(TcpConnection o, String k) {
        owner = o;
        key = k;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        // A missing or unconnected socket sends nothing and reports nothing.
        if (owner.directSocket == null || !owner.directSocket.isConnected()) {
            return;
        } else {
            OutputStreamWriter stdout = null;
            try {
                stdout = new OutputStreamWriter(owner.directSocket.getOutputStream());
            } catch (IOException e) {
                throw new RuntimeException("Exception in sending data to Series3");
            }
            PrintWriter writer = new PrintWriter(stdout);
            StringBuffer command = new StringBuffer("IRCODE ");
            // For example, key "SELECT" becomes the line "IRCODE SELECT\r\n".
            command.append(key).append("\r\n");
            writer.print(command.toString());
            writer.flush();
        }
    }

}
