package unnamed;

import android.view.View;

import com.jaltetec.android.application.TivoApplication;
import com.jaltetec.android.view.browse.RecordOptionActivity;

public class RecordActivityClickListener implements View.OnClickListener {
	final RecordOptionActivity activity;

	public RecordActivityClickListener(RecordOptionActivity recordOptionActivity) {
		this.activity = recordOptionActivity;
	}

	public void onClick(View v) {
		String[] temp = ((TivoApplication) activity.getApplication()).getQualityOptions();
		String selectedText = RecordOptionActivity.getQualityText(activity).getText().toString();
		// Sets the state to the index of the current quality text among the quality options, as
		// the other option listeners do for theirs.
		for (int i = 0; i < temp.length; i++) {
			if (selectedText.equals(temp[i])) {
				activity.setState(i);
			}
		}

		// Replaces the stored option dialog with the record-quality dialog (id 0), built from
		// getQuality, before showing it.
		RecordOptionActivity.setOptions(activity, new OptionDialog(activity, activity.getString(ResourceIds.RECORD_QUALITY),
				0, null, RecordOptionActivity.getQuality(activity)));
		RecordOptionActivity.getOptions(activity).show();
	}

}
