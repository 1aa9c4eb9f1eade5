/*
 * Drives a time-picker dialog for choosing a guide start time. A working calendar is stepped by
 * day, hour, 30 minutes or AM/PM, with each step checked by ApplicationPreferences.isValidDate or
 * clamped by clampDate, and labels and arrow backgrounds redrawn after each change. show() must
 * run before any step, click or reset, because it creates the dialog and binds the views that
 * updateViews and the hour-wrap checks read. Results leave through the CalendarChangeListener, and
 * holding an arrow repeats its step through ButtonTouchListener and AutoRepeatRunnable on the
 * shared handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltetec.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SchedulePickerDialog implements View.OnClickListener {

    private LinearLayout pmLayout;
    private Button confirmButton;
    private Button daynightButton;
    private Dialog dialog;
    private TextView todayView;
    private TextView dateLabel;
    private TextView hourLabel;
    private TextView minuteLabel;
    Button addHoursButton;
    Button reduceHoursButton;
    Button add30MinButton;
    Button reduce30MinButton;
    Button addDayButton;
    Button reduceDayButton;
    private Button selectScheduleButton;
    private Button deviceScheduleButton;
    private Button primetimeButton;

    /**
     * Working time that all steps change; backupCalendar is only updated by the constructor,
     * setDate and resetToToday, and is what a cancel restores.
     */
    Calendar calendar;
    Calendar backupCalendar;
    /**
     * Must be set before commit, a nudge or any schedule button runs, since those call it without
     * a null check.
     */
    private CalendarChangeListener listener;

    /**
     * baseTime floors the start and reset times; maxLimit is the 30-minute step and minLimit the
     * nudge step, both read from getThirtyMinutesMillis.
     */
    private long baseTime;
    private long maxLimit;
    private long minLimit;

    /**
     * Set on touch-down so the wait after the first immediate step is 500 ms rather than 200 ms.
     */
    boolean fastRepeat = false;
    /**
     * Arrow button being held, or null after touch-up; AutoRepeatRunnable reads it to pick the
     * step.
     */
    Button pressedButton;

    private Activity activity;
    /**
     * Full date text for the shown day, refreshed by updateViews and parsed back by
     * selectPrimeTime.
     */
    private String dateKey;

    private boolean dayNightHidden = false;

    /**
     * Both calendars start at the current time floored to baseTime, so a cancel before any step
     * keeps that same time.
     */
    public SchedulePickerDialog(Activity activity) {
        super();
        this.activity = activity;
        baseTime = ApplicationPreferences.getOneMinuteMillis();
        maxLimit = ApplicationPreferences.getThirtyMinutesMillis();
        minLimit = ApplicationPreferences.getThirtyMinutesMillis();
        calendar = Calendar.getInstance();
        backupCalendar = Calendar.getInstance();
        long base = DateTimeUtils.floorToPeriodFromNow(baseTime);
        backupCalendar.setTimeInMillis(base);
        calendar.setTimeInMillis(base);
    }

    public void setConfirmButton(Button confirmButton) {
        this.confirmButton = confirmButton;
    }

    /**
     * The date must not be null; it is floored to baseTime and set on both calendars, so it also
     * becomes the time a cancel restores.
     */
    public void setDate(Date date) {
        long time = DateTimeUtils.floorToPeriod(baseTime, date.getTime());
        calendar.setTimeInMillis(time);
        backupCalendar.setTimeInMillis(time);
    }

    public void setListener(CalendarChangeListener listener) {
        this.listener = listener;
    }

    public void setDayNightHidden(boolean dayNightHidden) {
        this.dayNightHidden = dayNightHidden;
    }

    /**
     * Order matters: the dialog must exist before its views are looked up, and views must be bound
     * before listeners and labels use them.
     */
    public void show() {
        showDialog();
        bindViews();
        bindClickListeners();
        updateViews();
        // updateViews has already set the AM/PM button from dayNightHidden; when hidden, this
        // branch also hides the PM row layout.
        if (dayNightHidden) {
            daynightButton.setVisibility(View.GONE);
            pmLayout.setVisibility(View.GONE);
        } else {
            daynightButton.setText(DateTimeUtils.formatAmPm(calendar));
        }
    }

    private void showDialog() {
        // A new Dialog is built on every show; the cancel listener makes back presses and outside
        // touches restore the backup time.
        dialog = new Dialog(activity,R.style.Theme_SelectPopupSource);
        dialog.setContentView(R.layout.guide_schedule_picker);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(cancelListener);
        try {
            // If showing fails, show() still goes on to bind views from the dialog's content view.
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The activity's window is already gone; nothing to show
        }
    }

    private void bindViews() {
        todayView = (TextView) dialog.findViewById(R.id.today);
        dateLabel = (TextView) dialog.findViewById(R.id.date_label);
        hourLabel = (TextView) dialog.findViewById(R.id.hour_label);
        minuteLabel = (TextView) dialog.findViewById(R.id.minute_label);
        daynightButton = (Button) dialog.findViewById(R.id.set_daynight);

        pmLayout = (LinearLayout)dialog.findViewById(R.id.linear_pm);

        addHoursButton = (Button) dialog.findViewById(R.id.add_by_hours);
        reduceHoursButton = (Button) dialog.findViewById(R.id.reduce_by_hours);
        add30MinButton = (Button) dialog.findViewById(R.id.add_by_30minutes);
        reduce30MinButton = (Button) dialog.findViewById(R.id.reduce_by_30minutes);
        addDayButton = (Button) dialog.findViewById(R.id.add_by_day);
        reduceDayButton = (Button) dialog.findViewById(R.id.reduce_by_day);
        selectScheduleButton = (Button) dialog.findViewById(R.id.select_schedule);
        deviceScheduleButton = (Button) dialog.findViewById(R.id.device_schedule);
        primetimeButton = (Button) dialog.findViewById(R.id.primetime_schedule);
        // The six arrow buttons step through touch listeners, which give press-and-hold repeats,
        // and get no click listener in bindClickListeners.
        addDayButton.setOnTouchListener(touchListener);
        reduceDayButton.setOnTouchListener(touchListener);
        reduceHoursButton.setOnTouchListener(touchListener);
        addHoursButton.setOnTouchListener(touchListener);
        reduceHoursButton.setOnTouchListener(touchListener);
        add30MinButton.setOnTouchListener(touchListener);
        reduce30MinButton.setOnTouchListener(touchListener);
        // Without DVR support the prime-time button is hidden.
        if(!AppGlobals.getNetworkManager().supportsDvr()){
            primetimeButton.setVisibility(View.GONE);
        }
    }

    private void bindClickListeners() {
        daynightButton.setOnClickListener(this);
        selectScheduleButton.setOnClickListener(this);
        deviceScheduleButton.setOnClickListener(this);
        primetimeButton.setOnClickListener(this);
    }

    private void updateViews() {
        // dateKey must stay in the form selectPrimeTime parses, since it is read back there.
        dateKey = DateTimeUtils.formatFullDate(calendar.getTime());
        dateLabel.setText(DateTimeUtils.formatDayWithSuffix(activity.getString(ResourceIds.TODAY), calendar.getTime()));
        dateLabel.setContentDescription(DateTimeUtils.formatLongDayWithSuffix(activity.getString(ResourceIds.TODAY), calendar.getTime()));
        hourLabel.setText(DateTimeUtils.formatHour(calendar.getTime()));
        minuteLabel.setText(DateTimeUtils.formatMinutes(calendar.getTime()));
        // An arrow whose step would leave the valid range shows a disabled background but can
        // still be pressed; the step methods check or clamp again themselves.
        if (canAddDay()) {
            addDayButton.setBackgroundResource(R.drawable.timepicker_up_normal);
        } else {
            addDayButton.setBackgroundResource(R.drawable.timepicker_up_disabled);
        }
        if (canReduceDay()) {
            reduceDayButton.setBackgroundResource(R.drawable.timepicker_down_normal);
        } else {
            reduceDayButton.setBackgroundResource(R.drawable.timepicker_down_disabled);
        }
        if (canAddHour()) {
            addHoursButton.setBackgroundResource(R.drawable.timepicker_up_normal);
        } else {
            addHoursButton.setBackgroundResource(R.drawable.timepicker_up_disabled);
        }
        if (canReduceHour()) {
            reduceHoursButton.setBackgroundResource(R.drawable.timepicker_down_normal);
        } else {
            reduceHoursButton.setBackgroundResource(R.drawable.timepicker_down_disabled);
        }
        if (canAdd30Minutes()) {
            add30MinButton.setBackgroundResource(R.drawable.timepicker_up_normal);
        } else {
            add30MinButton.setBackgroundResource(R.drawable.timepicker_up_disabled);
        }
        if (canReduce30Minutes()) {
            reduce30MinButton.setBackgroundResource(R.drawable.timepicker_down_normal);
        } else {
            reduce30MinButton.setBackgroundResource(R.drawable.timepicker_down_disabled);
        }

        daynightButton.setVisibility(dayNightHidden ? View.GONE : View.VISIBLE);
        daynightButton.setText(DateTimeUtils.formatAmPm(calendar));

    }

    /**
     * Created with the picker, so showDialog can attach it to every new dialog.
     */
    private DialogInterface.OnCancelListener cancelListener = new SchedulePickerCancelListener(this);

    /**
     * Moves to the previous minLimit multiple, clamped; the listener hears only of real changes,
     * and no views are redrawn, so this works even when the dialog was never shown.
     */
    public void nudgeBackward() {
        long clamped = ApplicationPreferences.clampDate(DateTimeUtils.previousMultiple(minLimit, calendar.getTimeInMillis()));
        if (clamped != calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(clamped);
            listener.onDateNudged(calendar);
        }
    }

    /**
     * Same as nudgeBackward but toward the next minLimit period boundary.
     */
    public void nudgeForward() {
        long clamped = ApplicationPreferences.clampDate(DateTimeUtils.nextPeriodBoundary(minLimit, calendar.getTimeInMillis()));
        if (clamped != calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(clamped);
            listener.onDateNudged(calendar);
        }
    }

    public void commit() {
        listener.onDateCommitted(calendar);
    }

    /**
     * The 30-minute checks test a full maxLimit step from the current time.
     */
    public boolean canReduce30Minutes() {
        return canSubtract(maxLimit);
    }

    public boolean canAdd30Minutes() {
        return canAdd(maxLimit);
    }

    /**
     * 86400000 ms is one day and 3600000 ms is one hour.
     */
    private boolean canReduceDay() {
        return canSubtract(86400000L);
    }

    private boolean canAddDay() {
        return canAdd(86400000L);
    }

    private boolean canReduceHour() {
        return canSubtract(3600000L);
    }

    private boolean canAddHour() {
        return canAdd(3600000L);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(addDayButton) || view.equals(reduceDayButton)) {
            changeDay(view.equals(addDayButton));
            return;
        }
        if (view.equals(addHoursButton) || view.equals(reduceHoursButton)) {
            changeHour(view.equals(addHoursButton));
            return;
        }
        if (view.equals(add30MinButton) || view.equals(reduce30MinButton)) {
            change30Minutes(view.equals(add30MinButton));
            return;
        }
        handleButtonClick(view);
    }

    /**
     * Each schedule button dismisses the dialog before committing; the AM/PM button only toggles
     * and keeps the dialog open.
     */
    private void handleButtonClick(View view) {
        if (view.equals(daynightButton)) {
            toggleAmPm();
        } else if (view.equals(selectScheduleButton)) {
            dismissDialog();
            commitIfRequested(true);
        } else if (view.equals(deviceScheduleButton)) {
            // Resets to the current time, which also becomes the backup, and commits.
            dismissDialog();
            resetToToday(true);
        } else if (view.equals(primetimeButton)) {
            dismissDialog();
            selectPrimeTime();
        }
    }

    private void changeDay(boolean forward) {
        if (forward) {
            addOneDay();
        } else {
            subtractOneDay();
        }
    }

    /**
     * Moves the picker back to now and commits.
     */
    public void reset() {
        resetToToday(true);
    }

    /**
     * The backup is updated too, so a later cancel returns to now; updateViews reads the bound
     * labels, so this path needs show() to have run, including through reset().
     */
    private void resetToToday(boolean commit) {
        long base = DateTimeUtils.floorToPeriodFromNow(baseTime);
        backupCalendar.setTimeInMillis(base);
        calendar.setTimeInMillis(base);
        updateViews();
        commitIfRequested(commit);
    }

    /**
     * Resets to now without committing, which refreshes dateKey for today, then parses it to that
     * day's midnight and sets hour 20. If that time floored to a half hour is not before the
     * current half hour, the calendar moves there; otherwise it stays at now. Either way the
     * result is committed.
     */
    private void selectPrimeTime() {
        resetToToday(false);
        // The pattern must match formatFullDate's output and uses the default locale; a parse
        // failure is rethrown as RuntimeException.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, MMM dd, yyyy");
        Date date = null;
        try {
            date = sdf.parse(dateKey);
            date.setHours(20);
        } catch (ParseException ex) {
            throw new RuntimeException(ex);
        }
        long halfHour = DateTimeUtils.floorToHalfHour(date.getTime());
        if (halfHour >= DateTimeUtils.floorToHalfHour(TimeUtils.now())) {
            calendar.setTimeInMillis(halfHour);
        }
        updateViews();
        commitIfRequested(true);
    }

    private void commitIfRequested(boolean commit) {
        if (commit) {
            listener.onDateCommitted(calendar);
        }
    }

    private void dismissDialog() {
        // A no-op when the dialog was never built or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Steps only when a full day later is still valid; otherwise nothing moves.
     */
    final void addOneDay() {
        if (canAdd(86400000L)) {
            shiftTime(86400000L, true);
        }
    }

    final void subtractOneDay() {
        if (canSubtract(86400000L)) {
            shiftTime(86400000L, false);
        }
    }

    /**
     * Forward needs a valid one-hour add and back a valid one-hour subtract before the wrap
     * helpers decide.
     */
    final void changeHour(boolean forward) {
        if (forward) {
            if (canAdd(3600000L)) {
                changeHourAcrossNoon(forward);
            }
        } else {
            if (canSubtract(3600000L)) {
                changeHourAcrossMidnight(forward);
            }
        }
    }

    private void changeHourAcrossNoon(boolean forward) {
        // The checks compare label text, so they depend on formatHour and formatAmPm producing
        // exactly "23", "11" and "PM".
        boolean is23 = dayNightHidden && hourLabel.getText().equals("23");
        boolean is11PM = !dayNightHidden && hourLabel.getText().equals("11") && daynightButton.getText().equals("PM");
        // At the last hour of the day, wrap back 23 hours instead of moving to the next day
        if (is23 || is11PM) {
            if (canSubtract(82800000L)) {
                // forward is true on this path, so the shift goes back 23 hours, e.g. 23:30
                // becomes 00:30 on the same date; if that is not valid, nothing moves.
                shiftTime(82800000L, forward ? false : true);
            }
        }
        // The flags saved before the shift are used rather than rereading labels, because
        // shiftTime redraws them and a wrapped step would then also move an hour.
        if (!is23 && !is11PM) {
            shiftTime(3600000L, forward);
        }
    }

    private void changeHourAcrossMidnight(boolean forward) {
        boolean is00 = dayNightHidden && hourLabel.getText().equals("00");
        boolean is12AM = !dayNightHidden && hourLabel.getText().equals("12") && daynightButton.getText().equals("AM");
        // At the first hour of the day, wrap forward 23 hours instead of moving to the previous day
        if (is00 || is12AM) {
            if (canAdd(82800000L)) {
                // forward is false on this path, so the shift goes ahead 23 hours, e.g. 00:30
                // becomes 23:30 on the same date; if that is not valid, nothing moves.
                shiftTime(82800000L, forward ? false : true);
            }
        }
        if (!is00 && !is12AM) {
            shiftTime(3600000L, forward);
        }
    }

    /**
     * Moves to the next or previous maxLimit multiple rather than a fixed amount, and relies on
     * clamping instead of a canAdd or canSubtract check.
     */
    final void change30Minutes(boolean forward) {
        if (forward) {
            setTimeClamped(DateTimeUtils.nextMultiple(maxLimit, calendar.getTimeInMillis()));
        } else {
            setTimeClamped(DateTimeUtils.previousMultiple(maxLimit, calendar.getTimeInMillis()));
        }
    }

    /**
     * One shared instance serves all six arrow buttons.
     */
    private View.OnTouchListener touchListener = new ButtonTouchListener(this);

    /**
     * When amPmField returns 0 it adds 12 hours, otherwise it subtracts 12, and only when the
     * result is a valid date.
     */
    private void toggleAmPm() {
        if (DateTimeUtils.amPmField(calendar) == 0) {
            if (canAdd(43200000L)) {
                shiftTime(43200000L, true);
            }
        } else if (canSubtract(43200000L)) {
            shiftTime(43200000L, false);
        }
    }

    private void shiftTime(long millis, boolean forward) {
        // The direction sets the sign, e.g. 3600000 backwards gives the current time minus one
        // hour before clamping.
        setTimeClamped(calendar.getTimeInMillis() + (!forward ? -millis : millis));
    }

    /**
     * Views are redrawn only when the clamped time differs, so a step blocked at the limit changes
     * nothing visible.
     */
    private void setTimeClamped(long millis) {
        long clamped = ApplicationPreferences.clampDate(millis);
        if (clamped != calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(clamped);
            updateViews();
        }
    }

    /**
     * Both checks test the shifted time against isValidDate without changing the calendar.
     */
    public boolean canSubtract(long millis) {
        return ApplicationPreferences.isValidDate(calendar.getTimeInMillis() - millis);
    }

    public boolean canAdd(long l) {
        return ApplicationPreferences.isValidDate(calendar.getTimeInMillis() + l);
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the picker;
     * repeatRunnable is shared with the touch listener so removeCallbacks finds it.
     */
    Handler handler = new Handler();
    Runnable repeatRunnable = new AutoRepeatRunnable(this);

    /**
     * Null until show() first runs.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
