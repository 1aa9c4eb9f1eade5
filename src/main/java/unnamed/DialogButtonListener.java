package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The button listener for a dialog
 *
 */
public class DialogButtonListener implements View.OnClickListener {

    protected DialogInterface dialog;
    protected Context context;
    protected Action action;

    public DialogButtonListener() {
        // default constructor
    }

    public DialogButtonListener(Context context) {
        this.context = context;
    }

    /**
     * Constructor, provide a context and an Action for the button
     *
     * @param context the context
     * @param action  the action
     */
    public DialogButtonListener(Context context, Action action) {
        this.context = context;
        this.action = action;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        try {
            UiUtils.playSelectSound();
            // The dialog is dismissed and cleared before the action runs. A second click then
            // throws NullPointerException, which is caught and logged, so the action does not run
            // again.
            dialog.dismiss();
            dialog = null;

            // Perform action if we have a valid one
            if (action != DialogUtils.noAction) {
                this.action.execute();
            }
        } catch (Throwable t) {
            // The dialog is non-null here only if the failure happened before it was cleared.
            // Failures inside the action find it already null.
            if (dialog != null) {
                dialog.cancel();
                dialog = null;
            }
            AppLogger.logInfoWithError("DialogUtils", "Error during Action processing", t);
        }
    }

    public void setDialog(DialogInterface dialog) {
        this.dialog = dialog;
    }
}
