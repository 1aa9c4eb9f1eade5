/*
 * Cancel button of the Twitter post dialog: dispatches an event carrying a raw resource to the
 * owner's activity, then closes the dialog and resets the owner's post state.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;

class TwitterPostCancelClickListener implements View.OnClickListener {

	final TwitterShare owner;
	
	TwitterPostCancelClickListener(TwitterShare owner) {
		super();
		this.owner = owner;
	}
	
    @Override
    public void onClick(View v) {            
    	// Clears the open flag before dismissing, then drops the reference so a closed dialog is
    	// not reused.
    	owner.activity.dispatchEvent(R.raw.select_2);
        owner.dialogOpen = false;
        // postDialog must still be set when this runs, and it is null after the click.
        owner.postDialog.dismiss();
        owner.postDialog = null;
    }
}
