/*
 * Holds the views of one guide row; they are found by id once, when the row first gets a holder,
 * and reused while the row is recycled. The constructor fixes which parts every row shows: the
 * date text stays visible, while the number, logo text, progress bar and logo frame are removed.
 * The two helpers turn the adapter's unlocked state into a title colour and a badge colour filter.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltetec.android.R;

class GuideViewHolder {
    TextView dateView;
    TextView titleView;
    LinearLayout channelFrame;
    FrameLayout logoFrame;
    LinearLayout subtitleFrame;
    ImageView catchupBottom;
    ImageView newBottom;
    ImageView hdBottom;
    ImageView catchupCenter;
    ImageView newCenter;
    ImageView hdCenter;
    ImageView circleOrChecklist;
    ImageView circleOrChecklistTwo;
    TextView subtitleView;
    FrameLayout titleFrame;
    private TextView numberView;
    private ProgressBar progressBar;
    private TextView logoTextView;

    GuideViewHolder(View container) {
        this.progressBar = (ProgressBar) container.findViewById(R.id.guide_adapter_progress);
        this.dateView = (TextView) container.findViewById(R.id.date_offer);
        this.numberView = (TextView) container.findViewById(R.id.number1);
        this.titleView = (TextView) container.findViewById(R.id.title_guide);
        this.subtitleView = (TextView) container.findViewById(R.id.guide_adapter_subtitle);
        this.logoTextView = (TextView) container.findViewById(R.id.textLogoguide);
        this.catchupBottom = (ImageView) container.findViewById(R.id.catchupBottom);
        this.newBottom = (ImageView) container.findViewById(R.id.newBottom);
        this.hdBottom = (ImageView) container.findViewById(R.id.hdBottom);
        this.catchupCenter = (ImageView) container.findViewById(R.id.catchupCenter);
        this.newCenter = (ImageView) container.findViewById(R.id.newCenter);
        this.hdCenter = (ImageView) container.findViewById(R.id.hdCenter);
        this.subtitleFrame = (LinearLayout) container.findViewById(R.id.guide_adapter_frame_subtitle);
        this.logoFrame = (FrameLayout) container.findViewById(R.id.logo_frame_guide);
        this.circleOrChecklist = (ImageView) container.findViewById(R.id.circle_or_checklist);
        this.circleOrChecklistTwo = (ImageView) container.findViewById(R.id.circle_or_checklist_two);
        this.channelFrame = (LinearLayout) container.findViewById(R.id.frame_channel);
        this.titleFrame = (FrameLayout) container.findViewById(R.id.frame_title);
        // In Android's View constants, 0 is VISIBLE and 8 is GONE.
        this.dateView.setVisibility(0);
        this.numberView.setVisibility(8);
        this.logoTextView.setVisibility(8);
        this.progressBar.setVisibility(8);
        this.logoFrame.setVisibility(8);
    }

    final int textColorFor(boolean unlocked) {
        // -1 is opaque white (0xFFFFFFFF); -7829368 is 0xFF888888, an opaque mid grey used for
        // locked titles.
        return unlocked ? -1 : -7829368;
    }

    final int colorFilterFor(boolean unlocked) {
        // A filter colour of 0 is fully transparent, so unlocked badges look unchanged; locked
        // ones get the half-transparent shade.
        return unlocked ? 0 : GuideContentAdapter.SHADE_COLOR;
    }
}
