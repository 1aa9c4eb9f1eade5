package unnamed;

import java.io.IOException;

/**
 * Shuts down and closes the direct socket.
 */
class SocketCloser implements Runnable {

    final TcpConnection owner;

    SocketCloser(TcpConnection o) {
        owner = o;
    }

    /** {@inheritDoc} */
    @Override
    public void run() {
        try {

            if (owner.directSocket != null) {
                // Shut down both directions before closing. An IOException skips the remaining
                // shutdown step, the socket is still closed, and the exception is ignored.
                try {
                    owner.directSocket.shutdownInput();
                    owner.directSocket.shutdownOutput();
                } finally {
                    owner.directSocket.close();
                }
            }
        } catch (IOException e) {
        }
    }

}
