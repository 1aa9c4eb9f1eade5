/*
 * Starts and stops the picker's press-and-hold repeat: touch-down records the held button and
 * posts the repeat runnable at once, and touch-up clears it and cancels pending repeats.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

class ButtonTouchListener implements View.OnTouchListener {
    final SchedulePickerDialog picker;

    ButtonTouchListener(SchedulePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is MotionEvent.ACTION_DOWN; setting fastRepeat gives the second step a longer
        // wait than the rest.
        if (motionEvent.getAction() == 0) {
            picker.pressedButton = (Button) view;
            picker.fastRepeat = true;
            picker.handler.removeCallbacks(picker.repeatRunnable);
            picker.handler.post(picker.repeatRunnable);
        }
        // Action 1 is MotionEvent.ACTION_UP.
        if (motionEvent.getAction() == 1) {
            picker.pressedButton = null;
            picker.fastRepeat = false;
            picker.handler.removeCallbacks(picker.repeatRunnable);
        }
        // Returning false leaves the event unconsumed, so the view still runs its normal touch
        // handling.
        return false;
    }
}
