package unnamed;

import android.view.View;

import com.jaltetec.android.view.AbstractActivity;

/**
 * Every click is handled and nothing happens.
 */
public class NoOpClickListener2 implements View.OnClickListener {
   final AbstractActivity activity;

   public NoOpClickListener2(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
   }
}
