/*
 * Caches a CollectionList or ContentList reply in the popup's file cache under the key given at
 * construction. It then passes the reply to the matching onDetailsLoaded overload. Other model
 * types are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class ResultOrListHandler extends Handler
{
        final ProgramPopup owner;
        final String key;

        ResultOrListHandler(ProgramPopup owner, String key)
        {
        	super();
        	this.owner = owner;
        	this.key = key;
        }

		// handleMessage
		public void handleMessage (Message msg) {
			// Unlike the other popup handlers, this one neither clears "getRequest" nor rebuilds
			// the option list.
			if (msg.obj != null) {
			    if (msg.what != 1000) {

					JsonModel model = (JsonModel) msg.obj;

					if (model instanceof CollectionList) {
						owner.fileCache.putValue(key, model);
						
						owner.onDetailsLoaded((CollectionList) model);
					}
					else if (model instanceof ContentList) {
						owner.fileCache.putValue(key, model);
						
						owner.onDetailsLoaded((ContentList) model);
					}
				}
			}
		}
	}
