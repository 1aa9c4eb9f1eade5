/*
 * Handles the recording-offer click on the home screen. It builds a fresh NotificationItem from
 * the selected program, the menu body id and the current offer's start time. The item then goes to
 * showRecordingOptions together with the current offer and the poster bitmap, and
 * handleWatchOnDeviceClick runs last.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

import java.util.Date;

public class HomeRecordingOfferClickListener implements View.OnClickListener {
    final HomeActivity homeActivity;

    public HomeRecordingOfferClickListener(HomeActivity activity) {
        homeActivity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logWarning("HomeActivity", "WATCH_ON_DEVICE_SS for available recording offer");
        NotificationItem notificationItem = new NotificationItem();
        // Title and detail are copied only from a non-null, valid alert dialog; otherwise the item
        // keeps its defaults.
        if (HomeActivity.getProgram(homeActivity) != null && HomeActivity.getProgram(homeActivity).isSeries()) {
            // Title and detail are set only for a series program: the title is its category, and
            // the detail is its URL when that is not null.
            notificationItem.setTitle(HomeActivity.getProgram(homeActivity).getCategory());
            if (HomeActivity.getProgram(homeActivity).getUrl() != null) {
                notificationItem.setDetail(HomeActivity.getProgram(homeActivity).getUrl());
            }
        }
        if (HomeActivity.getBodyIdForMenu(homeActivity) != null) {
            // getBodyIdForMenu fills the channel field; when it returns null, the channel keeps
            // NotificationItem's default.
            notificationItem.setChannel(HomeActivity.getBodyIdForMenu(homeActivity));
        }
        // Day, date and time all come from one scheduled date, and only when the home state is
        // scheduled.
        if (HomeActivity.getCurrentOffer(homeActivity).hasStartTime()) {
            // getCurrentOffer is not null-checked here, so a current offer must exist whenever
            // this listener is clicked.
            Date scheduledDate = HomeActivity.getCurrentOffer(homeActivity).getStartTime();
            notificationItem.setDay(DateTimeUtils.formatWeekdayShort(scheduledDate));
            notificationItem.setDate(DateTimeUtils.formatDayMonth(scheduledDate));
            notificationItem.setTime(DateTimeUtils.formatTime(scheduledDate));
        }
        // The item must be fully filled before it is passed here with the current home state and
        // selected stream.
        HomeActivity.showRecordingOptions(homeActivity, HomeActivity.getCurrentOffer(homeActivity), notificationItem, HomeActivity.getPosterBitmap(homeActivity));
        // Runs only after showRecordingOptions returns.
        HomeActivity.handleWatchOnDeviceClick(homeActivity);
    }

}
