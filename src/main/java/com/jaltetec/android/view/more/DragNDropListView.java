/*
 * A ListView whose rows can be dragged to reorder them or, in delete mode 1, swept sideways to
 * remove them. A press in the right quarter of a row turns a snapshot of that row into a bitmap
 * floating in its own window. Each move then slides that image, widens the row at the insert point
 * into a gap, hides the source row and auto-scrolls near the edges. On release the float is
 * removed, the drop or remove callback gets the source and target positions, and the rows go back
 * to normal height. dragSourcePosition, dragPosition, the scroll bounds and the shared hitRect
 * carry state between these touch callbacks.
 */
package com.jaltetec.android.view.more;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.jaltetec.android.R;

import unnamed.DragFlingListener;
import unnamed.IntPairCallback;
import unnamed.OrderChangeListener;
import unnamed.SelectionCallback;

public class DragNDropListView extends ListView {

	/**
	 * Static accessors expose private fields and operations to code outside the class.
	 */
	public static ImageView getDragImageView(DragNDropListView view) {
		return view.dragImageView;
	}

	public static void callRestoreChildren(DragNDropListView view, boolean flag) {
		view.restoreChildren(flag);
	}

	public static Rect getSharedRect(DragNDropListView view) {
		return view.hitRect;
	}

	public static void callStopDrag(DragNDropListView view) {
		view.stopDrag();
	}

	public static int getDragSourcePosition(DragNDropListView view) {
		return view.dragSourcePosition;
	}

	public static SelectionCallback getRemoveListener(DragNDropListView view) {
		return view.removeListener;
	}

	public DragNDropListView(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		deleteMode = -1;
		hitRect = new Rect();
		// deleteMode is read from the private "Music" preferences and is -1 when unset;
		// moveDragView and handleRelease branch on its values 0, 1 and 2.
		deleteMode = context.getSharedPreferences("Music", Context.MODE_PRIVATE).getInt("deletemode", -1);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		Resources resources = getResources();
		WindowManager windowmanager = (WindowManager)context.getSystemService("window");
		DisplayMetrics displaymetrics = new DisplayMetrics();
		windowmanager.getDefaultDisplay().getMetrics(displaymetrics);
		boolean flag;
		// Masks the screen-size bits of screenLayout, where 3 is the large size class; together
		// with the 160 dpi check, only large medium-density screens get the large row heights.
		if ((getResources().getConfiguration().screenLayout & 0xf) == 3) {
			flag = true;
		} else {
			flag = false;
		}
		boolean flag1;
		if (displaymetrics.densityDpi == 160) {
			flag1 = true;
		} else {
			flag1 = false;
		}
		if (flag && flag1) {
			normalItemHeight = resources.getDimensionPixelSize(R.dimen.large_height);
			expandedItemHeight = resources.getDimensionPixelSize(R.dimen.expanded_large_height);
		} else {
			normalItemHeight = resources.getDimensionPixelSize(R.dimen.normal_height);
			expandedItemHeight = resources.getDimensionPixelSize(R.dimen.expanded_height);
		}
		halfItemHeight = normalItemHeight / 2;
	}

	/**
	 * Converts the finger's y into the list position where the dragged row would land. The probe
	 * point is the floating image's top edge (y - touchOffsetY), raised by half a row. Hits at or
	 * above the source position are bumped by one. Example: y=300, touchOffsetY=20 and
	 * halfItemHeight=40 give a probe at 240; if that hits position 5 while the source is 7, the
	 * result is 6. A probe above the list gives 0, and one at y ≥ 0 that hits no row gives -1,
	 * which onTouchEvent ignores.
	 */
	private int findInsertPosition(int i) {
		int j = 0;
		int k = i - touchOffsetY - halfItemHeight;
		j = findPositionAt(0, k);
		if (j >= 0) {
			if (j <= dragSourcePosition)
				j++;
		} else if (k < 0) {
			j = 0;
		}
		return j;
	}

