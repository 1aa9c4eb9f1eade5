package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * You can create different kinds of dialog boxes to hold text and buttons that perform
 * actions (Action subclass).  Use the following methods to show dialogs.
 * <ul>
 * <li>{@link #showDialogWithAction(android.content.Context, int, int, int, Action) showDialogWithAction() }</li>
 * <li>{@link #showTwoButtonDialog(android.content.Context, int, int, int, Action, int, Action) showTwoButtonDialog() }</li>
 * <li>{@link #showThreeButtonDialog(android.content.Context, int, int, int, Action, int, Action, int, Action) showThreeButtonDialog()} </li>
 * <li>{@link #showMessage(android.content.Context, int, int) showMessage()} </li>
 * <li>{@link #showMessageAndFinish(android.content.Context, int, int) showMessageAndFinish()} </li>
 * <li>{@link #showUrlDialog(android.content.Context, int, int, Action, int, String, String) showUrlDialog()} </li>
 * <li>{@link #showCancelableUrlDialog(android.content.Context, int, int, Action, int, String, String) showCancelableUrlDialog()}
 * <li>{@link #showMessageAndExit(android.content.Context, int, int, int) showMessageAndExit()} </li>
 * </ul>
 *
 */
public class DialogUtils {

    /**
     * Both constants are null. Passing noAction makes a button only dismiss its dialog, since
     * DialogButtonListener skips a null action.
     */
    public static final Action noAction = null;
    public static final String noText = null;

    // use no listener since there is no action defined so no need for a real
    // button listener
    private static final DialogButtonListener noListener = null;
    // Dialog layout
    private static final int dialogLayout = LayoutRes.std_dialog;
    /**
     * All dialogs here use this theme and the std_dialog layout. The three button IDs must exist
     * in that layout, because setupButton does not check for null; the text views may be missing.
     */
    private static final int dialogTheme = StyleRes.Theme_stdDialog;
    // Dialog components
    private static final int titleId = ViewResourceIds.dlg_title;
    private static final int messageId = ViewResourceIds.dlg_message;
    private static final int countMessageId = ViewResourceIds.cnt_message;
    private static final int countDownId = ViewResourceIds.count_down;
    private static final int countMessageLayoutId = ViewResourceIds.countMessageLayout;
    private static final int button1Id = ViewResourceIds.dlg_button1;
    private static final int button2Id = ViewResourceIds.dlg_button2;
    private static final int button3Id = ViewResourceIds.dlg_button3;
    /**
     * Only buildCountDownDialog stores into these fields. Each call replaces the earlier
     * references without dismissing the older dialog or cancelling the older timer.
     */
    public static Dialog dialog;
    public static CountDownTimer countDownTimer;

    /**
     * Show one button dialog with OK button
     *
     * @param context
     * @param title
     * @param message
     */
    public static void showMessage(Context context, int title, int message) {

        // The OK button gets a listener with no action, so pressing it only dismisses the dialog.
        showDialogWithAction(context, title, message, ResourceIds.OK,
                noAction);
    }

    /**
     * Show one button dialog with OK button and automatically close the
     * activity.
     *
     * @param context
     * @param title
     * @param message
     */
    public static void showMessageAndFinish(Context context, int title,
                                            int message) {

        // The activity is finished after the dialog is dismissed. A context that is not an
        // Activity is only logged by FinishActivityAction.
        showDialogWithAction(context, title, message, ResourceIds.OK,
                new FinishActivityAction(context));
    }

    /**
     * Show one button dialog with OK button and automatically close the
     * activity.
     *
     * @param context
     * @param title
     * @param message
     * @param textIn
     * @param textOut dynamic text to be appended to the body of the dialog
     */
    public static void showFinishingMessage(Context context, int title,
                                            int message, String textIn, String textOut) {

        // textOut is appended on a new line below the message when it is not blank.
        showDialogWithTextAction(context, title, message, ResourceIds.OK,
                new FinishActivityAction(context), textIn, textOut);
    }

    /**
     * Show one button terminal dialog with OK button. Pressing it
     * terminates the application.
     *
     * @param context
     * @param title
     * @param message
     * @param exitCode
     */
    public static void showMessageAndExit(Context context, int title,
                                          int message, int exitCode) {

        // Pressing OK ends the process through System.exit with exitCode.
        showDialogWithAction(context, title, message, ResourceIds.OK,
                new ExitAppAction(context, exitCode));
    }

    /**
     * Show a dialog with an OK button and a button that opens the given URL.
     *
     * @param context
     * @param title
     * @param message
     * @param defaultButtonAction
     * @param urlButton
     * @param url
     * @param textIn
     */
    public static void showUrlDialog(Context context, int title, int message,
                                     Action defaultButtonAction, int urlButton, String url, String textIn) {

        // -1 means "no button" throughout this class. The label and a non-blank URL are both
        // checked here, before any dialog is built.
        if ((urlButton == -1) || !StringHelper.isNotBlank(url)) {
            throw new IllegalArgumentException(
                    "Button label and URL are both required");
        }

        // Button 3 is hidden with -1. The URL button opens the link through WebUrlAction, and OK
        // runs defaultButtonAction.
        buildThreeButtonDialog(context, title, message, ResourceIds.OK,
                new DialogButtonListener(context, defaultButtonAction), urlButton,
                new WebUrlButtonListener(context, url), -1, noListener, textIn, null);
    }

    /**
     * Show a dialog with a CANCEL button and a button that opens the given URL.
     *
     * @param context
     * @param title
     * @param message
     * @param defaultButtonAction
     * @param urlButton
     * @param url
     * @param textIn
     */
    public static void showCancelableUrlDialog(Context context, int title,
                                               int message, Action defaultButtonAction, int urlButton, String url,
                                               String textIn) {

        if ((urlButton == -1) || !StringHelper.isNotBlank(url)) {
            throw new IllegalArgumentException(
                    "Button label and URL are both required");
        }

        // Same as showUrlDialog, except that the first button reads CANCEL.
        buildThreeButtonDialog(context, title, message, ResourceIds.CANCEL,
                new DialogButtonListener(context, defaultButtonAction), urlButton,
                new WebUrlButtonListener(context, url), -1, noListener, textIn, null);
    }

    /**
     * Standalone count down dialog with Yes/No options.
     *
     * @param context
     * @param title
     * @param message
     * @param countTitle
     * @param duration
     * @param positiveAction
     * @param negativeAction
     */
    public static void showCountDownDialog2(Context context, int title,
                                            int message, int countTitle, long duration, Action positiveAction,
                                            Action negativeAction) {

        // Button 3 is hidden. The dialog and its timer are kept in the static fields.
        buildCountDownDialog(context, title, message, countTitle, duration,
                ResourceIds.YES, new DialogButtonListener(context, positiveAction),
                ResourceIds.NO, new DialogButtonListener(context, negativeAction),
                -1, noListener);

    }

    /**
     * The simplest dialog with one button
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     */
    public static void showDialogWithAction(Context context, int title,
                                            int message, int okTitle, Action okAction) {

        // Buttons 2 and 3 are hidden by passing -1.
        showThreeButtonDialog(context, title, message, okTitle, okAction, -1,
                noAction, -1, noAction);

    }

    /**
     * The simplest dialog with one button that can display dynamic data in the
     * body of the dialog
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     * @param textIn
     * @param textOut  dynamic text to append to the body of the dialog
     */
    public static void showDialogWithTextAction(Context context, int title,
                                                int message, int okTitle, Action okAction, String textIn, String textOut) {

        showThreeButtonDialogWithText(context, title, message, okTitle,
                okAction, -1, noAction, -1, noAction, textIn, textOut);
    }


    /**
     * Two button dialog
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     * @param cancelTitle
     * @param cancelAction
     */
    public static void showTwoButtonDialog(Context context, int title,
                                           int message, int okTitle, Action okAction, int cancelTitle,
                                           Action cancelAction) {

        // The third button is hidden with -1.
        showThreeButtonDialog(context, title, message, okTitle, okAction,
                cancelTitle, cancelAction, -1, noAction);

    }

    /**
     * Two button dialog with an extra text argument
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     * @param cancelTitle
     * @param cancelAction
     * @param textIn
     */
    public static void showTwoButtonDialogWithText(Context context, int title,
                                                   int message, int okTitle, Action okAction, int cancelTitle,
                                                   Action cancelAction, String textIn) {

        showThreeButtonDialogWithText(context, title, message, okTitle,
                okAction, cancelTitle, cancelAction, -1, noAction, textIn, null);

    }

    /**
     * Three button dialog
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     * @param cancelTitle
     * @param cancelAction
     * @param neutralTitle
     * @param neutralAction
     */
    public static void showThreeButtonDialog(Context context, int title,
                                             int message, int okTitle, Action okAction, int cancelTitle,
                                             Action cancelAction, int neutralTitle, Action neutralAction) {

        // Each button gets its own DialogButtonListener, even for a null action, so setupButton
        // never substitutes DefaultButtonListener on this path. A null action only dismisses.
        buildThreeButtonDialog(context, title, message, okTitle,
                new DialogButtonListener(context, okAction), cancelTitle,
                new DialogButtonListener(context, cancelAction), neutralTitle,
                new DialogButtonListener(context, neutralAction), null, null);

    }

    /**
     * Three button dialog that can display dynamic data in the body of the
     * dialog
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okAction
     * @param cancelTitle
     * @param cancelAction
     * @param neutralTitle
     * @param neutralAction
     * @param textIn
     * @param textOut       dynamic text to append to the main body of the dialog
     */
    public static void showThreeButtonDialogWithText(Context context,
                                                     int title, int message, int okTitle, Action okAction,
                                                     int cancelTitle, Action cancelAction, int neutralTitle,
                                                     Action neutralAction, String textIn, String textOut) {

        // Same wiring as showThreeButtonDialog, with textOut appended to the message.
        buildThreeButtonDialog(context, title, message, okTitle,
                new DialogButtonListener(context, okAction), cancelTitle,
                new DialogButtonListener(context, cancelAction), neutralTitle,
                new DialogButtonListener(context, neutralAction), textIn, textOut);

    }

    /**
     * Three button dialog
     *
     * @param context
     * @param topText     If this parameter is null then the title does not display.
     * @param bottomText  If this parameter is null then no text message will display.
     * @param button1Text If this parameter is null then Button 1 does not display.
     * @param button2Text If this parameter is null then Button 2 does not display.
     * @param button3Text If this parameter is null then Button 3 does not display.
     * @param textOut     dynamic text to append to the body of the dialog
     */
    public static void showThreeButtonDialogWithStrings(Context context, String topText,
                                                        String bottomText, String button1Text, DialogButtonListener button1Listener,
                                                        String button2Text, DialogButtonListener button2Listener,
                                                        String button3Text, DialogButtonListener button3Listener,
                                                        String textIn, String textOut) {

        if (context == null) {
            throw new IllegalArgumentException(
                    "show3ButtonDialog() Context cannot be null!");
        }
        // A null string hides its view, but an empty string still shows an empty view or button.
        // At least one of the five must be non-null.
        if ((topText == null) && (bottomText == null) && (button1Text == null)
                && (button2Text == null) && (button3Text == null)) {
            throw new IllegalArgumentException(
                    "show3ButtonDialog() must have at least ONE visible element!");
        }

        // A new dialog is built on each call, and unlike buildCountDownDialog no reference to it
        // is kept.
        Dialog dialog = new Dialog(context, dialogTheme);
        // Not cancelable, so back presses and outside touches do nothing. Only a button listener
        // closes it.
        dialog.setCancelable(false);

        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(dialogLayout, null);
        dialog.setContentView(view);

        // get display elements of the dialog layout
        TextView titleView = (TextView) view.findViewById(titleId);
        TextView messageView = (TextView) view.findViewById(messageId);
        Button button1View = (Button) view.findViewById(button1Id);
        Button button2View = (Button) view.findViewById(button2Id);
        Button button3View = (Button) view.findViewById(button3Id);

        // Hide/Show components according to the given resources
        setTextOrHide(titleView, topText);
        setTextOrHide(messageView, bottomText);

        // Appended text is visible only when the message view is shown, that is, when bottomText
        // is non-null.
        if (StringHelper.isNotBlank(textOut)) {
            // Append the extra text below the message
            messageView.append("\n" + textOut);
        }

        // A null listener is replaced with DefaultButtonListener. A listener that is given
        // receives this dialog through setDialog.
        setupButtonWithText(context, dialog, button1View, button1Text, button1Listener);
        setupButtonWithText(context, dialog, button2View, button2Text, button2Listener);
        setupButtonWithText(context, dialog, button3View, button3Text, button3Listener);
        // The context must be an Activity, or this cast throws ClassCastException. Showing is
        // skipped while the activity is finishing, because a dialog needs a live activity window.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Builder with fixed styles and layout based on the provided parameters.
     *
     * @param context
     * @param title
     * @param message
     * @param countMessage
     * @param duration
     * @param okTitle
     * @param okListener
     * @param cancelTitle
     * @param cancelListener
     * @param neutralTitle
     * @param neutralListener
     */
    private static void buildCountDownDialog(Context context, int title,
                                             int message, int countMessage, long duration, int okTitle,
                                             DialogButtonListener okListener, int cancelTitle,
                                             DialogButtonListener cancelListener, int neutralTitle,
                                             DialogButtonListener neutralListener) {

        if (context == null) {
            throw new IllegalArgumentException(
                    "show3ButtonDialog() Context cannot be null!");
        }
        // Setting any one of title, message, count message, OK or cancel is enough.
        if (((title == -1) && (message == -1) && (countMessage == -1)
                && (okTitle == -1) && (cancelTitle == -1))) {
            throw new IllegalArgumentException(
                    "showCountDownDialog() must have at least ONE visible element!");
        }

        DialogUtils.dialog = new Dialog(context, dialogTheme);
        DialogUtils.dialog.setCancelable(false);

        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(dialogLayout, null);
        DialogUtils.dialog.setContentView(view);

        // get display elements of the dialog layout
        TextView titleView = (TextView) view.findViewById(titleId);
        TextView messageView = (TextView) view.findViewById(messageId);
        LinearLayout countMessageLayout = (LinearLayout) view.findViewById(countMessageLayoutId);
        TextView countMessageView = (TextView) view.findViewById(countMessageId);
        TextView countDownView = (TextView) view.findViewById(countDownId);
        Button okButton = (Button) view.findViewById(button1Id);
        Button cancelButton = (Button) view.findViewById(button2Id);
        Button neutralButton = (Button) view.findViewById(button3Id);

        // Hide/Show components according to the given resources
        setTextOrHideRes(titleView, title);
        setTextOrHideRes(messageView, message);

        // Handle countdown message
        if (countMessage != -1) {
            // The count row is only made visible here. When countMessage is -1 it is left as the
            // layout defines it.
            countMessageLayout.setVisibility(View.VISIBLE);
            // The timer starts before the finishing check below, so it runs even when the dialog
            // is never shown. It receives the duration and a 1000L step.
            countMessageView.setText(countMessage);

            // Display the count down.
            DialogUtils.countDownTimer = new DialogCountdownTimer(context,
                    DialogUtils.dialog, countDownView, duration, 1000L).start();
        }

        setupButton(context, DialogUtils.dialog, okButton, okTitle, okListener);
        setupButton(context, DialogUtils.dialog, cancelButton, cancelTitle,
                cancelListener);
        setupButton(context, DialogUtils.dialog, neutralButton, neutralTitle,
                neutralListener);

        // The static dialog field is already set even when nothing is shown here.
        if (!((Activity) context).isFinishing()) {
            DialogUtils.dialog.show();
        }
    }

    /**
     * Builder with fixed styles and layout based on the provided parameters.
     *
     * @param context
     * @param title
     * @param message
     * @param okTitle
     * @param okListener
     * @param cancelTitle
     * @param cancelListener
     * @param neutralTitle
     * @param neutralListener
     * @param textIn
     * @param textOut dynamic text to append to the body of the dialog
     */
    private static void buildThreeButtonDialog(Context context, int title,
                                               int message, int okTitle, DialogButtonListener okListener,
                                               int cancelTitle, DialogButtonListener cancelListener,
                                               int neutralTitle, DialogButtonListener neutralListener, String textIn,
                                               String textOut) {

        if (context == null) {
            throw new IllegalArgumentException(
                    "show3ButtonDialog() Context cannot be null!");
        }
        // All five set to -1 would leave nothing to show, so that is rejected.
        if (((title == -1) && (message == -1) && (okTitle == -1)
                && (cancelTitle == -1) && (neutralTitle == -1))) {
            throw new IllegalArgumentException(
                    "show3ButtonDialog() must have at least ONE visible element!");
        }

        Dialog dialog = new Dialog(context, dialogTheme);
        // Not cancelable, so only a button can close it.
        dialog.setCancelable(false);

        LayoutInflater factory = LayoutInflater.from(context);
        View view = factory.inflate(dialogLayout, null);
        dialog.setContentView(view);

        // get display elements of the dialog layout
        TextView titleView = (TextView) view.findViewById(titleId);
        TextView messageView = (TextView) view.findViewById(messageId);
        Button okButton = (Button) view.findViewById(button1Id);
        Button cancelButton = (Button) view.findViewById(button2Id);
        Button neutralButton = (Button) view.findViewById(button3Id);

        // Hide/Show components according to the given resources
        setTextOrHideRes(titleView, title);
        setTextOrHideRes(messageView, message);

        if (StringHelper.isNotBlank(textOut)) {
            // Append the extra text below the message
            messageView.append("\n" + textOut);
        }

        // Each listener receives this dialog through setDialog. Passing the same listener to two
        // dialogs leaves it holding only the last one.
        setupButton(context, dialog, okButton, okTitle, okListener);
        setupButton(context, dialog, cancelButton, cancelTitle, cancelListener);
        setupButton(context, dialog, neutralButton, neutralTitle,
                neutralListener);

        // Skips show() while the activity is finishing. The cast requires an Activity context.
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Set the text from a resource ID, or hide the view when the ID is -1.
     *
     * @param view
     * @param message
     */
    private static void setTextOrHideRes(TextView view, int message) {
        if (view != null) {
            // -1 hides the view with GONE, so it takes no layout space. Any other value is taken
            // as a string resource ID.
            if (message != -1) {
                view.setText(message);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set text or hide component
     *
     * @param view
     * @param text
     */
    private static void setTextOrHide(TextView view, String text) {
        if (view != null) {
            // Only null hides the view; an empty string leaves it visible.
            if (text != null) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set button title and bind listener with the button.  If the caller does
     * not provide a listener then use the default listener to dismiss the
     * dialog
     *
     * @param context   The UI context
     * @param dialog    The dialog
     * @param button    The button component
     * @param title     The title of the button to show
     * @param buttonAct (optional, may be null) The listener for the button
     */
    private static void setupButton(Context context, Dialog dialog, Button button,
                                    int title, DialogButtonListener buttonAct) {

        if (title != -1) {
            button.setText(title);
            button.setVisibility(View.VISIBLE);
            // noListener is null, so a missing listener is replaced by one that only dismisses the
            // dialog.
            if (buttonAct == noListener) {
                buttonAct = new DefaultButtonListener(context);
            }
            // The listener must hold the dialog before any click, because onClick dismisses
            // through this reference.
            buttonAct.setDialog(dialog);
            button.setOnClickListener(buttonAct);
        } else {
            // GONE rather than INVISIBLE, so the remaining buttons close up.
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Set button title and bind listener with the button.  If the caller does
     * not provide a listener then use the default listener to dismiss the
     * dialog
     *
     * @param context   The UI context
     * @param dialog    The dialog
     * @param button    The button component
     * @param title     The title of the button to show
     * @param buttonAct (optional, may be null) The listener for the button
     */
    private static void setupButtonWithText(Context context, Dialog dialog, Button button,
                                            String title, DialogButtonListener buttonAct) {

        // A null label hides the button; an empty label still shows it.
        if (title != null) {
            button.setText(title);
            button.setVisibility(View.VISIBLE);
            if (buttonAct == noListener) {
                buttonAct = new DefaultButtonListener(context);
            }
            buttonAct.setDialog(dialog);
            button.setOnClickListener(buttonAct);
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
