/*
 * Settles a stream compatibility probe from player events. An UPDATED event caches
 * streamingSupport as true and calls onSupported. An ERROR with code 100 caches false and calls
 * onUnsupported. Every other event is only logged.
 */
package unnamed;

class CompatibilityListener implements PlayerEventListener {
    final StreamCompatibilityChecker checker;

    CompatibilityListener(StreamCompatibilityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onEvent(MediaPlayerEvent event) {
        AppLogger.logError("StreamCompatibility", "event =" + event.getExtra() + " type =" + event.getType());

        if (event.getType() == MediaPlayerEventType.UPDATED) {
            // Each outcome removes this listener, pauses the probe player and clears the checker's
            // reference before caching the result, so a repeated outcome finds player null and
            // skips this block.
            if (checker.player != null) {
                checker.player.removeListener(this);
                checker.player.pause();
                checker.player = null;
            }
            // Save result.
            PreferenceStore.putBoolean(checker.activity, "streamingSupport", true);
            checker.callback.onSupported();
        } else if (event.getType() == MediaPlayerEventType.ERROR) {
            // Errors with any other code leave the probe running and cache nothing.
            if (event.getParamInt() == 100) {
                if (checker.player != null) {
                    checker.player.removeListener(this);
                    checker.player.pause();
                    checker.player = null;
                }
                PreferenceStore.putBoolean(checker.activity, "streamingSupport", false);
                checker.callback.onUnsupported();
            }
        }
    }
}
