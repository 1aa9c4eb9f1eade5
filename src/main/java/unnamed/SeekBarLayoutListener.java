/*
 * Global-layout callback that, once the seek bar layout has a width, unregisters itself and pads
 * the scrub bar. The left padding stands for the position before the seek range, and the right
 * padding for time beyond position plus duration. With no duration the bar shrinks to its thumb
 * width.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.torvatro.android.media.VideoPlayerActivity;

class SeekBarLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final SeekBarSetupRunnable setup;

    SeekBarLayoutListener(SeekBarSetupRunnable seekbarsetuprunnable)
    {
        setup = seekbarsetuprunnable;
    }

    public void onGlobalLayout()
    {
        int j;
label0:
        {
            int i = VideoPlayerActivity.getSeekbarLayout(setup.activity).getWidth();
            // Width 0 means layout isn't done; the listener stays registered and tries again on
            // the next pass.
            if(i <= 0)
                break label0;
            // Removed at the first nonzero width, so the padding is applied once.
            VideoPlayerActivity.getSeekbarLayout(setup.activity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Pad the seek bar so it spans only the recorded part of the total timeline
            int k = VideoPlayerActivity.getStreamMeta(setup.activity).getPositionSeconds();
            j = 0;
            // Left pad is width × position / elapsed; e.g. width 1000, position 600 s and elapsed
            // 3000 s give 200.
            if(k > 0)
                j = (i * VideoPlayerActivity.getStreamMeta(setup.activity).getPositionSeconds()) / VideoPlayerActivity.getStreamMeta(setup.activity).getElapsedSeconds();
            int l = VideoPlayerActivity.getStreamMeta(setup.activity).getDuration() + VideoPlayerActivity.getStreamMeta(setup.activity).getPositionSeconds();
            int i1 = 0;
            // Right pad scales the leftover time to the remaining width; with elapsed 3000,
            // position 600 and duration 1800 the leftover is 600 s, and 600 × 800 / 3000 = 160.
            if(l < VideoPlayerActivity.getStreamMeta(setup.activity).getElapsedSeconds())
                i1 = ((VideoPlayerActivity.getStreamMeta(setup.activity).getElapsedSeconds() - VideoPlayerActivity.getStreamMeta(setup.activity).getPositionSeconds()) - VideoPlayerActivity.getStreamMeta(setup.activity).getDuration()) * (i - j) / VideoPlayerActivity.getStreamMeta(setup.activity).getElapsedSeconds();
            int j1 = VideoPlayerActivity.getScrubBar(setup.activity).getThumb().getMinimumWidth();
            // If less than one thumb width remains, the left pad is cut so one thumb fits and the
            // right pad is dropped.
            if(i - j < j1)
            {
                j = i - j1;
                i1 = 0;
            }
            if(VideoPlayerActivity.getStreamMeta(setup.activity).getDuration() > 0)
            {
                VideoPlayerActivity.getScrubBar(setup.activity).setRight(VideoPlayerActivity.getScrubBar(setup.activity).getRight() - i1);
                VideoPlayerActivity.getScrubBar(setup.activity).setLeft(VideoPlayerActivity.getScrubBar(setup.activity).getLeft() + j);
            } else
            {
                // With zero duration, the bar is bounded to thumb width from 0, and the right pad
                // is the remaining width minus half a thumb.
                i1 = (i - j) - j1 / 2;
                VideoPlayerActivity.getScrubBar(setup.activity).setRight(j1);
                VideoPlayerActivity.getScrubBar(setup.activity).setLeft(0);
            }
            VideoPlayerActivity.getScrubBar(setup.activity).setPadding(j, 0, i1, 0);
            VideoPlayerActivity.getScrubBar(setup.activity).invalidate();
        }
    }
}
