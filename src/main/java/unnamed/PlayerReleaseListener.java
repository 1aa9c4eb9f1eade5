/*
 * Releases the MediaPlayer as soon as playback completes. After release, that player cannot be
 * played again, so each new playback needs a new instance.
 */
package unnamed;

import android.media.MediaPlayer;

import com.jaltetec.android.view.AbstractActivity;

public class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
   final AbstractActivity activity;

   public PlayerReleaseListener(AbstractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCompletion(MediaPlayer mp) {
      mp.release();
   }
}
