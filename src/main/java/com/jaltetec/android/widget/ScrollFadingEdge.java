/*
 * A ScrollView with a 15-pixel vertical fading edge, whose edge color comes from getSolidColor.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollFadingEdge extends ScrollView {
	
	/**
	 * Static, so setFadingColor changes the edge color of every instance. It starts as opaque
	 * black.
	 */
	private static int fadingColor = 0xff000000 ; 
	
	public ScrollFadingEdge(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);		
		applyFadingEdge();
	}
	
	public ScrollFadingEdge(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		applyFadingEdge();
	}
	
	private void applyFadingEdge() {
		
		 setFadingEdgeLength(15);
	     setVerticalFadingEdgeEnabled(true);
	}
	
	
	@Override
	public int getSolidColor() {		
		return fadingColor;
	}

	public void setFadingColor(final int color) {		
		ScrollFadingEdge.fadingColor = color;
	}	
}
