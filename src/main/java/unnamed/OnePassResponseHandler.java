/*
 * Handles the reply to one body's one-pass feature query. If the feature list contains ONE_PASS,
 * its enabled state is saved as a boolean preference keyed by body id plus "onePassSupport", which
 * startRequests checks to skip later queries. Unlike the other handlers it removes its request id
 * for every message, including errors and skipped ones.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class OnePassResponseHandler extends Handler {
    final GlobalMindDataManager manager;

    final String bodyId;

    OnePassResponseHandler(GlobalMindDataManager manager, String bodyId) {
        this.manager = manager;
        this.bodyId = bodyId;
    }

    @Override
    public void handleMessage(Message message) {
        if (null != message.obj && 1000 != message.what) {
            JsonModel returned = (JsonModel) message.obj;
            if (returned instanceof FeatureList && !((FeatureList) returned).getFeatures().isEmpty()) {
                for (Feature returnedFeature : ((FeatureList) returned).getFeatures()) {
                    // Only the first ONE_PASS entry is recorded.
                    if (returnedFeature.getFeature().equals(ProductType.ONE_PASS)) {
                        PreferenceStore.putBoolean(manager.application, this.bodyId + "onePassSupport", returnedFeature.isEnabled());
                        break;
                    }
                }
            }
        }
        this.manager.removePendingRequest(message.arg1);
    }
}
