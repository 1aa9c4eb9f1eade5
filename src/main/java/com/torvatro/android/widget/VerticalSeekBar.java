/*
 * SeekBar turned on its side: measuring and size changes hand width and height to the base bar
 * swapped, drawing rotates the canvas a quarter turn, and touches set progress from the vertical
 * position. The change listener is kept here rather than passed to the base bar, so every callback
 * comes from onTouchEvent.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar
{

    private OnSeekBarChangeListener progressListener;

    public VerticalSeekBar(Context context)
    {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    // Width and height are swapped so the horizontal bar is laid out vertically
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l)
    {
        progressListener = l;
    }

    @Override
    protected void onDraw(Canvas c)
    {
        // Rotating by -90 degrees puts the start of the bar at the bottom, and translating by
        // minus the height moves the rotated drawing back inside the view's bounds.
        c.rotate(-90);
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
        {
            return false;
        }

        // With no listener set, touches are still consumed but do not move the bar.
        if (progressListener != null)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                progressListener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
                progressListener.onStopTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // Progress grows upward: with max 100 and height 200, a touch at y 50 gives 100 -
                // 25 = 75, y 0 gives 100 and y 200 gives 0.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Running onSizeChanged again hands the size to the base bar swapped, so it
                // updates its drawable bounds after the progress change.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                progressListener.onProgressChanged(this, getMax() - (int) (getMax() * event.getY() / getHeight()), true);
                break;
            default:
                break;
            }
        }

        return true;
    }

}
