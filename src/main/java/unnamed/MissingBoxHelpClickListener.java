/*
 * On click, opens the help URL from the global settings through WebLauncher, using the activity
 * given at construction as the launching context.
 */
package unnamed;

import android.view.View;

import com.torvatro.android.view.setup.AbstractMissingBoxActivity;

/**
 * Opens the troubleshooting help page in the browser.
 */
public class MissingBoxHelpClickListener implements View.OnClickListener
{

   final AbstractMissingBoxActivity activity;

   public MissingBoxHelpClickListener(AbstractMissingBoxActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onClick(View v)
   {
      // The URL is read from AppGlobals on every click, so a changed setting takes effect without
      // building a new listener.
      WebLauncher.launch(activity, AppGlobals.getSettings().getHelpUrl());
   }

}
