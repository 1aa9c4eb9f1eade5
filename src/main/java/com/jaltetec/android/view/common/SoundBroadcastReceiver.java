/*
 * Records the device ringer mode whenever a broadcast arrives: it asks the audio service of the
 * activity given to the constructor for the current mode and stores it in PreferenceStore under
 * "ringerModeChanged".
 */
package com.jaltetec.android.view.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.jaltetec.android.view.AbstractActivity;

import unnamed.PreferenceStore;

public class SoundBroadcastReceiver extends BroadcastReceiver
{
  private AbstractActivity activity = null;

  public SoundBroadcastReceiver(AbstractActivity newactivity)
  {
    activity = newactivity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // The context argument is unused, so the constructor's activity must be non-null. Only normal,
    // silent and vibrate are written; any other mode leaves the stored value unchanged.
    AudioManager audioService = (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
    switch (audioService.getRingerMode())
    {
      case AudioManager.RINGER_MODE_NORMAL :
        PreferenceStore.putInt(activity, "ringerModeChanged", AudioManager.RINGER_MODE_NORMAL);
        break;
      case AudioManager.RINGER_MODE_SILENT :
        PreferenceStore.putInt(activity, "ringerModeChanged", AudioManager.RINGER_MODE_SILENT);

        break;
      case AudioManager.RINGER_MODE_VIBRATE :
        PreferenceStore.putInt(activity, "ringerModeChanged", AudioManager.RINGER_MODE_VIBRATE);

        break;
    }
  }

}
