/*
 * Opens the record options screen from Home when clicked and starts it for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltetec.android.view.browse.RecordOptionActivity;
import com.jaltetec.android.view.home.HomeActivity;

public class RecordOptionClickListener implements View.OnClickListener {

    final HomeActivity homeActivity;

    public RecordOptionClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeActivity, RecordOptionActivity.class);
        // The offerId extra is added only when Home has an offer id, so the screen may receive
        // none.
        if (HomeActivity.getOfferId(homeActivity) != null) {
            intent.putExtra("offerId", HomeActivity.getOfferId(homeActivity));
        }

        homeActivity.startActivityForResult(intent, 10);
    }
}
