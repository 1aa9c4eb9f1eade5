/*
 * Base class holding an optional PopupWindow; both dismissing and the showing check do nothing
 * when it is null.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupController {
    private PopupWindow popup;

    public void dismissPopup() {
        if (popup != null && isPopupShowing()) {
            popup.dismiss();
        }
    }

    public boolean isPopupShowing() {
        return popup != null ? popup.isShowing() : false;
    }
}
