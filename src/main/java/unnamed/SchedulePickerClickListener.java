/*
 * Opens the guide's schedule picker on click unless its dialog is already showing; a null dialog
 * means it was never shown. Since each show() builds a new dialog, this check keeps two from
 * stacking.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.guide.GuideActivity;

public class SchedulePickerClickListener implements View.OnClickListener {
    final GuideActivity activity;

    public SchedulePickerClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (GuideActivity.getNavigator(activity).getDialog() == null || !GuideActivity.getNavigator(activity).getDialog().isShowing()) {
            GuideActivity.getNavigator(activity).show();
        }
    }
}
