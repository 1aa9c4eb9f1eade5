/*
 * Holds one action's label, enabled flag and click listener, all set only by the constructor and
 * read through getters, so an item never changes after it is built.
 */
package unnamed;

import android.view.View;

public class ActionItem {
    private String label;
    private boolean enabled;
    private View.OnClickListener clickListener;

    public ActionItem(String label, boolean enabled, View.OnClickListener clickListener) {
        this.label = label;
        this.enabled = enabled;
        this.clickListener = clickListener;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getLabel() {
        return this.label;
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }
}
