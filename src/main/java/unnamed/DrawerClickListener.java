/*
 * Toggles the sliding drawer on a click: while the drawer is locked the click is ignored,
 * otherwise an expanded drawer closes and a collapsed one opens.
 */
package unnamed;

import android.view.View;

import com.jaltetec.android.widget.MultiDirectionSlidingDrawer;

public class DrawerClickListener implements View.OnClickListener { private DrawerClickListener(MultiDirectionSlidingDrawer outer) { this.outer = outer; }

    final MultiDirectionSlidingDrawer outer;

    /**
     * The marker argument is unused; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public DrawerClickListener(MultiDirectionSlidingDrawer outer, DrawerAccessMarker marker) {
        this(outer);
    }

    @Override
    public void onClick(View v) {
        if (MultiDirectionSlidingDrawer.isLocked(outer)) {
            return;
        }
        if (MultiDirectionSlidingDrawer.isExpanded(outer)) {
            outer.close();
        } else {
            outer.open();
        }
    }
}
