/*
 * Advances the drawer's animation by one step each time a message with code 1000 arrives; other
 * message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

public class DrawerMessageHandler extends Handler { private DrawerMessageHandler(MultiDirectionSlidingDrawer outer) { this.outer = outer; }

    final MultiDirectionSlidingDrawer outer;

    /**
     * As in the drawer click listener, the marker parameter is not used.
     */
    public DrawerMessageHandler(MultiDirectionSlidingDrawer outer, DrawerAccessMarker marker) {
        this(outer);
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1000:
            MultiDirectionSlidingDrawer.stepAnimation(outer);
            break;
        }
    }
}
