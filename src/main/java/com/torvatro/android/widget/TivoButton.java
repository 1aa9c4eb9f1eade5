/*
 * Button that sets its typeface from the TivoFont styleable attributes through FontManager when it
 * is inflated from XML. Only the two-argument constructor reads those attributes; the other two
 * constructors keep the default typeface.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.FontManager;
import unnamed.StyleableRes;

public class TivoButton extends Button
{

    public TivoButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public TivoButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableRes.TivoFont);

        // Index 1 holds the font name and index 0 the style, which defaults to Typeface.NORMAL.
        String font = styledAttrs.getString(1);
        int styleNum = styledAttrs.getInt(0, Typeface.NORMAL);
        setTypeface(FontManager.getTypeface(font, styleNum, getResources()), styleNum);
        // Recycled only after both reads, since a TypedArray must not be used once it is recycled.
        styledAttrs.recycle();
    }

    public TivoButton(Context context)
    {
        super(context);
    }

}
