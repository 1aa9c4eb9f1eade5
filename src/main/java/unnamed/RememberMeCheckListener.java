/*
 * Every toggle, checked or unchecked, writes the new value through
 * ApplicationPreferences.setTermsOfUse, so the saved preference follows the box's latest state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.torvatro.android.view.setup.AbstractLoginActivity;

/**
 * Stores the terms-of-use checkbox state each time it changes.
 */
public class RememberMeCheckListener implements CompoundButton.OnCheckedChangeListener
{
   final AbstractLoginActivity activity;

   public RememberMeCheckListener(AbstractLoginActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
   {
      ApplicationPreferences.setTermsOfUse(isChecked);
   }
}
