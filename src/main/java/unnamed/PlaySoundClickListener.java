/*
 * On click, plays the popup's selection sound and then dismisses its delete dialog.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.R;

class PlaySoundClickListener implements View.OnClickListener
{
        final ProgramPopup owner;
        
        PlaySoundClickListener(ProgramPopup owner)
        {
        	this.owner = owner;
        }

		@Override
		public void onClick(View v) {
			owner.playSelectSound();
			owner.deleteDialog.dismiss();
		}
}
