/*
 * Click listener that calls VideoPlayerActivity.skipBackward on the activity it was built with,
 * whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.media.VideoPlayerActivity;

public class ActivityClickListenerB implements View.OnClickListener {
    final VideoPlayerActivity activity;

    public ActivityClickListenerB(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity.skipBackward(this.activity);
    }
}
