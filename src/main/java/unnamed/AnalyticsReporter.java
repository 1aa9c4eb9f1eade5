/*
 * Buffers analytics events and sends them in batches through MrpcService. onResume takes the
 * activity's screen name as the current view and records it; session events add an action label to
 * that view, and onPause blanks it. Queued events leave only when flush runs with a non-empty body
 * id, which recordEvent triggers at 50 events and onAttributeSet triggers when the body id
 * arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.torvatro.android.view.CoreActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AnalyticsReporter extends TrackerAdapter
{
	private List<LogData> pendingEvents;
	private String sessionId;
	private String uuid;
	private String deviceType;
	private String bodyId;


	public AnalyticsReporter(Context app)
	{
		super(app);

		pendingEvents = new ArrayList<LogData>();

		uuid = getAppName();

		switch (getDeviceType())
		{
			case PHONE:
				deviceType = "androidphone";
				break;
			case TABLET:
				deviceType = "androidtablet";
				break;
			default:
				deviceType = "androidunknown";
		}

	}


	@Override
	public void start()
	{
		// no-op
	}


	@Override
	public void onResume(Activity activity)
	{
		// The activity must be a CoreActivity, or this cast throws ClassCastException.
		sessionId = ((CoreActivity) activity).getScreenName();
		recordEvent(sessionId, null);
	}


	@Override
	public void onPause(Activity activity)
	{
		sessionId = "";
	}


	// sends the queued events once a body id is known
	@Override
	public void flush()
	{
		// Without a body id nothing is sent and the queue is kept, so earlier events go out once
		// the id arrives.
		if (!pendingEvents.isEmpty() && bodyId != null && bodyId.length() > 0)
		{
			LogDataWrite logDataWrite = new LogDataWrite();
			logDataWrite.setIdentifier("android");
			for (LogData logData : pendingEvents)
			{
				logDataWrite.addLogData(logData);
			}
			MrpcService mrpcService = new MrpcService(getContext());
			mrpcService.sendRequest(logDataWrite, bodyId);
			pendingEvents.clear();
		}
	}


	@Override
	protected void onSessionEvent(TypedReference r)
	{

		recordEvent(sessionId, r.getOwner().getLabel());
	}


	@Override
	protected void onViewEvent(IdValue val)
	{
		recordEvent(val.getId(), null);
	}


	@Override
	protected void onAttributeSet(SessionField field, String value)
	{
		if (field == SessionField.BODY_ID)
		{
			bodyId = value;
			if (bodyId != null && bodyId.length() > 0)
			{
				flush();
			}
		}
	}


	private void recordEvent(String view, String action)
	{
		String eventName = null;
		// Example: view "Home" with no action gives "android_Home"; after onPause the view is
		// empty, so action "Play" gives "android__Play".
		if (action == null)
		{
			eventName = String.format("%s_%s", "android", view);
		}
		else
		{
			eventName = String.format("%s_%s_%s", "android", view, action);
		}
		Dict packet = new Dict();
		packet.addValue("eventName", eventName);
		packet.addValue("uuid", uuid);
		packet.addValue("version", "1.5");
		packet.addValue("deviceType", deviceType);
		LogData logdata = new LogData();
		logdata.setCreateTime(new Date());
		logdata.setData(packet);
		pendingEvents.add(logdata);
		if (pendingEvents.size() >= 50)
		{
			flush();
		}
	}
}
