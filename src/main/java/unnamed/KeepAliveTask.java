/*
 * Repeating keep-alive timer: under the client lock, while the client's handler exists, it sends a
 * keep-alive and re-posts itself after keepAliveIntervalMs, which is read again on each run.
 */
package unnamed;

class KeepAliveTask implements Runnable {
    final MediaPlayerClient client;

    KeepAliveTask(MediaPlayerClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        synchronized(client.lock) {
            if (client.handler != null) {
                client.sendKeepAlive();
                client.handler.postDelayed(this, client.keepAliveIntervalMs);
            }
        }
    }
}
