/*
 * Forwards animation tick messages to an AnimationWheelView on the thread whose Looper the handler
 * was created on.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.widget.AnimationWheelView;

public class WheelHandler extends Handler
{

    final AnimationWheelView wheelView;
    
    private WheelHandler(AnimationWheelView wv) {
        super();
        wheelView = wv;
    }

    // The marker argument is unused; it only exposes the private constructor.
    public WheelHandler(AnimationWheelView wv, AnimationWheelAccess access) {
        this(wv);
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        // Only code 100 triggers AnimationWheelView.onAnimationTick; every other code is ignored.
        switch(msg.what)
        {
        default:
            break;

        case 100:
            AnimationWheelView.onAnimationTick(wheelView);
            break;
        }
    }

}
