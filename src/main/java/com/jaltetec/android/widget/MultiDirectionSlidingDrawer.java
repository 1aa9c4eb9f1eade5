/*
 * Runs the drawer as a small state machine over one coordinate, position. A touch that lands on
 * the handle starts a drag in onInterceptTouchEvent. onTouchEvent moves the handle while the
 * finger moves, and on release it either clicks the handle or starts an animation toward one end.
 * That animation advances by messages posted every FRAME_DELAY ms and passed back through
 * stepAnimation to doAnimation, which ends in openDone or closeDone. onLayout places the children
 * at position while moving and at the resting end otherwise.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaltetec.android.R;

import unnamed.DrawerClickListener;
import unnamed.DrawerMessageHandler;
import unnamed.StyleableRes;

/**
 * A sliding drawer that opens in any of four directions. It holds two children, named by the
 * handle and content attributes: the handle stays in view and can be tapped or dragged, the
 * content slides in behind it. The direction attribute takes rightToLeft (0), bottomToTop (1),
 * leftToRight (2) or topToBottom (3). topOffset is the gap left before the handle when open,
 * bottomOffset how far the handle sinks past the edge when closed.
 */
public class MultiDirectionSlidingDrawer extends ViewGroup {

	public static final int ORIENTATION_RTL = 0;
	public static final int ORIENTATION_BTT = 1;
	public static final int ORIENTATION_LTR = 2;
	public static final int ORIENTATION_TTB = 3;

	/** Message code that DrawerMessageHandler turns into one animation step. */
	private static final int MSG_ANIMATE = 1000;
	/** Time between two animation steps, in ms. */
	private static final int FRAME_DELAY = 16;
	/** Drag distance in dp below which a touch counts as a tap. */
	private static final int TAP_THRESHOLD = 6;
	/** Animation speed in dp per second. */
	private static final float ANIMATION_VELOCITY = 1000f;
	/** Fling speed in dp per second above which the fling direction decides. */
	private static final float FLING_VELOCITY = 150f;

	private final int handleId;
	private final int contentId;
	/**
	 * invert is set where the open end lies at the far side of the axis (leftToRight,
	 * topToBottom), which swaps the two end positions.
	 */
	private final boolean vertical;
	private final boolean invert;
	private final int bottomOffset;
	private final int topOffset;
	private final boolean allowSingleTap;
	private final boolean animateOnClick;
	private final int tapThreshold;
	private final float animationVelocity;
	private final float flingVelocity;

	private View handle;
	private View content;
	private ImageView menuIcon;

