package unnamed;

import android.content.Context;

/**
 * Web Launcher action
 *
 */
public class WebUrlAction extends DialogAction {

	private String url;

	public WebUrlAction(Context context, String webUrl) {

		super(context);
		this.url = webUrl;
	}

	/* (non-Javadoc)
	 * @see DialogAction#execute()
	 */
	@Override
	public void execute() {

		try {
			// prepare this action to execute
			prepare();

			// Runs only after prepare() passes. A null context or a blank URL is logged by the
			// catch, and nothing is launched.
			WebLauncher.launch(context, url);
			super.execute();

		} catch (Throwable t) {
			AppLogger.logInfoWithError("DialogUtils", "WebUrlAction encountered a severe error", t);
		}
	}

	/* (non-Javadoc)
	 * @see DialogAction#prepare()
	 */
	@Override
	public void prepare() {

		// check context first
		requireContext();
		// confirm the URL is not null
		if (!StringHelper.isNotBlank(url)) {
			throw new IllegalArgumentException("WebUrlAction URL cannot be null");
		}
	}
}
