/*
 * Click listener for a stream error's cancel action. It keeps a reference to the activity it was
 * built for, which onClick never reads.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Every click is handled and nothing happens.
 */
public class StreamErrorCancelClickListener implements View.OnClickListener {
   final AbstractActivity activity;

   public StreamErrorCancelClickListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
   }
}
