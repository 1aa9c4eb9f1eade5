/*
 * SwitchOnTvClickListener gives this handler to MrpcService. Any message it handles finishes that
 * listener's activity, but only while the activity reports that it is started.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.torvatro.android.media.VideoPlayerActivity;

class FinishActivityHandler extends Handler {
    final SwitchOnTvClickListener owner;

    FinishActivityHandler(SwitchOnTvClickListener switchOnTvClickListener) {
        this.owner = switchOnTvClickListener;
    }

    @Override
    public void handleMessage(Message message) {
        if (VideoPlayerActivity.isStarted(this.owner.activity)) {
            this.owner.activity.finish();
        }
    }
}
