/*
 * Turns on vertical fading edges 15 px long in both constructors and reports an opaque solid
 * colour, so the View draws its fades as blends into that colour.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list counterpart of ScrollFadingEdge: a ListView whose top and bottom edges fade into a
 * solid colour.
 */
public class ListViewFadingEdge extends ListView {
	
	/**
	 * The colour the edges fade into: opaque black, as in ScrollFadingEdge.
	 */
	private static final int fadingColor = 0xff000000 ; 
	
	public ListViewFadingEdge(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);		
		applyFadingEdge();
	}
	
	public ListViewFadingEdge(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		applyFadingEdge();
	}
	
	private void applyFadingEdge() {
		
		 // setFadingEdgeLength takes pixels, so the fade is 15 px at every screen density.
		 setFadingEdgeLength(15);
	     setVerticalFadingEdgeEnabled(true);
	}
	
	
	@Override
	public int getSolidColor() {		
		return fadingColor;
	}
}
