/*
 * Wraps one ProgressDialog, built in the constructor and shown only when show is called.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A modal spinner dialog with a message. When a cancel listener is given, the back key closes the
 * dialog and calls the listener.
 */
public class ProgressDialogHelper {

	/** Called after the back key closed the dialog. */
	public interface CancelListener {
		void onCancel();
	}

	final ProgressDialog dialog;

	public ProgressDialogHelper(Context context, int messageId) {
		this(context, messageId, null);
	}

	public ProgressDialogHelper(Context context, int messageId, CancelListener listener) {
		dialog = new ProgressDialog(context);
		dialog.setMessage(context.getString(messageId));
		dialog.setIndeterminate(true);
		// Not cancelable, so the back key does nothing by default; only the key listener added
		// below closes the dialog on back.
		dialog.setCancelable(false);
		if (listener != null) {
			// The helper itself is passed along, so the key listener can reach the dialog it
			// belongs to.
			dialog.setOnKeyListener(new DismissOnBackKeyListener(this, listener));
		}
	}

	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismissIfShowing() {
		// Does nothing when the dialog is not showing, so repeated calls are harmless.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