	/**
	 * Changes only in openDone and closeDone, so it stays false through an opening animation until
	 * the handle reaches the end.
	 */
	private boolean expanded;
	private boolean locked;
	private boolean tracking;
	private boolean animating;
	private boolean opening;
	/** Position of the handle's leading edge along the sliding axis, in px. */
	private int position;
	/**
	 * Offset of the finger from the handle's leading edge at touch down; every move subtracts it
	 * so the handle does not jump to the finger.
	 */
	private int touchDelta;
	private int touchStart;
	private long lastFrameTime;
	private VelocityTracker velocityTracker;
	private final DrawerMessageHandler handler = new DrawerMessageHandler(this, null);

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.MultiDirectionSlidingDrawer, defStyle, 0);
		int direction = a.getInt(StyleableRes.MultiDirectionSlidingDrawer_direction, ORIENTATION_BTT);
		vertical = direction == ORIENTATION_BTT || direction == ORIENTATION_TTB;
		invert = direction == ORIENTATION_LTR || direction == ORIENTATION_TTB;
		bottomOffset = (int) a.getDimension(StyleableRes.MultiDirectionSlidingDrawer_bottomOffset, 0f);
		topOffset = (int) a.getDimension(StyleableRes.MultiDirectionSlidingDrawer_topOffset, 0f);
		allowSingleTap = a.getBoolean(StyleableRes.MultiDirectionSlidingDrawer_allowSingleTap, true);
		animateOnClick = a.getBoolean(StyleableRes.MultiDirectionSlidingDrawer_animateOnClick, true);
		handleId = a.getResourceId(StyleableRes.MultiDirectionSlidingDrawer_handle, 0);
		contentId = a.getResourceId(StyleableRes.MultiDirectionSlidingDrawer_content, 0);
		a.recycle();
		if (handleId == 0) {
			throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
		}
		if (contentId == 0) {
			throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
		}
		if (handleId == contentId) {
			throw new IllegalArgumentException("The content and handle attributes must refer to different children.");
		}
		// Turns the dp constants into px: at density 2 the tap threshold is (int)(6*2+0.5) = 12
		// px, the animation speed 2000 px/s and the fling speed 300 px/s.
		final float density = getResources().getDisplayMetrics().density;
		tapThreshold = (int) (TAP_THRESHOLD * density + 0.5f);
		animationVelocity = ANIMATION_VELOCITY * density;
		flingVelocity = FLING_VELOCITY * density;
	}

	/** Used by DrawerClickListener: taps are ignored while the drawer is locked. */
	public static boolean isLocked(MultiDirectionSlidingDrawer drawer) {
		return drawer.locked;
	}

	/** Used by DrawerClickListener to choose between open and close. */
	public static boolean isExpanded(MultiDirectionSlidingDrawer drawer) {
		return drawer.expanded;
	}

	/** Used by DrawerMessageHandler: advances the running animation by one frame. */
	public static void stepAnimation(MultiDirectionSlidingDrawer drawer) {
		drawer.doAnimation();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only after inflation. Hiding the content makes the drawer start
		// closed, matching expanded = false.
		handle = findViewById(handleId);
		if (handle == null) {
			throw new IllegalArgumentException("The handle attribute must refer to an existing child.");
		}
		handle.setOnClickListener(new DrawerClickListener(this, null));
		content = findViewById(contentId);
		if (content == null) {
			throw new IllegalArgumentException("The content attribute must refer to an existing child.");
		}
		content.setVisibility(View.GONE);
	}

	/**
	 * Ties the screen header's menu button (the section holding the icon) to the drawer: the icon
	 * is switched to its "on" art when the drawer has opened and to its "off" art when it has
	 * closed.
	 */
	public void setMainMenuSection(View section, ImageView icon) {
		menuIcon = icon;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		// The content gets the rest of the axis exactly. Example: height 800, handle 60, topOffset
		// 20 gives 720 px, so when open the handle and content fill everything from topOffset to
		// the end.
		measureChild(handle, widthMeasureSpec, heightMeasureSpec);
		if (vertical) {
			int height = heightSize - handle.getMeasuredHeight() - topOffset;
			content.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
			// Under a header (wrap_content), a closed drawer is only as tall as its handle.
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && content.getVisibility() == View.GONE) {
				heightSize = handle.getMeasuredHeight();
			}
		} else {
			int width = widthSize - handle.getMeasuredWidth() - topOffset;
			content.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
		}
		setMeasuredDimension(widthSize, heightSize);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// While dragging or animating, position decides where the children go; at rest they snap
		// to the end named by expanded, so the requestLayout in openDone or closeDone settles the
		// handle there.
		if (tracking || animating) {
			placeChildren(position);
		} else {
			placeChildren(expanded ? openPosition() : closedPosition());
		}
	}

	/** Size of the drawer along the sliding axis. */
	private int axisSize() {
		return vertical ? getHeight() : getWidth();
	}

	private int handleSize() {
		return vertical ? handle.getMeasuredHeight() : handle.getMeasuredWidth();
	}

	/**
	 * Example for an 800 px bottomToTop drawer with a 60 px handle, topOffset 20 and bottomOffset
	 * 10: open is 20 and closed is 800-60+10 = 750. For topToBottom the ends swap sides: open is
	 * 800-60-20 = 720 and closed is -10.
	 */
	private int openPosition() {
		return invert ? axisSize() - handleSize() - topOffset : topOffset;
	}

	private int closedPosition() {
		return invert ? -bottomOffset : axisSize() - handleSize() + bottomOffset;
	}

	/** Lays the handle out at the given position and the content right behind it. */
	private void placeChildren(int pos) {
		// Recording pos here keeps position in step with the screen on every layout path. With
		// invert the content lies before the handle, otherwise after it.
		position = pos;
		final int handleWidth = handle.getMeasuredWidth();
		final int handleHeight = handle.getMeasuredHeight();
		final int contentWidth = content.getMeasuredWidth();
		final int contentHeight = content.getMeasuredHeight();
		if (vertical) {
			int handleLeft = (getWidth() - handleWidth) / 2;
			handle.layout(handleLeft, pos, handleLeft + handleWidth, pos + handleHeight);
			int contentTop = invert ? pos - contentHeight : pos + handleHeight;
			content.layout(0, contentTop, contentWidth, contentTop + contentHeight);
		} else {
			int handleTop = (getHeight() - handleHeight) / 2;
			handle.layout(pos, handleTop, pos + handleWidth, handleTop + handleHeight);
			int contentLeft = invert ? pos - contentWidth : pos + handleWidth;
			content.layout(contentLeft, 0, contentLeft + contentWidth, contentHeight);
		}
		invalidate();
	}

	/** Moves the handle by a drag or an animation step, kept between the open and closed ends. */
	private void moveTo(int pos) {
		// Both ends feed min and max because invert makes the open end the larger one. A drag past
		// an end is pinned to it, e.g. 900 becomes 750 in the example above.
		int min = Math.min(openPosition(), closedPosition());
		int max = Math.max(openPosition(), closedPosition());
		placeChildren(Math.max(min, Math.min(max, pos)));
	}

	private int axisCoordinate(MotionEvent event) {
		return (int) (vertical ? event.getY() : event.getX());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (locked) {
			return false;
		}
		final int action = event.getAction();
		// Later events are intercepted exactly while tracking, so during a drag no child sees the
		// moves. Because the down is taken from the handle, a tap reaches its listener only
		// through performClick in onTouchEvent.
		if (action != MotionEvent.ACTION_DOWN) {
			return tracking;
		}
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		if (x < handle.getLeft() || x >= handle.getRight() || y < handle.getTop() || y >= handle.getBottom()) {
			return false;
		}
		tracking = true;
		handle.setPressed(true);
		prepareContent();
		touchStart = axisCoordinate(event);
		// Example: a finger at 760 on a handle at 750 gives touchDelta 10, so a move to 500 puts
		// the handle at 490.
		touchDelta = touchStart - position;
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.clear();
		velocityTracker.addMovement(event);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (locked || !tracking) {
			// Events that are not part of a drag are still consumed while tracking or animating,
			// so touches cannot reach other views mid-slide.
			return tracking || animating || super.onTouchEvent(event);
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			moveTo(axisCoordinate(event) - touchDelta);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			handle.setPressed(false);
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity();
			boolean moved = Math.abs(axisCoordinate(event) - touchStart) > tapThreshold;
			// A release within tapThreshold of touchStart counts as a tap. Without allowSingleTap
			// the handle goes back to the end it rested at. A cancel is never a tap and falls
			// through to the drag branch.
			if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
				if (allowSingleTap) {
					playSoundEffect(android.view.SoundEffectConstants.CLICK);
					handle.performClick();
				} else {
					startAnimation(expanded);
				}
			} else {
				// Speed toward the open end is negative unless the drawer is inverted.
				float towardOpen = invert ? velocity : -velocity;
				boolean open;
				// A fast fling wins by its direction; a slow release goes to the nearer end.
				// Example: in the 800 px drawer a slow release at 300 is 280 from open and 450
				// from closed, so the drawer opens, and a -400 px/s fling (beyond 300) opens it
				// from anywhere.
				if (Math.abs(velocity) > flingVelocity) {
					open = towardOpen > 0;
				} else {
					open = Math.abs(position - openPosition()) < Math.abs(position - closedPosition());
				}
				startAnimation(open);
			}
			break;
		}
		return true;
	}

	/** Shows the content and makes sure it has a size before it slides in. */
	private void prepareContent() {
		if (content.getVisibility() != View.VISIBLE) {
			content.setVisibility(View.VISIBLE);
			// The drawer is re-measured at its current size only when the content was hidden, so
			// the content has fresh measured sizes before placeChildren lays it out.
			measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
		}
	}

	private void startAnimation(boolean open) {
		prepareContent();
		opening = open;
		animating = true;
		lastFrameTime = SystemClock.uptimeMillis();
		// Any pending step is dropped first, so restarting never leaves two message chains driving
		// the handle.
		handler.removeMessages(MSG_ANIMATE);
		handler.sendMessageAtTime(handler.obtainMessage(MSG_ANIMATE), lastFrameTime + FRAME_DELAY);
	}

	private void doAnimation() {
		if (!animating) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		// The step follows real elapsed time. Example: at 2000 px/s a 16 ms gap gives 32 px, so a
		// target 20 px away is snapped to and the animation ends, while a farther target moves 32
		// px and posts the next frame.
		final float step = animationVelocity * (now - lastFrameTime) / 1000f;
		lastFrameTime = now;
		final int target = opening ? openPosition() : closedPosition();
		final int distance = target - position;
		if (Math.abs(distance) <= step) {
			animating = false;
			placeChildren(target);
			if (opening) {
				openDone();
			} else {
				closeDone();
			}
		} else {
			// Moving at least 1 px per frame keeps a frame with no elapsed time from stalling the
			// loop.
			moveTo(position + (int) Math.signum(distance) * Math.max(1, (int) step));
			handler.sendMessageAtTime(handler.obtainMessage(MSG_ANIMATE), now + FRAME_DELAY);
		}
	}

	private void openDone() {
		// requestLayout makes onLayout place the children at the resting end and onMeasure
		// recompute the size.
		expanded = true;
		content.setVisibility(View.VISIBLE);
		if (menuIcon != null) {
			menuIcon.setImageResource(R.drawable.icon_menu_on);
		}
		requestLayout();
	}

	private void closeDone() {
		expanded = false;
		// Hiding the content lets onMeasure shrink a wrap_content drawer back to the handle's
		// height.
		content.setVisibility(View.GONE);
		if (menuIcon != null) {
			menuIcon.setImageResource(R.drawable.icon_menu_off);
		}
		requestLayout();
	}

	/** Opens the drawer, sliding when animateOnClick is set. */
	public void open() {
		if (animateOnClick) {
			startAnimation(true);
		} else {
			// Clearing animating makes layout use the resting end, and a step message still queued
			// then returns at once.
			animating = false;
			openDone();
		}
	}

	/** Closes the drawer, sliding when animateOnClick is set. */
	public void close() {
		if (animateOnClick) {
			startAnimation(false);
		} else {
			animating = false;
			closeDone();
		}
	}

	/** True once the drawer has fully opened. */
	public boolean isOpened() {
		return expanded;
	}

	/** Same as isOpened. */
	public boolean isOpen() {
		return expanded;
	}
}
