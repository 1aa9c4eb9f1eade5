/*
 * Click listener that cancels its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(final DialogInterface dialog, final int whichButton) {
        dialog.cancel();
    }
}
