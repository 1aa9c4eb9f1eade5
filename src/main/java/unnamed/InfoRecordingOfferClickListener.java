/*
 * Runs the recording-offer click on the info screen. It logs, fills a fresh NotificationItem from
 * the data provider, the channel name and the current offer's start time, and hands the item over.
 * applyOfferPoster is given the offer and poster, and afterRecordingOfferClick finishes the click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.InfoActivity;

import java.util.Date;

/**
 * Builds a NotificationItem from the collection, channel and current offer, then passes it to
 * applyOfferPoster.
 */
public class InfoRecordingOfferClickListener implements View.OnClickListener {
    final InfoActivity activity;

    public InfoRecordingOfferClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logInfo("InfoActivity",
                "WATCH_ON_DEVICE_SS for available recording offer");

        NotificationItem recording = new NotificationItem();

        // Title and detail are set only when collection info has a collection. The detail is
        // skipped when it is null.
        if (InfoActivity.getDataProvider(activity) != null && InfoActivity.getDataProvider(activity).isSeries()) {
            recording.setTitle(InfoActivity.getDataProvider(activity).getCategory());
            if (InfoActivity.getDataProvider(activity).getUrl() != null) {
                recording.setDetail(InfoActivity.getDataProvider(activity).getUrl());
            }

        }

        // A null channel name leaves the channel unset.
        if (InfoActivity.getChannelName(activity) != null) {
            recording.setChannel(InfoActivity.getChannelName(activity));
        }

        // A current offer must exist here. Day, date and time all come from the same start time
        // and stay unset when it is absent.
        if (InfoActivity.getCurrentOffer(activity).hasStartTime()) {
            Date date = InfoActivity.getCurrentOffer(activity).getStartTime();
            // All three formatters receive the same Date, so the day, date and time strings cannot
            // disagree with one another.
            recording.setDay(DateTimeUtils.formatWeekdayShort(date));
            recording.setDate(DateTimeUtils.formatDayMonth(date));
            recording.setTime(DateTimeUtils.formatTime(date));
        }

        // The current offer is read again at this point, and applyOfferPoster gets the item only
        // after every setter above has run.
        InfoActivity.applyOfferPoster(activity, InfoActivity.getCurrentOffer(activity), recording, InfoActivity.getPosterBitmap(activity));

        // Called last, after applyOfferPoster returns.
        InfoActivity.afterRecordingOfferClick(activity);
    }
}
