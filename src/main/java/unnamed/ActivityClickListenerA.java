/*
 * Click listener that calls VideoPlayerActivity.skipForward on the activity it was built with,
 * whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class ActivityClickListenerA implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public ActivityClickListenerA(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity.skipForward(this.activity);
    }
}
