/*
 * Keeps an MRPC connection alive by sending a ping through MrpcService at construction (if the TCP
 * connection was recently active), on every countdown tick and when a two-hour countdown finishes.
 * After each ping it cancels any pending retry and posts refreshTask on a new Handler, so at most
 * one retry is pending at a time. stop only removes that retry and clears running; the countdown
 * itself continues until cancel is called.
 */
package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;

import com.torvatro.android.view.CoreActivity;

/**
 * A timer that keeps a MRPC connection alive by periodically sending a PING.
 */
public class KeepAliveTimer extends CountDownTimer
{
	private Handler handler = null;
	boolean running = false;
	CoreActivity activity;
	private Runnable refreshTask = new PingRetryRunnable(this);

	/**
	 * Creates a timer that attempts to keep the MRPC connection that this activity
	 * would normally be sending messages down, alive.  A PING is sent on every tick,
	 * and a retry is scheduled after each PING.
	 *
	 * @param activity
	 *            (non-null)
	 */
	public KeepAliveTimer(CoreActivity activity)
	{
		// The total is 7,200,000 ms (2 hours), with a tick every 40,000 ms when reconnect is
		// allowed and every 80,000 ms otherwise, which gives about 180 or 90 pings.
		super(7200000L, activity.isReconnectAllowed() ?
					40000L : 80000L);
		this.activity = activity;

		// send a ping right away if the tcp session has heard from the
		// server within the last 40 seconds
		if (TcpConnection.getInstance().getLastActivityTime() + 40000L > System.currentTimeMillis())
		{
			sendKeepAlive();
		}
	}

	@Override
	public void onFinish()
	{
		sendKeepAlive();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		sendKeepAlive();
	}

	public void stop()
	{
		if (handler != null)
		{
			handler.removeCallbacks(refreshTask);
		}
		handler = null;

		running = false;
	}

	private void sendKeepAlive()
	{
		// send a ping request and expect a response
		PingMessage msg = new PingMessage();
		MrpcService svc = new MrpcService(new PingHandler(this), activity);
		svc.sendRequest(msg, activity.getSubtitle());

		// Register a one-shot retry
		long timeout = (activity.isReconnectAllowed()) ? 12000L :
				24000L;

		// remove any pending retry before scheduling a new one
		stop();
		running = true;
		// new Handler() binds to the calling thread's Looper, so this must run on a thread that
		// has one.
		handler = new Handler();
		handler.postDelayed(refreshTask, timeout);
	}
}
