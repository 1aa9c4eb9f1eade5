/*
 * Receives the result of the feed dialog opened by FacebookShare.postFeedDialog and only logs it:
 * the post id when the result bundle carries one, otherwise a no-post message.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.facebook.android.BaseDialogListener;

public class FacebookPostListener extends BaseDialogListener {

	private final FacebookShare owner;

	public FacebookPostListener(final FacebookShare parent) {
		super();
		this.owner = parent;
	}

	@Override
	public void onComplete(Bundle values) {
		final String postId = values.getString("post_id");
		if (postId != null) {
			Log.d("Facebook-Itegration", "Dialog Success! post_id=" + postId);
		} else {
			Log.d("Facebook-Itegration", "No wall post made");
		}
	}

}
