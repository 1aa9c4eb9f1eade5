/*
 * Click listener on the stream help screen that opens the streaming how-to URL, read from the
 * global settings, through WebLauncher.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.more.StreamHelpActivity;

public class StreamHelpLinkOneListener implements View.OnClickListener {
	
	final StreamHelpActivity helpActivity;
	
	public StreamHelpLinkOneListener(StreamHelpActivity helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View view) {
		WebLauncher.launch(helpActivity, 
				AppGlobals.getSettings().getStreamHowToUrl());
	}

}
