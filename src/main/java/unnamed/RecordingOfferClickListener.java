/*
 * Collects the explore screen's current details into a new notification item. For a series, the
 * title and detail come from the data provider's description and id. The channel name and the
 * start time, as weekday, day-month and time strings, are added when present. The item then goes
 * with the current offer and poster thumbnail to applyOfferImage, and navigation is refreshed.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.ExploreActivity;

import java.util.Date;

/** Builds a notification item for the available recording offer */
public class RecordingOfferClickListener implements View.OnClickListener {
	final ExploreActivity activity;
	public RecordingOfferClickListener(final ExploreActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
        AppLogger.logWarning("ExploreActivity", "WATCH_ON_DEVICE_SS for available recording offer");
        NotificationItem noti = new NotificationItem();
        if (ExploreActivity.getDataProvider(activity) != null && ExploreActivity.getDataProvider(activity).isSeries()) {
            noti.setTitle(ExploreActivity.getDataProvider(activity).getDescription());
            if (ExploreActivity.getDataProvider(activity).getId() != null) {
                noti.setDetail(ExploreActivity.getDataProvider(activity).getId());
            }
        }
        if (ExploreActivity.getChannel(activity) != null) {
            noti.setChannel(ExploreActivity.getChannel(activity).getName());
        }
        // getCurrentOffer is called with no null check, so a current offer must exist before this
        // click.
        if (ExploreActivity.getCurrentOffer(activity).hasStartTime()) {
            Date date = ExploreActivity.getCurrentOffer(activity).getStartTime();
            noti.setDay(DateTimeUtils.formatWeekdayShort(date));
            noti.setDate(DateTimeUtils.formatDayMonth(date));
            noti.setTime(DateTimeUtils.formatTime(date));
        }
        ExploreActivity.applyOfferImage(activity, ExploreActivity.getCurrentOffer(activity), noti,
                ExploreActivity.getPosterArtThumb(activity));
        ExploreActivity.refreshNavigation(activity);
    }
}
