/*
 * Repeating 60-second bookmark timer: under the client lock, while the client's handler exists, it
 * sends a bookmark and re-posts itself.
 */
package unnamed;

class BookmarkTask implements Runnable {
    final MediaPlayerClient client;

    BookmarkTask(MediaPlayerClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        synchronized(client.lock) {
            if (client.handler != null) {
                client.sendBookmark();
                client.handler.postDelayed(this, 60000L);
            }
        }
    }
}
