/*
 * Shows a streaming setup error whose optional title and message come from intent extras; each one
 * is hidden when its extra is missing. Try Again is wired to a retry listener, and finishSetup,
 * the accessor for that listener, runs onStepCancelled. onStepCancelled opens the device selection
 * screen in setup mode and finishes this screen. The header help button gets a help listener, and
 * the options menu hides new_tivo_menu.
 */
package com.jaltetec.android.view.more;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.torvatro.android.widget.TivoButton;
import com.torvatro.android.widget.TivoTextView;
import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.torvatro.android.widget.TivoButton;

import unnamed.StreamSetupErrorRetryListener;
import unnamed.StreamSetupErrorHelpListener;
import unnamed.ResourceIds;

public class StreamSetupErrorActivity extends AbstractActivity {
    private TivoTextView errorTitleText;
    private TivoTextView errorMsgText;
    
    private TivoButton helpButton;
    private TivoButton tryAgainButton;
    
    /**
     * Built once per instance and attached to the header help button in updateNavSelection.
     */
    private final View.OnClickListener helpClickListener = new StreamSetupErrorHelpListener(this);

    // Accessor used by StreamSetupErrorRetryListener
    public static void finishSetup(StreamSetupErrorActivity activity) {
        // Gives the retry listener access to the private onStepCancelled.
        activity.onStepCancelled();
    }

    
    @Override
    protected String getTitleText() {
        return getString(ResourceIds.STREAMING_SETUP);
        
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.streaming_setup_error;
    }
    
    @Override
    protected void initContent() {
        initNavigation();
        
        errorTitleText = (TivoTextView) findViewById(R.id.stream_setup_error_title);
        // A missing title extra hides the view with GONE, so it takes no space; the message is
        // handled the same way below.
        if(this.getIntent().hasExtra("streamSetupErrorTitle")) {
            errorTitleText.setText(this.getIntent().getExtras().getString("streamSetupErrorTitle"));
        } else {
            errorTitleText.setVisibility(View.GONE);
        }
        
        errorMsgText = (TivoTextView) findViewById(R.id.stream_setup_error_msg);
        if(this.getIntent().hasExtra("streamSetupErrorMsg")) {
            errorMsgText.setText(this.getIntent().getExtras().getString("streamSetupErrorMsg"));
        } else {
            errorMsgText.setVisibility(View.GONE);
        }
        
        tryAgainButton = (TivoButton) findViewById(R.id.tryAgainButton);
        // A new retry listener object receives this activity, so it can call finishSetup.
        tryAgainButton.setOnClickListener(new StreamSetupErrorRetryListener(this));
        
        
    }
    
    @Override
	public String getScreenName() {

		// Returns null, so this screen reports no screen name, unlike the help screen's fixed
		// "streamingHelp".
		return null;
	}
    
    @Override
    protected void updateNavSelection() {
        targetActivityClass = StreamSetupErrorActivity.class;
        
        LinearLayout headerBar = (LinearLayout) findViewById(R.id.layout_headerbar);
        helpButton = (TivoButton) headerBar.findViewById(R.id.help_btn);
        // Unlike the help screen, which hides this button, this screen keeps it and routes it to
        // helpClickListener.
        helpButton.setOnClickListener(helpClickListener);
    }
    
    /**
     * Go to Stream Select activity.
     */
    private void onStepCancelled() { 
        Intent i = new Intent(this,  PhoneStreamDeviceSelectionActivity.class); 
        // The selection screen is opened in setup mode, with the broadband test flag set to false.
        i.putExtra("isSetup", true); 
        i.putExtra("isBroadbandTest", false); 
         
        startActivity(i); 
        // finish() removes this error screen from the back stack, so Back from the selection
        // screen does not return here.
        finish(); 
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.exit_menu, menu);

        MenuItem tivoMenuItem = menu.findItem(R.id.new_tivo_menu);
        // The menu keeps its exit items, and only new_tivo_menu is hidden.
        tivoMenuItem.setVisible(false);
        return true;
    }
}
