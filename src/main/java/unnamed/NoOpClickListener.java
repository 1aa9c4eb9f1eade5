/*
 * Click listener whose onClick body is empty, so clicks on any view that uses it have no effect.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class NoOpClickListener implements View.OnClickListener
{
    final OnDeviceShowsInfoActivity activity;

    public NoOpClickListener(OnDeviceShowsInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {

    }
}
