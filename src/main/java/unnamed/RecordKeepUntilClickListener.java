/*
 * Opens the keep-until picker with the current choice preselected. The text on the keep label is
 * matched exactly against the application's space options, and the index of the match becomes the
 * activity's state. Then a new option dialog is built, stored on the activity and shown.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordKeepUntilClickListener implements View.OnClickListener {
	final RecordOptionActivity activity;

	public RecordKeepUntilClickListener(RecordOptionActivity recordOptionActivity) {
		this.activity = recordOptionActivity;
	}

	public void onClick(View v) {
		String[] temp = ((TivoApplication) activity.getApplication()).getSpaceOptions();
		String selectedText = RecordOptionActivity.getKeepText(activity).getText().toString();
		int tempListLen = temp.length;
		// Sets the state to the index of the current keep-until text among the space options. With
		// no match the state is unchanged; with duplicates the last match wins.
		for (int i = 0; i < tempListLen; i++) {
			String tmpstr = temp[i];
			if (selectedText.equals(tmpstr)) {
				activity.setState(i);
			}
		}
	
		// Keep-until dialog, id 1.
		RecordOptionActivity.setOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.KEEP_UNTIL),
				1, null, RecordOptionActivity.getKeep(activity)));
		// Reads back the dialog just stored, so each click shows a freshly built one.
		RecordOptionActivity.getOptions(activity).show();
	}

}
