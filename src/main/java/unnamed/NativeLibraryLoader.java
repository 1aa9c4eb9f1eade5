/*
 * Loads the player's native library through SsUtil. An Exception from loading is logged under the
 * activity's onCreate tag and is not thrown to the caller.
 */
package unnamed;

import com.torvatro.android.media.VideoPlayerActivity;
import com.torvatro.android.utils.SsUtil;

public class NativeLibraryLoader implements Runnable {
    final VideoPlayerActivity activity;

    public NativeLibraryLoader(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        try {
            SsUtil.loadNativeLibrary("voOSOneLib");
        } catch (Exception e) {
            AppLogger.logInfoWithError("VideoPlayerActivity", "onCreate", e);
        }
    }
}
