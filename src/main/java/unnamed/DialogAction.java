package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Base dialog Action
 *
 * Prepare an action to execute using pre-defined context, activity, and intent
 * variables.  This class implements a common "execute" pattern so that each
 * action subclass can be designed to implement specific behavior in the method
 * portions, such as {@link #prepare()}.
 */
public class DialogAction implements Action {

    /**
     * Set only by execute(). Subclasses call super.execute() after their own work succeeds, so
     * this stays false when that work throws.
     */
    protected boolean completed = false;

    /**
     * UI context, usually but not always an Activity
     */
    protected Context context;

    /**
     * Constructor requires context
     */
    public DialogAction(Context context) {
        this.context = context;
    }

    /* (non-Javadoc)
     * @see Action#execute()
     */
    @Override
    public void execute() {

        // The base action does no work beyond marking itself completed.
        markCompleted();
    }

    /**
     * Allow subclasses to access the context held by this class.
     *
     * @return context, the UI Context
     */
    protected Context getContext() {

        return context;
    }

    /**
     * Return the context cast to an Activity
     */
    protected Activity getActivity() {

        // Throws ClassCastException when the context is not an Activity, so call requireActivity()
        // first.
        return (Activity) context;
    }

    /**
     * Set the completion flag for this action
     */
    public void markCompleted() {

        this.completed = true;
    }

    /**
     * Ensure the context is present before doing anything else.  Throws an
     * exception that would be caught by the calling execute() method, no
     * handling required.
     */
    public void requireContext() {

        if (context == null) {
            throw new IllegalArgumentException("Required Context is null");
        }
    }

    /**
     * Ensure that we have a valid activity before doing anything else.  Throws
     * an exception that would be caught by the calling execute() method, no
     * handling required.
     */
    public void requireActivity() {

        // A null context also fails the instanceof test.
        if ((context == null) || !(context instanceof Activity)) {
            throw new IllegalArgumentException("Required Activity (Context) is null");
        }
    }

    /**
     * Ensure an intent exists, call this method from subclasses that MUST have a valid intent
     */
    public void requireValidIntent(Intent intent) {

        // check context first
        requireContext();
        // The context is checked before the intent, so a null context is reported first.
        if (intent == null) {
            throw new IllegalArgumentException("Required Intent is null");
        }
    }

    /**
     * Do anything to "prepare" the action before firing it.  If preparation
     * fails, throw an exception and allow {@link #execute()} to catch it.
     */
    public void prepare() {

        // default does nothing, used as an extension point for subclasses
    }
}
