/*
 * Forwards each click to the activity's onClickRemote; a null view does nothing.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

public class RemoteClickListener implements View.OnClickListener {

	final AbstractActivity activity;

	public RemoteClickListener(AbstractActivity paramAbstractActivity) {
		this.activity = paramAbstractActivity;
	}

	@Override
	public void onClick(View paramView) {
		if (paramView != null)
			this.activity.onClickRemote();
	}
}
