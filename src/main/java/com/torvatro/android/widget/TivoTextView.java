/*
 * TextView that sets its typeface from the TivoFont attributes, font name at index 1 and style at
 * index 0 defaulting to NORMAL. Its only constructor takes an AttributeSet, so it can only be
 * built by XML inflation.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontManager;
import unnamed.StyleableRes;

public class TivoTextView extends TextView
{

    public TivoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableRes.TivoFont);

        String font = styledAttrs.getString(1);
        int styleNum = styledAttrs.getInt(0, Typeface.NORMAL);
        setTypeface(FontManager.getTypeface(font, styleNum, getResources()), styleNum);
        styledAttrs.recycle();
    }

}
