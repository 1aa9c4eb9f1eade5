/*
 * Shows the streaming help screen, where two rows open help links through their own listeners. A
 * tip row shows the formatted TSN when the launching intent supplies a "deviceTSN" extra. The
 * header's help button is hidden on this screen, and the options menu inflates exit_menu with
 * new_tivo_menu hidden.
 */
package com.jaltetec.android.view.more;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;
import com.torvatro.android.widget.TivoButton;

import unnamed.StreamHelpLinkOneListener;
import unnamed.StreamHelpLinkTwoListener;
import unnamed.ProgramUtils;
import unnamed.ResourceIds;

public class StreamHelpActivity extends AbstractActivity {

    private TivoButton helpButton;

    /**
     * Both listeners are built once per instance; initContent attaches this one to the
     * step-by-step row and the next one to the troubleshooting row.
     */
    private final View.OnClickListener rowClickListener = new StreamHelpLinkOneListener(this);

    private final View.OnClickListener troubleshootingClickListener = new StreamHelpLinkTwoListener(this);

    @Override
    protected String getTitleText() {
        return getString(ResourceIds.HELP);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.help_silver_streak;
    }

    @Override
    protected void initContent() {
        initNavigation();

        TextView tsnTV = (TextView) findViewById(R.id.tsn_tv);
        TableRow stepByStepRow = (TableRow) findViewById(R.id.step_by_step_instruction_row);
        TableRow troubleshootingRow = (TableRow) findViewById(R.id.troubleshooting_row);
        TableRow troubleshootingTipRow = (TableRow) findViewById(R.id.troubleshooting_tip_row);

        // Get the TSN from the intent.
        Intent i = getIntent();
        // getStringExtra returns null when the extra is absent, and the formatted result decides
        // below whether the tip is shown.
        String formattedTsn = ProgramUtils.formatSerialNumber(i.getStringExtra("deviceTSN"));

        // If we have a TSN, set the text otherwise hide the tip row.
        if (formattedTsn != null) {
            // The formatted TSN is inserted into the TIVO_SERVICE_NUMBER string resource as its
            // format argument.
            tsnTV.setText(getResources().getString(R.string.TIVO_SERVICE_NUMBER, formattedTsn));
        } else {
            // INVISIBLE hides the tip row but keeps its space in the layout, unlike GONE.
            troubleshootingTipRow.setVisibility(View.INVISIBLE);
        }

        stepByStepRow.setOnClickListener(rowClickListener);
        troubleshootingRow.setOnClickListener(troubleshootingClickListener);
    }

   
    @Override
	public String getScreenName() {

		return "streamingHelp";
	}


    @Override
    protected void updateNavSelection() {
        // targetActivityClass is inherited and is set to this screen's class.
        targetActivityClass = StreamHelpActivity.class;

        LinearLayout headerBar = (LinearLayout) findViewById(R.id.layout_headerbar);
        helpButton = (TivoButton) headerBar.findViewById(R.id.help_btn);
        // The header's help button is hidden on this screen.
        helpButton.setVisibility(View.GONE);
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
