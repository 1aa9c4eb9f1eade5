/*
 * Closes the wish list options screen by finishing its activity, with no save step here.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.WishListOptionActivity;

public class WishListCloseClickListener implements View.OnClickListener {

    final WishListOptionActivity activity;

    public WishListCloseClickListener(WishListOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
