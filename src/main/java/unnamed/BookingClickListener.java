/*
 * On click, gathers the current program and offer from HomeActivity into a NotificationItem and
 * opens the record popup. A series program supplies its category, its URL and its collection type.
 * The offer's start time fills the day, date and time fields. Nothing is shown when there is no
 * current offer.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

import java.util.Date;

public class BookingClickListener implements View.OnClickListener {
	final HomeActivity activity;
    public BookingClickListener(HomeActivity activity) {
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Date recordingDate;
		
		NotificationItem notiItem = new NotificationItem();
    	// Stays null for non-series programs or when no program is loaded, and is passed to the
    	// popup as null.
    	CollectionType collectionType = null;
    	if (null != HomeActivity.getProgram(activity)) {
    		if (HomeActivity.getProgram(activity).isSeries()) {
    			notiItem.setTitle(HomeActivity.getProgram(activity).getCategory());
    			if (null != HomeActivity.getProgram(activity).getUrl()) {
    				notiItem.setDetail(HomeActivity.getProgram(activity).getUrl());
    			}
    			collectionType = HomeActivity.getProgram(activity).getType();
    		}
    	}
    	notiItem.setChannel(HomeActivity.getRecordingTitle(activity));
    	if (null != HomeActivity.getCurrentOffer(activity)) {
    		if (HomeActivity.getCurrentOffer(activity).hasStartTime()) {
    			recordingDate = HomeActivity.getCurrentOffer(activity).getStartTime();
    		}
    		else {
    			// An offer without a start time falls back to new Date(0), the epoch, so the day,
    			// date and time are formatted from that instant rather than failing.
    			recordingDate = new Date(0);
    		}
    		notiItem.setDay(DateTimeUtils.formatWeekdayShort(recordingDate));
    		notiItem.setDate(DateTimeUtils.formatDayMonth(recordingDate));
    		notiItem.setTime(DateTimeUtils.formatTime(recordingDate));
    		// The trailing booleans carry whether the program is new, whether the record button is
    		// visible, and whether a channel or episode recording is active; the two literal flags
    		// are passed as false and true.
    		activity.showRecordPopup(activity, HomeActivity.getCurrentOffer(activity).getTitle(), notiItem, HomeActivity.getCurrentOffer(activity), null != HomeActivity.getProgram(activity) && HomeActivity.getProgram(activity).isNew(), HomeActivity.getRecordingTitle(activity), false, true, HomeActivity.getPosterBitmap(activity), collectionType, HomeActivity.getRecordButton(activity).getVisibility() == View.VISIBLE, (HomeActivity.isChannelRecording(activity) || HomeActivity.isEpisodeRecording(activity)));
    	}
	}
}
