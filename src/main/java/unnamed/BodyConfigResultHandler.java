/*
 * Runs on the looper of the thread that constructs it, because the no-argument Handler constructor
 * takes the current thread's looper. A BodyConfigList result goes into the activity's disk cache
 * first, then AbstractActivity.b is called, and only after that is the first link cached against
 * the current subtitle.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.jaltetec.android.view.AbstractActivity;

public class BodyConfigResultHandler extends Handler {

	final AbstractActivity activity;

	public BodyConfigResultHandler(AbstractActivity paramAbstractActivity) {
		super();
		this.activity = paramAbstractActivity;
	}

	@Override
	public void handleMessage(Message paramMessage) {
		// Null payloads and what 1000 are ignored. For any other what, obj must be a JsonModel or
		// the cast throws. Only a BodyConfigList is cached, under "percent" plus the body id.
		if ((paramMessage.obj != null) && (paramMessage.what != 1000)) {
			JsonModel localJsonModel = (JsonModel) paramMessage.obj;
			if ((localJsonModel instanceof BodyConfigList)) {
				String str2 = "percent" + AbstractActivity.a(this.activity);
				this.activity.diskCache.put(str2, localJsonModel);
				AbstractActivity.b(this.activity);
				String str3 = this.activity.getSubtitle();
				BodyConfigList localBodyConfigList = (BodyConfigList) localJsonModel;
				UiUtils.cacheFirstLink(str3, localBodyConfigList);
			}
		}
	}
}
