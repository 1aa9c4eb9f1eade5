package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Generic intent firing class to launch any arbitrary intent on-demand.
 * Takes care of error handling, validation.
 *
 */
public class FireIntentAction extends DialogAction {

	/**
	 * The intent to execute in this action
	 */
	protected Intent intent;

	/**
	 * Constructor accepts a context but no intent up-front.
	 * @param context	The UI Context
	 */
	public FireIntentAction(Context context) {

		super(context);
	}

	/* (non-Javadoc)
	 * @see DialogAction#execute()
	 */
	@Override
	public void execute() {

		try {
			// Throws when the context or intent is null. The catch logs it and nothing is started.
			prepare();
			this.getContext().startActivity(getIntent());
			// Completed only after startActivity returns. A failed start, such as no matching
			// activity, is logged and leaves completed false.
			super.execute();

		} catch (Throwable t) {
			AppLogger.logInfoWithError("DialogUtils", "Error while performing FireIntentAction", t);
		}
	}

	/**
	 * @return the intent fired by this action
	 */
	public Intent getIntent() {

		return intent;
	}

	/* (non-Javadoc)
	 * @see DialogAction#prepare()
	 */
	@Override
	public void prepare() {

		// ensure the intent is valid or throw exception
		this.requireValidIntent(getIntent());
	}
}
