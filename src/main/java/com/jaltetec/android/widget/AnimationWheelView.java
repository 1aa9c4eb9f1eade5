/*
 * Draws a spinner of twelve fading spokes that moves one spoke per step while spinning.
 * startSpinning sends the first MSG_TICK to the WheelHandler. Each tick turns the angle, notifies
 * the tick listener, redraws and posts the next tick 40 ms later, so the loop runs until
 * stopSpinning removes the pending message. Detaching from the window drops the pending tick, and
 * attaching restarts the loop if the wheel was still spinning. Every constructor installs a
 * WheelClickListener, which reaches the state through the static accessors.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AnimationWheelAccess;
import unnamed.OnWheelIdleListener;
import unnamed.OnWheelTickListener;
import unnamed.WheelClickListener;
import unnamed.WheelHandler;
import unnamed.WheelMotionListener;

/**
 * A wheel of spokes that turns while spinning. A click starts or stops it, unless it is locked.
 * Each turn step is a message 100 to its WheelHandler.
 */
public class AnimationWheelView extends View {

	private static final int MSG_TICK = 100;
	/** Time between two steps: 25 steps a second. */
	private static final int TICK_MILLIS = 40;
	private static final int SPOKES = 12;
	/** One step turns the wheel by one spoke. */
	private static final float DEGREES_PER_TICK = 360f / SPOKES;

	/**
	 * All ticks go through this one handler, so removeMessages on it cancels the pending step.
	 */
	private final Handler handler = new WheelHandler(this, (AnimationWheelAccess) null);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Guards both start and stop, so repeated calls post no extra ticks and fire no listener
	 * twice.
	 */
	private boolean spinning = false;
	private boolean locked = false;
	/**
	 * Kept within 0 to 360 by the modulo in tick.
	 */
	private float angle = 0;
	private WheelMotionListener motionListener;
	private OnWheelTickListener tickListener;
	private OnWheelIdleListener idleListener;

	public AnimationWheelView(final Context context) {
		super(context);
		init();
	}

	public AnimationWheelView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AnimationWheelView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setColor(0xffffffff);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		setOnClickListener(new WheelClickListener(this, (AnimationWheelAccess) null));
	}

	public static boolean isLocked(AnimationWheelView view) {
		return view.locked;
	}

	public static boolean isSpinning(AnimationWheelView view) {
		return view.spinning;
	}

	/** Turns the wheel one step and schedules the next while it spins. */
	public static void onAnimationTick(AnimationWheelView view) {
		view.tick();
	}

	/** A locked wheel keeps its state when clicked. */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setMotionListener(WheelMotionListener listener) {
		this.motionListener = listener;
	}

	public void setTickListener(OnWheelTickListener listener) {
		this.tickListener = listener;
	}

	public void setIdleListener(OnWheelIdleListener listener) {
		this.idleListener = listener;
	}

	public void startSpinning() {
		if (spinning) {
			return;
		}
		spinning = true;
		if (motionListener != null) {
			motionListener.onStart();
		}
		handler.sendEmptyMessage(MSG_TICK);
	}

	public void stopSpinning() {
		if (!spinning) {
			return;
		}
		spinning = false;
		// The pending step is removed before the listeners run, so no tick follows the stop; tick
		// also returns at once when spinning is false.
		handler.removeMessages(MSG_TICK);
		if (motionListener != null) {
			motionListener.onStop();
		}
		if (idleListener != null) {
			idleListener.onIdle();
		}
		invalidate();
	}

	private void tick() {
		if (!spinning) {
			return;
		}
		// With 30 degrees per step, twelve steps make a full turn: 330 plus 30 gives 360, and the
		// modulo brings it back to 0.
		angle = (angle + DEGREES_PER_TICK) % 360f;
		if (tickListener != null) {
			tickListener.onTick();
		}
		invalidate();
		// Each step posts the next, so the loop ends only through removeMessages or the spinning
		// check.
		handler.sendEmptyMessageDelayed(MSG_TICK, TICK_MILLIS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first leaves a single tick in the queue instead of two loops.
		if (spinning) {
			handler.removeMessages(MSG_TICK);
			handler.sendEmptyMessage(MSG_TICK);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// spinning stays true, so a later attach resumes the loop.
		handler.removeMessages(MSG_TICK);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Example: a 100 by 60 view gives a centre at 50 and 30, an outer radius of 27, an inner
		// radius of 13.5 and a stroke width of 4.5.
		float outer = Math.min(cx, cy) * 0.9f;
		float inner = outer * 0.5f;
		paint.setStrokeWidth(Math.max(2f, outer / 6f));
		canvas.save();
		canvas.rotate(angle, cx, cy);
		// The leading spoke is opaque and the ones behind it fade out.
		for (int i = 0; i < SPOKES; i++) {
			// 200 / SPOKES is integer division giving 16, so alpha falls from 255 to 79 in steps
			// of 16.
			paint.setAlpha(255 - i * (200 / SPOKES));
			canvas.drawLine(cx, cy - inner, cx, cy - outer, paint);
			// Turning backwards puts each fainter spoke behind the leading one, opposite to the
			// direction of travel.
			canvas.rotate(-DEGREES_PER_TICK, cx, cy);
		}
		canvas.restore();
	}
}