	/**
	 * Scans the children from last to first and returns the adapter position of the one whose hit
	 * rectangle holds the point, or -1. For a point above the top it retries one row lower and
	 * returns the position above that hit. It uses the hitRect field as scratch space.
	 */
	private int findPositionAt(int xPos, int yPos) {
		if (yPos < 0) {
			int j = findPositionAt(xPos, yPos + normalItemHeight);
			if (j > 0) {
				return j - 1;
			}
		}
		Rect hitRect = this.hitRect;
		int k = getChildCount() - 1;
		while (true) {
			if (k >= 0) {
				View view = getChildAt(k);
				view.getHitRect(hitRect);
				if (hitRect.contains(xPos, yPos)) {
					k += getFirstVisiblePosition();
					return k;
				}
				k--;
				continue;
			}
			k = -1;
			return k;
		}
	}

	/**
	 * Resets every row to normal height and visibility. When the loop runs past the last attached
	 * child, it asks for a new layout so that rows attached by it are reset too, and it stops once
	 * layout gives no child at that index. With flag set, the adapter is set again first and the
	 * first visible position and its top offset are restored, so the rows are rebuilt without the
	 * list jumping.
	 */
	private void restoreChildren(boolean flag) {
		int i = 0;
		while (true) {
			View view = getChildAt(i);
			if (view == null) {
				if (flag) {
					int k = getFirstVisiblePosition();
					int l = getChildAt(0).getTop();
					setAdapter(getAdapter());
					setSelectionFromTop(k, l);
				}
				try {
					layoutChildren();
					view = getChildAt(i);
				}
				catch (IllegalStateException illegalstateexception) { }
				if (view == null)
					break;
			}
			android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
			layoutparams.height = normalItemHeight;
			view.setLayoutParams(layoutparams);
			view.setVisibility(View.VISIBLE);
			i++;
		}
	}

	/**
	 * i is the child index of the insert target, moved one further when dragging downward past the
	 * source row. Example: first visible 10, source 12, target 15 give i = 15 - 10 + 1 = 6.
	 */
	private void updateChildHeights() {
		int i = dragPosition - getFirstVisiblePosition();
		if (dragPosition > dragSourcePosition) {
			i++;
		}
		int j = getHeaderViewsCount();
		View dragView = (View)getChildAt(dragSourcePosition - getFirstVisiblePosition());
		for (int i1 = 0; ; i1++) {
			View childView = (View)getChildAt(i1);
			if (childView == null) {
				break;
			}
			int k1 = normalItemHeight;
			int v;
			// When the insert point lies among the headers, the child whose index equals the
			// header count is expanded instead, unless it is the source row.
			if (dragPosition < j && i1 == j) {
				if (childView.equals(dragView)) {
					v = View.GONE;
				} else {
					v = View.VISIBLE;
					k1 = expandedItemHeight;
				}
			} else if (childView.equals(dragView)) {
				// The source row is always hidden; its height shrinks to 1 pixel only when the
				// target differs from the source and the row is not the last item.
				if(dragPosition != dragSourcePosition && getPositionForView(childView) != getCount() - 1) {
					v = View.GONE;
					k1 = 1;
				} else {
					v = View.GONE;
				}
			} else if (i1 == i && dragPosition >= j && dragPosition < getCount() - 1) {
				k1 = expandedItemHeight;
				v = View.VISIBLE;
			} else {
				v = View.VISIBLE;
			}
			android.view.ViewGroup.LayoutParams layoutparams = childView.getLayoutParams();
			layoutparams.height = k1;
			childView.setLayoutParams(layoutparams);
			childView.setVisibility(v);
		}
	}

	/**
	 * Once the finger moves inward past the upper or lower third, the matching bound returns to
	 * that third, undoing any widening set when the drag began.
	 */
	private void updateScrollBounds(int y) {
		if (y >= listHeight / 3) {
			upperScrollBound = listHeight / 3;
		}
		if (y <= listHeight * 2 / 3) {
			lowerScrollBound = listHeight * 2 / 3;
		}
	}

