/*
 * Toggles an AnimationWheelView between spinning and stopped on each click, doing nothing while
 * the wheel is locked.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.widget.AnimationWheelView;

public class WheelClickListener
    implements android.view.View.OnClickListener
{

    final AnimationWheelView wheelView;

    private WheelClickListener(AnimationWheelView v)
    {
        wheelView = v;
    }
    
    // The marker argument is unused; it only exposes the private constructor.
    public WheelClickListener(AnimationWheelView v, AnimationWheelAccess access) {
        this(v);
    }
    
    @Override
    public void onClick(View v)
    {
        // The lock check comes first, so a locked wheel is neither started nor stopped.
        if(AnimationWheelView.isLocked(wheelView))
            return;
        if(AnimationWheelView.isSpinning(wheelView))
            wheelView.stopSpinning();
        else
            wheelView.startSpinning();
    }
}
