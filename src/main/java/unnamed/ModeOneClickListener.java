package unnamed;

import android.view.View;

import com.jaltetec.android.R;
import com.jaltetec.android.view.AbstractActivity;

/**
 * Sets mode 1 before closing the message dialog, then clears the recording-conflict flag. Unlike
 * ModeZeroClickListener, it leaves the enabled flag alone.
 */
public class ModeOneClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public ModeOneClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.playSound(R.raw.select_2);
      activity.setMode(1);
      AbstractActivity.getMessageDialog(activity).dismiss();
      if (AbstractActivity.isRecordingConflictShown(activity)) {
         AbstractActivity.setRecordingConflictShown(activity, false);
      }
   }
}
