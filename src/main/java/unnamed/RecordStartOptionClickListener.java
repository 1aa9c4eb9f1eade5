/*
 * Opens the start-offset picker with the current choice preselected. The text on the start label
 * is matched exactly against the application's start offset options; if it equals the third
 * option, the state becomes 2. Then a new option dialog is built, stored on the activity and
 * shown.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordStartOptionClickListener implements View.OnClickListener {
	final RecordOptionActivity activity;

	public RecordStartOptionClickListener(RecordOptionActivity recordOptionActivity) {
		this.activity = recordOptionActivity;
	}

	public void onClick(View v) {
		String[] temp = ((TivoApplication) activity.getApplication()).getStartOffsetOptions();
		String selectedText = RecordOptionActivity.getStartText(activity).getText().toString();
		int tempListLen = temp.length;
		// Sets the state to the index of the current start text among the start offset options.
		// With no match the state is unchanged; with duplicates the last match wins.
		for (int i = 0; i < tempListLen; i++) {
			String tmpstr = temp[i];

			if (selectedText.equals(tmpstr)) {
				activity.setState(i);
			}
		}
		
		// Start-recording dialog, id 2.
		RecordOptionActivity.setOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.START_RECORDING),
				2, null, RecordOptionActivity.getStart(activity)));
		// Shows the dialog just stored, which is built fresh on every click.
		RecordOptionActivity.getOptions(activity).show();
	}

}
