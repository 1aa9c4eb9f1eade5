package unnamed;

import android.content.Context;

/**
 * Generic intent firing class to launch any arbitrary intent on-demand, then
 * close the current activity.
 *
 */
public class FireIntentAndFinishAction extends FireIntentAction {

	/**
	 * Constructor accepts a context but no intent up-front.
	 * @param context	The UI Context
	 */
	public FireIntentAndFinishAction(Context context) {

		super(context);
	}

	/* (non-Javadoc)
	 * @see DialogAction#execute()
	 */
	@Override
	public void execute() {

		try {
			// perform a dual prepare to secure the activity
			prepare();
			this.getContext().startActivity(getIntent());
			// Finished only after startActivity returns. If the start throws, the current activity
			// stays open.
			this.getActivity().finish();
			super.execute();

		} catch (Throwable t) {
			AppLogger.logInfoWithError("DialogUtils", "Error while performing FireIntentAndFinishAction", t);
		}
	}

	/* (non-Javadoc)
	 * @see FireIntentAction#prepare()
	 */
	@Override
	public void prepare() {

		// validate the activity, throws exceptions in case of failed validation
		this.requireActivity();

		// validate intent also
		super.prepare();
	}
}
