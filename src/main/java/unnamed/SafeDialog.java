/*
 * A Dialog whose show and dismiss swallow WindowManager.BadTokenException, so calling either when
 * the window token is no longer valid does nothing instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class SafeDialog extends Dialog {

    public SafeDialog(Context context) {
        super(context);
    }

    public SafeDialog(Activity context, int styleResId) {
		super(context, styleResId);
	}

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
    }
}
