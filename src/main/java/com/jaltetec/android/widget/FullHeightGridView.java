/*
 * Replaces the incoming height limit with a very large AT_MOST bound, so the grid measures every
 * row, while the width spec passes through unchanged.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView that is as high as all its rows: in a list row (the cast accordion) it is measured
 * without a height limit, where a GridView shows only its first row.
 */
public class FullHeightGridView extends GridView {

	public FullHeightGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// MAX_VALUE >> 2 stays inside the bits a MeasureSpec keeps for the size, whose top two
		// bits hold the mode; as an AT_MOST bound it is too large to cut off any row.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
