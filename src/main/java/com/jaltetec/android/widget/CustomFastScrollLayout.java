/*
 * Keeps a LinearLayout fixed to vertical orientation in both constructors, so labels added in code
 * stack top to bottom.
 */
package com.jaltetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The guide's fast-scroll strip: a vertical column of channel-number labels beside the list. The
 * guide fills it with one label per block of channels, and each label's touch listener scrolls
 * the list to the position in its tag.
 */
public class CustomFastScrollLayout extends LinearLayout {

	public CustomFastScrollLayout(final Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	public CustomFastScrollLayout(final Context context, final AttributeSet attrs) {
		// Set after super has read the XML attributes, so an orientation attribute in the layout
		// is overridden here.
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
	}
}