	public boolean onInterceptTouchEvent(MotionEvent motionevent) {
		// The fling detector is created once, lazily, and only when a remove listener exists and
		// deleteMode is 0.
		if (removeListener != null && gestureDetector == null && deleteMode == 0) {
			gestureDetector = new GestureDetector(getContext(), new DragFlingListener(this));
		}
		if (reorderListener != null || dropListener != null) {
			switch (motionevent.getAction()) {
			// Action 0 is ACTION_DOWN, the only action that can start a drag here.
			case 0:
				int i = (int)motionevent.getX();
				int j = (int)motionevent.getY();
				int k = pointToPosition(i, j);
				if (k != -1) {
					dragItemView = (ViewGroup)getChildAt(k - getFirstVisiblePosition());
					dragItemView.setBackgroundResource(R.drawable.lowlight);
					reorderIcon = (ImageView)dragItemView.findViewById(R.id.season_pass_reorder);
					reorderIcon.setImageResource(R.drawable.icon_reorder_on);
					// touchOffset is the finger's offset inside the row, and rawOffset is the
					// list's offset on screen. Example: y=120, row top 100 and rawY=320 give
					// touchOffsetY=20 and rawOffsetY=200, so the float's y is 120 - 20 + 200 =
					// 300, the row's top on screen.
					touchOffsetX = i - dragItemView.getLeft();
					touchOffsetY = j - dragItemView.getTop();
					rawOffsetX = (int)motionevent.getRawX() - i;
					rawOffsetY = (int)motionevent.getRawY() - j;
					// Presses in the left three quarters undo the highlight and icon just set, and
					// the event goes on to ListView as usual.
					if (i <= getWidth() * 6 / 8) {
						stopDrag();
						break;
					}
					dragItemView.setDrawingCacheEnabled(true);
					Bitmap bitmap = Bitmap.createBitmap(dragItemView.getDrawingCache());
					startDrag(bitmap, i, j);
					dragSourcePosition = dragPosition = k;
					listHeight = getHeight();
					int l = touchSlop;
					// The first bounds sit at the thirds but are widened by the touch slop around
					// the press. Example: height 900, slop 16 and a press at y=100 give upper =
					// min(84, 300) = 84 and lower = max(116, 600) = 600.
					upperScrollBound = Math.min(j - l, listHeight / 3);
					lowerScrollBound = Math.max(l + j, (listHeight * 2) / 3);
					return false;
				}
				break;
			}
		}
		return super.onInterceptTouchEvent(motionevent);
	}

	/**
	 * Any earlier float is removed first. The new image sits in its own window at the row's screen
	 * position, wrap-content sized and translucent, with no window animation. dragBitmap keeps the
	 * bitmap so that stopDrag can recycle it.
	 */
	private void startDrag(Bitmap bitmap, int i, int j) {
		stopDrag();
		dragLayoutParams = new WindowManager.LayoutParams();
		dragLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		dragLayoutParams.x = i - touchOffsetX + rawOffsetX;
		dragLayoutParams.y = j - touchOffsetY + rawOffsetY;
		dragLayoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		dragLayoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
		dragLayoutParams.flags = 920;
		dragLayoutParams.format = PixelFormat.TRANSLUCENT;
		dragLayoutParams.windowAnimations = 0;
		Context context = getContext();
		ImageView imageview = new ImageView(context);
		imageview.setImageBitmap(bitmap);
		dragBitmap = bitmap;
		windowManager = (WindowManager)context.getSystemService("window");
		windowManager.addView(imageview, dragLayoutParams);
		dragImageView = imageview;
	}

