/*
 * Takes the popup's collection-details reply, ignoring messages without a payload or with what
 * equal to 1000. A ContentList is cached under the partner key plus "withCollection" and handed to
 * the popup's onDetailsLoaded; any other result is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class CollectionMessageHandler extends Handler {
    final ProgramPopup outer;
    final String partnerKey;

    CollectionMessageHandler(ProgramPopup outer, String partnerKey) {
        this.outer = outer;
        this.partnerKey = partnerKey;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!(msg.obj == null || msg.what == 1000)) {
            JsonModel result = (JsonModel) msg.obj;
            if (result instanceof ContentList) {
                this.outer.fileCache.putValue(new StringBuilder(String.valueOf(this.partnerKey)).append("withCollection").toString(), result);
                this.outer.onDetailsLoaded((ContentList) result);
            }
        }
    }
}
