/*
 * Opens the stop-offset picker with the current choice preselected. The text on the stop label is
 * compared exactly with each of the application's late offset options; a match on the first option
 * sets the state to 0. A new option dialog is then created, stored on the activity and shown.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordStopOptionClickListener implements View.OnClickListener {
	final RecordOptionActivity activity;

	public RecordStopOptionClickListener(RecordOptionActivity recordOptionActivity) {
		this.activity = recordOptionActivity;
	}

	public void onClick(View v) {
		String[] temp = ((TivoApplication) activity.getApplication()).getLateOffsetOptions();
		String selectedText = RecordOptionActivity.getStopText(activity).getText().toString();
		int tempListLen = temp.length;
		// Sets the state to the index of the current stop text among the late offset options. With
		// no match the state is unchanged; with duplicates the last match wins.
		for (int i = 0; i < tempListLen; i++) {
			String tmpstr = temp[i];
			if (selectedText.equals(tmpstr)) {
				activity.setState(i);
			}
		}
		
		// Stop-recording dialog, id 3.
		RecordOptionActivity.setOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.STOP_RECORDING_TWO),
				3, null, RecordOptionActivity.getStop(activity)));
		// Reads back the dialog stored just above, so every click shows a new instance.
		RecordOptionActivity.getOptions(activity).show();
	}

}
