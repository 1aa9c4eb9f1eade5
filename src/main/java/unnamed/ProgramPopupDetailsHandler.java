/*
 * Receives the reply to a details request on the handler's thread. It stores a ContentList in the
 * popup's file cache under the key it was built with, then passes it to the popup.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ProgramPopupDetailsHandler extends Handler
{
        final ProgramPopup owner;
        final String key;

        ProgramPopupDetailsHandler(ProgramPopup owner, String key)
        {
        	super();
        	this.owner = owner;
        	this.key = key;
        }

		public void handleMessage (Message msg) {
			if (msg.obj != null) {
			    // Messages whose what equals 1000 are skipped even when they carry an object.
			    if (msg.what != 1000) {

					JsonModel model = (JsonModel) msg.obj;

					// Only a ContentList is cached under key and applied; other models are
					// ignored.
					if (model instanceof ContentList) {
						// Cached before onDetailsLoaded runs, so the entry is stored even if the
						// callback throws.
						owner.fileCache.putValue(key, model);

						owner.onDetailsLoaded((ContentList) model);
					}
				}
			}
		}
	}
