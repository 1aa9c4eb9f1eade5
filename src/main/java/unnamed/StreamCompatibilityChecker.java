/*
 * Answers two startup questions. With the surface constructor, checkSupport reports through a
 * SupportListener whether stream playback is supported. It uses a result cached in preferences, a
 * fixed answer while workaroundEnabled is set, or a probe player whose events
 * CompatibilityListener settles. With the scheduler constructor, checkStreamingWhileAway fills
 * glideEnabled, either directly or through GlideCompatibilityCallback, and then signals a
 * CompletionListener. Fields that those listener classes read are package-private.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.SurfaceView;

import com.torvatro.android.utils.SsUtil;

/**
 * Checks if the media player client is compatible with the
 * stream and notifies registered listener.
 */
public class StreamCompatibilityChecker {

    /**
     * Set only by the surface constructor; checkSupport needs both activity and callback.
     */
    Activity activity;
    private SurfaceView surfaceView;
    PlayerControl player;
    SupportListener callback;
    private TranscoderClient scheduler;
    /**
     * Set only by the scheduler constructor; checkStreamingWhileAway needs both this and
     * scheduler.
     */
    CompletionListener completion;
    /**
     * Initialised to true. While it is true, the constructor builds no probe player and
     * checkSupport caches support as true.
     */
    private boolean workaroundEnabled = true;
    /**
     * Meaningful only once completion has been signalled.
     */
    boolean glideEnabled;
    private boolean streamingWhileAway;

    public StreamCompatibilityChecker(SurfaceView surfaceView, Activity activity,
                                      SupportListener callback) {
        this.surfaceView = surfaceView;
        this.activity = activity;
        this.callback = callback;

        // Create media player client object in case we need to dynamically check
        // it's compatible with the stream.
        if (!workaroundEnabled) {
            // Loads the native library first when the session manager requires it, then builds the
            // probe player. Any failure calls onUnsupported from inside the constructor and
            // returns.
            try {
                if (AppGlobals.getSessionManager().requiresNativeLibrary()) {
                    SsUtil.loadAndInit("voOSOneLib", this.activity);
                }
                player = CommonFactory.createClientFromResource(activity.getApplicationContext());
            } catch (InstantiationException ex) {
                AppLogger.logInfo("StreamCompatibility", "error ->" + ex.getMessage());
                this.callback.onUnsupported();
                return;
            } catch (IllegalAccessException ex) {
                AppLogger.logInfo("StreamCompatibility", "error ->" + ex.getMessage());
                this.callback.onUnsupported();
                return;
            } catch (ClassNotFoundException ex) {
                AppLogger.logInfo("StreamCompatibility", "error ->" + ex.getMessage());
                this.callback.onUnsupported();
                return;
            } catch (Exception ex) {
                AppLogger.logInfo("StreamCompatibility", "error ->" + ex.getMessage());
                this.callback.onUnsupported();
                return;
            }

            try {
                player.attachView(activity, this.surfaceView);
            } catch (MediaPlayerException ex) {
                AppLogger.logInfo("StreamCompatibility", "error ->" + ex.getMessage());
                this.callback.onUnsupported();
                return;
            }
            // The probe renders to a 1x1 surface at playback rate 0.
            player.setSurfaceSize(1, 1);
            player.setPlaybackRate(0f);
        }
    }

    public StreamCompatibilityChecker(TranscoderClient scheduler,
                                      CompletionListener callback) {
        this.scheduler = scheduler;
        this.completion = callback;
    }


    /**
     * Check if stream format is supported
     */
    public void checkSupport() {
        // Check whether Android API has been updated since last check.
        // A different API needs to invalidate previous test results.
        if (PreferenceStore.contains(activity, "androidApiVersion")) {
            // A stored API level that differs from the running one drops the cached result; for
            // example, a stored 23 on a device now at 24 forces a new decision. The running level
            // is written at the end of every call.
            if (PreferenceStore.getInt(activity, "androidApiVersion", 0)
                    != Build.VERSION.SDK_INT) {
                PreferenceStore.remove(activity, "streamingSupport");
            }
        }

        if (workaroundEnabled) {
            AppLogger.logInfo("StreamCompatibility",
                    "work-around enabled. Assume h/w codec is supported!!");
            // This overwrite makes the cached-result branch below report supported.
            PreferenceStore.putBoolean(activity, "streamingSupport", true);
        }

        // API version unknown, or code updated:
        // test dynamically if hardware codec is supported.
        if (PreferenceStore.contains(activity, "streamingSupport")) {
            if (PreferenceStore.getBoolean(activity, "streamingSupport")) {
                callback.onSupported();
            } else {
                callback.onUnsupported();
            }
        } else {
            // Earlier than API 16?
            if (Build.VERSION.SDK_INT < 16) {
                // Below API 16 the answer is unsupported, and it is cached without probing.
                AppLogger.logInfo("StreamCompatibility", "hardware codec not supported!!");
                PreferenceStore.putBoolean(activity, "streamingSupport", false);
                callback.onUnsupported();
            } else if (player != null) {
                // Need to try it out
                player.setListener(new CompatibilityListener(this));
                // The answer arrives later through CompatibilityListener, which caches it and
                // calls the callback.
                player.setOption("http://devimages.apple.com/iphone/samples/bipbop/gear1/prog_index.m3u8",
                        0);
            }
        }

        // Store version for next check.
        PreferenceStore.putInt(activity, "androidApiVersion", Build.VERSION.SDK_INT);
    }

    public void checkStreamingWhileAway() {

        // This is read from the application preferences on each call; getStreamingWhileAway
        // returns the last value read, or false before any call.
        streamingWhileAway = PreferenceStore.getBoolean(AppGlobals.getApplication(), "StreamingWithAway");

        if (streamingWhileAway) {
            // Here completion is signalled by GlideCompatibilityCallback when the reply or the
            // failure arrives; in the other branch it is signalled immediately.
            scheduler.fetchOohInfo(new GlideCompatibilityCallback(this));
        } else {
            glideEnabled = false;
            completion.onComplete();
        }
    }

    public boolean getGlideEnabled() {
        return glideEnabled;
    }

    public boolean getStreamingWhileAway() {
        return streamingWhileAway;
    }
}
