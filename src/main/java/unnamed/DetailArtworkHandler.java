/*
 * Receives artwork messages for a phone detail screen and passes each bitmap to
 * AbstractPhoneDetailActivity.applyArtBitmap while that activity still exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so a pending message does not keep a finished activity alive.
 */
public class DetailArtworkHandler extends Handler
{

    private WeakReference<AbstractPhoneDetailActivity> activity;
    
    public DetailArtworkHandler(AbstractPhoneDetailActivity ad)
    {
        // The no-argument constructor ties the handler to the looper of the thread that builds it.
        super();
        activity = new WeakReference<>(ad);
    }

    @Override
    public void handleMessage(Message msg)
    { 
        // msg.obj must be a non-null ArtworkItem: any other object fails the cast, and null fails
        // at art.setBitmap.
        ArtworkItem art = (ArtworkItem) msg.obj;
        AbstractPhoneDetailActivity myshowsDetailActivity = activity.get();
        if(myshowsDetailActivity != null && !art.isValid()) {
            android.graphics.Bitmap bitmap = art.getBitmap();
            // A recycled bitmap is never applied.
            if(bitmap != null && !bitmap.isRecycled())
                AbstractPhoneDetailActivity.applyArtBitmap(myshowsDetailActivity, bitmap);
        }
        // The item's bitmap reference is cleared in every case, whether or not it was shown.
        art.setBitmap(null);
    }

}
