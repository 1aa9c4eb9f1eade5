package unnamed;

import android.view.View;

import com.jaltetec.android.view.home.HomeActivity;

/**
 * Closes HomeActivity's popup dialog and does nothing else.
 */
public class DismissDialogClickListener6 implements View.OnClickListener {

    final HomeActivity activity;
    public DismissDialogClickListener6(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeActivity.getPopupDialog(activity).dismiss();
    }
}