	public boolean onTouchEvent(MotionEvent motionevent) {
		// Every event reaches the fling detector, when one exists, before drag handling.
		if (gestureDetector != null)
			gestureDetector.onTouchEvent(motionevent);
		boolean flag1;
		if(!(reorderListener == null && dropListener == null) && dragImageView != null) {
			switch (motionevent.getAction()) {
				case 1:
				case 3:
					// Actions 1 and 3 are ACTION_UP and ACTION_CANCEL. The float's drawing rect is
					// read before stopDrag clears the view, because handleRelease needs its width.
					Rect rect = hitRect;
					dragImageView.getDrawingRect(rect);
					stopDrag();
					handleRelease(motionevent, rect);
					break;
				// ACTION_DOWN and ACTION_MOVE move the float and the insert point, and scroll when
				// the finger is beyond a bound; positive speeds scroll down, negative ones up.
				case 0:
				case 2:
					int i = (int)motionevent.getX();
					int j = (int)motionevent.getY();
					moveDragView(i, j);
					int k = findInsertPosition(j);
					if (k >= 0) {
						updateDragPosition(motionevent.getAction(), k);
						updateScrollBounds(j);
						int l = 0;
						if (j > lowerScrollBound) {
							l = computeScrollDownSpeed(j);
						} else if (j < upperScrollBound) {
							l = computeScrollUpSpeed(j);
						}
						if (l != 0) {
							int i1 = Build.VERSION.SDK_INT;
							// Smooth scrolling is available from API level 8;
							// older versions scroll by moving the selection
							if (i1 > 7) {
								smoothScrollBy(l, 30);
							} else {
								scrollList(l);
							}
						}
					}
				break;
			}
			// While a drag is active, every event is consumed here and ListView's own touch
			// handling is bypassed.
			flag1 = true;
		} else {
			flag1 = super.onTouchEvent(motionevent);
		}
		return flag1;
	}

	/**
	 * In deleteMode 1 the float's alpha falls linearly from 1 at half the image width to 0 at the
	 * full width. Example: width 400 and x=300 give (400 - 300) / 200 = 0.5.
	 */
	private void moveDragView(int i, int j) {
		int k = 0;
		if (deleteMode == 1) {
			k = dragImageView.getWidth();
			float f;
			if (i > k / 2) {
				f = (float)(k - i) / (k / 2);
			} else {
				f = 1.0F;
			}
			dragLayoutParams.alpha = f;
		}
		// In modes 0 and 2 the float follows the finger sideways; in any other mode it is pinned
		// at x = 0 and only moves vertically.
		if (deleteMode != 0 && deleteMode != 2) {
			dragLayoutParams.x = 0;
		} else {
			dragLayoutParams.x = (i - touchOffsetX) + rawOffsetX;
		}
		dragLayoutParams.y = (j - touchOffsetY) + rawOffsetY;
		windowManager.updateViewLayout(dragImageView, dragLayoutParams);
		// The level is 2 in the bottom quarter of the list, 1 right of a quarter of the image
		// width, and 0 otherwise.
		if (levelDrawable != null) {
			k = dragImageView.getWidth();
			if (j > (getHeight() * 3) / 4) {
				levelDrawable.setLevel(2);
			} else if (k > 0 && i > k / 4) {
				levelDrawable.setLevel(1);
			} else {
				levelDrawable.setLevel(0);
			}
		}
	}

	/**
	 * Only ACTION_DOWN or a new target notifies the reorder listener with the old and new
	 * positions and lays out the row heights again, so repeated moves over one row do no layout
	 * work.
	 */
	private void updateDragPosition(int i, int j) {
		if (i == 0 || j != dragPosition) {
			if (reorderListener != null) {
				reorderListener.onPairChanged(dragPosition, j);
			}
			dragPosition = j;
			updateChildHeights();
		}
	}

	/**
	 * Gives -128 between half the bound and the bound, and -1024 nearer the top. Example: with the
	 * bound at 300, y=200 gives -128 and y=100 gives -1024. It gives 0 when the first row is
	 * already fully shown at the top padding.
	 */
	private int computeScrollUpSpeed(int i) {
		int j = i >= upperScrollBound / 2 ? -128 : -1024;
		if (getFirstVisiblePosition() == 0) {
			View view = getChildAt(0);
			if (view.getTop() >= getPaddingTop()) {
				j = 0;
			}
		}
		return j;
	}

	/**
	 * With rows still below, it gives 1024 past the midpoint between the bound and the list height
	 * and 128 otherwise. Example: height 900 and bound 600 put the midpoint at 750, so y=800 gives
	 * 1024. When the last item is visible it gives 16.
	 */
	private int computeScrollDownSpeed(int i) {
		int j;
		if (getLastVisiblePosition() < getCount() - 1) {
			if (i > (listHeight + lowerScrollBound) / 2) {
				j = 1024;
			} else {
				j = 128;
			}
		} else {
			j = 16;
		}
		return j;
	}

