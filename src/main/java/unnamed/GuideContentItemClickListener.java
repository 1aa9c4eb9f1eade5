/*
 * Turns a tap on a guide-content row into a details launch. The tapped Offer is checked against
 * GuideContentAdapter.isBlank. An InfoActivity intent is then filled with catalog ids, catchup and
 * watch-now flags, channel number and call sign, timing and the listener's channel. A complete
 * movie switches the target to ExploreActivity. putChannelExtras holds the channel-extra rules and
 * is called only from onItemClick.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jaltetec.android.view.guide.GuideContentActivity;
import com.jaltetec.android.view.info.ExploreActivity;
import com.jaltetec.android.view.info.InfoActivity;

/**
 * This class handles the click events that can happen when an item is clicked.
 */
public class GuideContentItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Launch context, and the source of the purchase-expiry check.
	 */
	final GuideContentActivity activity;
    /**
     * May be null, in which case no channelobject extra is sent.
     */
    final Channel channel;

    /**
     * Basic public constructor
     * 
     * @param activity The activity
     * @param channel The channel
     */
    public GuideContentItemClickListener(GuideContentActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    /**
     * Handler for when an item is clicked from the Guide content 
     * 
     * @param parent The adapter
     * @param view The view
     * @param position The position
     * @param recordingId The row id of the clicked item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long recordingId) {
        // A non-Offer item makes this cast throw ClassCastException.
        Offer program = (Offer) parent.getItemAtPosition(position);
        // Programs that GuideContentAdapter.isBlank reports open nothing.
        if (program != null && !GuideContentAdapter.isBlank(program)) {
            Intent intent = new Intent(activity, InfoActivity.class);
            // Set on the static field before every launch, so it reflects the most recent caller.
            InfoActivity.activityClass = GuideContentActivity.class;
            if(AppGlobals.getSessionManager().isWalledGarden()) {
            	intent.putExtra("isWalledGarden", true);
            }
            // Incomplete programs skip the movie check and the collectionId extra, and they keep
            // the InfoActivity target.
            if (program.isComplete()) {
                if (program.getContext().equals(CollectionType.MOVIE)) {
                    // The new intent replaces the one built so far, so the isWalledGarden extra
                    // set above is lost; later extras go to the new intent.
                    intent = new Intent(activity, ExploreActivity.class);
                } else if (program.hasCollectionId()) {
                    // A complete non-movie program passes its token as collectionId only when it
                    // reports a collection id.
                    intent.putExtra("collectionId", program.getToken());
                }
            }
            if (program.hasContentId()) {
                intent.putExtra("contentId", program.getContentId());
            }
            if (program.hasOfferId()) {
                intent.putExtra("offerId", program.getOfferId());
            }
            if (program.hasIsCatchup()) {
                intent.putExtra("isCatchup", program.getIsCatchup());
            }
            // Only the first item in the list gets the isWatchNow flag.
            if (position == 0) {
                // Example: tapping position 3 sends no isWatchNow extra at all, so the receiver
                // finds it absent rather than false.
                intent.putExtra("isWatchNow", activity.isPurchaseExpired(program));
            }
            // This marker extra is always set, whatever the target activity.
            intent.putExtra("fromGuideToInfo", "fromGuideToInfo");
            // Channel extras come from the program's own channel and are added after the target is
            // settled, so a movie intent still gets them.
            putChannelExtras(program, intent);
            if (program.hasStartTime()) {
                intent.putExtra("channelStartTime", program.getStartTime());
            }
            if (program.hasDuration()) {
                intent.putExtra("duration", program.getDuration());
            }
            // The listener's own channel is passed in addition to the channel extras taken from
            // the program.
            if (channel != null) {
                intent.putExtra("channelobject", channel);
            }
            // Request code 10 is also used by ShowGuideClickListener.
            activity.startActivityForResult(intent, 10);
        }
    }

    /**
     * Puts channel extras to the intent to be sent in starting a new activity
     * 
     * @param program The program
     * @param intent The intent
     */
    private void putChannelExtras(Offer program, Intent intent) {
        // channelNumber needs a channel number; the combined "channel" extra, number then call
        // sign, needs both.
        if (program.hasChannel()) {
            Channel channel = program.getChannel();
            if (channel.hasChannelNumber()) {
                intent.putExtra("channelNumber", channel.getChannelNumber());
                if (channel.hasCallSign()) {
                    // Example: number 12 and call sign XYZ give the channel extra "12 XYZ".
                    intent.putExtra("channel", channel.getChannelNumber() + " "
                            + channel.getCallSign());
                }
            }
        }
    }

}
