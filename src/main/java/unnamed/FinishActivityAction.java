/*
 * Dialog action that finishes its context as an Activity; any failure, including a non-Activity
 * context, is logged and swallowed.
 */
package unnamed;

import android.content.Context;

public class FinishActivityAction extends DialogAction {

	public FinishActivityAction(Context context) {
	
		super(context);
	}

	/* (non-Javadoc)
	 * @see DialogAction#execute()
	 */
	@Override
	public void execute() {

		try {
			// check activity first
			requireActivity();

			getActivity().finish();
			// The action is marked completed only after finish returns without throwing.
			super.execute();

		} catch (Throwable t) {
			AppLogger.logInfoWithError("DialogUtils", "Error while performing FinishActivityAction", t);
		}
	}

}
