/*
 * Closes the record-options screen by finishing its RecordOptionActivity on click.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordOptionCloseClickListener implements View.OnClickListener{

	final RecordOptionActivity activity;
	
	public RecordOptionCloseClickListener(RecordOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}

}
