/*
 * Click handler that closes the detail activity's get-from popup and opens GetFromActivity with
 * partner data as extras. Series data is added only when the collection item is non-null and
 * reports itself as a series, and each optional extra is added only when its value is non-null.
 * The content id list is added only when the snapshot list is non-empty, the detail activity
 * reports support, and the extracted list is non-empty. The result comes back to the detail
 * activity under request code 10.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.info.GetFromActivity;
import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GetFromLaunchListener implements View.OnClickListener {
	final AbstractPhoneDetailActivity detailActivity;
	final Activity hostActivity;
	final String partnerId;
	final String brandingPartnerId;
	final String partnerDisplayName;
	final MediaItem collectionInfo;

	public GetFromLaunchListener(AbstractPhoneDetailActivity detailActivity, Activity hostActivity,
			String partnerId, String brandingPartnerId, String partnerDisplayName, MediaItem collectionInfo) {
		this.detailActivity = detailActivity;
		this.hostActivity = hostActivity;
		this.partnerId = partnerId;
		this.brandingPartnerId = brandingPartnerId;
		this.partnerDisplayName = partnerDisplayName;
		this.collectionInfo = collectionInfo;
	}

	@Override
	public void onClick(View view) {
		//dismiss dialog
		detailActivity.getFromPopup.dismiss();
		Intent launchIntent = new Intent(hostActivity, GetFromActivity.class);
		launchIntent.putExtra("partnerId", partnerId);
		launchIntent.putExtra("brandingPartnerId", brandingPartnerId);
		if (partnerDisplayName != null) {
			launchIntent.putExtra("partnerDisplayName", partnerDisplayName);
		}
		if (collectionInfo != null && collectionInfo.isSeries()) {
			if (collectionInfo.getName() != null) {
				// The extra keys differ from the getter names. The name goes under "collectionId",
				// the description under "collectionTitle" and the title text under "contentId".
				launchIntent.putExtra("collectionId", collectionInfo.getName());
			}
			if (collectionInfo.getDescription() != null) {
				launchIntent.putExtra("collectionTitle", collectionInfo.getDescription());
			}
			if (collectionInfo.getTitleText() != null) {
				launchIntent.putExtra("contentId", collectionInfo.getTitleText());
			}
			List<ProgramSnapshot> snapshots = collectionInfo.getSnapshots();
			if (snapshots != null && !snapshots.isEmpty()) {
				if (detailActivity.isSupported()) {
					List<String> contentIds = ProgramUtils.extractNames(snapshots);
					if (contentIds != null && !contentIds.isEmpty()) {
						// This cast requires extractNames to return an ArrayList, because putExtra
						// needs that type for a string list.
						launchIntent.putExtra("contentIdArr", (ArrayList<String>)contentIds);
					}
				}
			}
		}
		detailActivity.startActivityForResult(launchIntent, 10);
	}
}
