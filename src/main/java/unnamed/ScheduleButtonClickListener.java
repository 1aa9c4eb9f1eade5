/*
 * Click handler for the guide content screen's schedule button. It asks the activity's date
 * selector to show its dialog, fetching the selector from the activity on every click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.guide.GuideContentActivity;

/**
 * The schedule button of a channel's day view: opens the date picker.
 */
public class ScheduleButtonClickListener implements View.OnClickListener {
    final GuideContentActivity activity;

    public ScheduleButtonClickListener(GuideContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // As in the guide: shown only if never shown or closed, so repeated taps don't stack
        // dialogs.
        if (GuideContentActivity.getDateSelector(activity).getDialog() == null || !GuideContentActivity.getDateSelector(activity).getDialog().isShowing()) {
            // The selector is looked up again here rather than kept from the check above.
            GuideContentActivity.getDateSelector(activity).show();
        }
    }
}
