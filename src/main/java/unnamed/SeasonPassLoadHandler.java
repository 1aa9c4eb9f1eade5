/*
 * Handles the reply to a subscription details request. A SubscriptionList response rebuilds the
 * activity's title map from scratch for the requested ids and then rebuilds the list. An Error
 * response is passed to the activity's error handling.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.more.SeasonPassActivity;

import java.util.HashMap;
import java.util.List;

public class SeasonPassLoadHandler extends Handler {

	final SeasonPassActivity seasonPassActivity;
	/**
	 * The ids the request was made for; they are passed with the response so titles can be matched
	 * to ids.
	 */
	final List seasonPassIds;
	final Activity activity;

	public SeasonPassLoadHandler(SeasonPassActivity seasonPassActivity,
			List seasonPassIds, Activity context) {
		this.seasonPassActivity = seasonPassActivity;
		this.seasonPassIds = seasonPassIds;
		this.activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose what is 1000, or that carry no object, are ignored.
		if (msg.what != 1000 && msg.obj != null) {
			JsonModel response = (JsonModel) msg.obj;
			if (response instanceof SubscriptionList) {
				SubscriptionList subscriptionList = (SubscriptionList) response;
				// A new empty map is set before mapping, so titles from an earlier reply do not
				// remain.
				SeasonPassActivity.setSeasonPassTitles(seasonPassActivity, new HashMap<String, String>());
				SeasonPassActivity.invokeMapTitlesFromResponse( seasonPassActivity, seasonPassIds, subscriptionList );
				// The list is built from the ids stored on the activity, not from this handler's
				// own id list.
				SeasonPassActivity.invokeBuildSeasonPassList( seasonPassActivity, SeasonPassActivity.getSeasonPassIds(seasonPassActivity) );
			} else if (response instanceof Error) {
				// Any other response type is ignored.
				SeasonPassActivity.invokeOpenRemoteOrShowError( seasonPassActivity, (Error)response, activity );
			}
		}
	}
}
