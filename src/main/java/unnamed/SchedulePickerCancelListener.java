/*
 * On cancel, from the back key or a touch outside the dialog, puts the picker's calendar back to
 * the backup time, dropping steps made in the open dialog.
 */
package unnamed;

import android.content.DialogInterface;

class SchedulePickerCancelListener implements DialogInterface.OnCancelListener {
    final SchedulePickerDialog picker;

    SchedulePickerCancelListener(SchedulePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        picker.calendar.setTimeInMillis(picker.backupCalendar.getTimeInMillis());
    }
}
