/*
 * Closes the season-pass options screen by finishing its SeasonPassOptionActivity on click;
 * nothing is saved here.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.browse.SeasonPassOptionActivity;

public class SeasonPassCloseClickListener implements View.OnClickListener {

	final SeasonPassOptionActivity activity;

	public SeasonPassCloseClickListener( SeasonPassOptionActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}

}