	/**
	 * rect.right is the float's width taken from its drawing rect. A mode-1 release beyond three
	 * quarters of it removes the source row and rebuilds the rows through the adapter. Any other
	 * release reports the source and target to dropListener when the target lies within
	 * 0..count-1, and only resets the rows.
	 */
	private void handleRelease(MotionEvent motionevent, Rect rect) {
		if (deleteMode == 1 && motionevent.getX() > (3 * rect.right) / 4) {
			if (removeListener != null) {
				removeListener.onSelected(dragSourcePosition);
			}
			restoreChildren(true);
		} else {
			if (dropListener != null && dragPosition >= 0 && dragPosition < getCount()) {
				dropListener.onOrderChanged(dragSourcePosition, dragPosition);
			}
			restoreChildren(false);
		}
	}

	/**
	 * Each step checks its own field, so a call with no float shown only resets the level, the row
	 * background and the reorder icon, where those are set.
	 */
	private void stopDrag() {
		if (dragImageView != null) {
			dragImageView.setVisibility(GONE);
			((WindowManager)getContext().getSystemService("window")).removeView(dragImageView);
			dragImageView.setImageDrawable(null);
			dragImageView = null;
		}
		if (dragBitmap != null) {
			dragBitmap.recycle();
			dragBitmap = null;
		}
		if (levelDrawable != null) {
			levelDrawable.setLevel(0);
		}
		if (dragItemView != null) {
			dragItemView.setBackgroundResource(0);
		}
		if(reorderIcon != null) {
			reorderIcon.setImageResource(R.drawable.icon_reorder_off);
		}
	}

	// Scrolls the ListView on Android versions without smooth scrolling (API level 7 and below)
	private void scrollList(int scrollBy) {
		// Anchors on the row at the vertical middle; if that point hits no row, the probe moves
		// down by the divider height plus 64 pixels. setSelectionFromTop then places that row
		// scrollBy pixels higher. If still no row is found, the child lookup gives null and
		// nothing scrolls.
		int i = listHeight / 2;
		int j = pointToPosition(0, i);
		if (j == -1) {
			j = pointToPosition(0, i + getDividerHeight() + 64);
		}
		View view = (View)getChildAt(j - getFirstVisiblePosition());
		if (view != null) {
			setSelectionFromTop(j, view.getTop() - scrollBy);
		}
	}

	public void setDropListener(OrderChangeListener orderchangelistener) {
		dropListener = orderchangelistener;
	}

	public void setRemoveListener(SelectionCallback selectioncallback) {
		removeListener = selectioncallback;
	}
	
	private WindowManager windowManager;
	private WindowManager.LayoutParams dragLayoutParams;
	private ImageView dragImageView;
	private IntPairCallback reorderListener;
	private OrderChangeListener dropListener;
	private SelectionCallback removeListener;
	private int touchOffsetX;
	private int touchOffsetY;
	private int rawOffsetX;
	private int rawOffsetY;
	/**
	 * dragSourcePosition is where the dragged row started and dragPosition is its current insert
	 * target, both as adapter positions.
	 */
	private int dragSourcePosition;
	private int dragPosition;
	/**
	 * A finger y above upperScrollBound or below lowerScrollBound triggers auto-scrolling.
	 */
	private int upperScrollBound;
	private int lowerScrollBound;
	private Bitmap dragBitmap;
	private int listHeight;
	private GestureDetector gestureDetector;
	private Drawable levelDrawable;
	private final int touchSlop;
	private ViewGroup dragItemView;
	private ImageView reorderIcon;
	private int deleteMode;
	/**
	 * Scratch rectangle shared by findPositionAt and the release path in onTouchEvent.
	 */
	private Rect hitRect;
	private int normalItemHeight;
	private int expandedItemHeight;
	private int halfItemHeight;
}
