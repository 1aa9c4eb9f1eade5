/*
 * Repeats the schedule picker's step for whichever arrow button is held, re-posting itself on the
 * picker's handler until the touch-up removes it.
 */
package unnamed;

class AutoRepeatRunnable implements Runnable {
    final SchedulePickerDialog picker;

    AutoRepeatRunnable(SchedulePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void run() {
        if (picker.pressedButton.equals(picker.addDayButton)) {
            picker.addOneDay();
        } else if (picker.pressedButton.equals(picker.reduceDayButton)) {
            picker.subtractOneDay();
        } else if (picker.pressedButton.equals(picker.addHoursButton)) {
            picker.changeHour(true);
        } else if (picker.pressedButton.equals(picker.reduceHoursButton)) {
            picker.changeHour(false);
        } else if (picker.pressedButton.equals(picker.add30MinButton)) {
            picker.change30Minutes(true);
        } else if (picker.pressedButton.equals(picker.reduce30MinButton)) {
            picker.change30Minutes(false);
        }
        // Removing pending copies first keeps one repeat queued at a time, so steps never double
        // up.
        picker.handler.removeCallbacks(this);
        // The touch-down posts this runnable at once, so the first step is immediate, the second
        // follows 500 ms later, and later steps follow every 200 ms once fastRepeat is cleared.
        if (picker.fastRepeat) {
            picker.handler.postDelayed(this, 500);
            picker.fastRepeat = false;
        } else {
            picker.handler.postDelayed(this, 200);
        }
    }
}
