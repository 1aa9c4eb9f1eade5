/*
 * Click handler that plays a selection sound and then dismisses whatever
 * InfoActivity.getSelectedOfferItem returns for the host listener's activity.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.info.InfoActivity;

class DialogDismissListener implements View.OnClickListener {
	final InfoButtonClickListener host;
	
	DialogDismissListener(InfoButtonClickListener host) {
		this.host = host;
	}
	@Override
	public void onClick(View v) {
	    UiUtils.playSound(R.raw.select_2);
	    InfoActivity.getSelectedOfferItem(host.activity).dismiss();
	}
}
