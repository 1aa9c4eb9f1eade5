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
    	CollectionType collectionType = null;
    	// Title, detail and collection type come only from a collection offer; otherwise they stay
    	// unset and the type stays null.
    	if (null != HomeActivity.getSelectedOffer(activity)) {
    		if (HomeActivity.getSelectedOffer(activity).isSeries()) {
    			notiItem.setTitle(HomeActivity.getSelectedOffer(activity).getCategory());
    			if (null != HomeActivity.getSelectedOffer(activity).getUrl()) {
    				notiItem.setDetail(HomeActivity.getSelectedOffer(activity).getUrl());
    			}
    			collectionType = HomeActivity.getSelectedOffer(activity).getType();
    		}
    	}
    	notiItem.setChannel(HomeActivity.getChannelName(activity));
    	// Without a selected recording no popup is shown.
    	if (null != HomeActivity.getSelectedRecording(activity)) {
    		if (HomeActivity.getSelectedRecording(activity).hasStartTime()) {
    			recordingDate = HomeActivity.getSelectedRecording(activity).getStartTime();
    		}
    		else {
    			// No air time: Date(0), the epoch, is formatted instead, so day, date and time are
    			// still filled.
    			recordingDate = new Date(0);
    		}
    		notiItem.setDay(DateTimeUtils.formatWeekdayShort(recordingDate));
    		notiItem.setDate(DateTimeUtils.formatDayMonth(recordingDate));
    		notiItem.setTime(DateTimeUtils.formatTime(recordingDate));
    		// The last two flags are whether the record button is visible and whether the screen
    		// is busy or loading.
    		activity.showRecordPopup(activity, HomeActivity.getSelectedRecording(activity).getTitle(), notiItem, HomeActivity.getSelectedRecording(activity), HomeActivity.getSelectedOffer(activity).isNew(), HomeActivity.getChannelIcon(activity), false, true, HomeActivity.getPosterBitmap(activity), collectionType, HomeActivity.getRecordButton(activity).getVisibility() == View.VISIBLE, (HomeActivity.isBusyState(activity) || HomeActivity.isLoadingState(activity)));
    	}
	}
}
