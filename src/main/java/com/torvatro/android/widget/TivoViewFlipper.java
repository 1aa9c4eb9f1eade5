/*
 * Adds no behaviour of its own; both constructors pass straight to ViewFlipper, so the flipper
 * works from code or from an XML layout.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper used for the state views of the setup steps; each step shows one child at a time.
 */
public class TivoViewFlipper extends ViewFlipper
{

    public TivoViewFlipper(Context context)
    {
        super(context);
    }

    public TivoViewFlipper(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
