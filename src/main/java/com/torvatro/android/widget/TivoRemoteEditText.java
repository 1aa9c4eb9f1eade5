/*
 * EditText that shows or hides the soft keyboard on each click and keeps softInputActive in step
 * with it. onCheckIsTextEditor returns that flag, so the view reports itself as a text editor only
 * while the keyboard is meant to be up. Every constructor registers the view as its own click
 * listener.
 */
package com.torvatro.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TivoRemoteEditText extends EditText implements View.OnClickListener
{

    private boolean softInputActive;

    public TivoRemoteEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOnClickListener(this);
    }

    public TivoRemoteEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
    }

    public TivoRemoteEditText(Context context)
    {
        super(context);
        setOnClickListener(this);
    }

    public void hideSoftInput()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        softInputActive = false;
    }

    public void showSoftInput()
    {
        // toggleSoftInput flips the keyboard, so it is called only while the flag says the
        // keyboard is hidden; calling it again would close a keyboard that is already shown.
        if (!softInputActive)
        {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        softInputActive = true;
    }

    @Override
    public boolean onCheckIsTextEditor()
    {
        return softInputActive;
    }

    @Override
    public void onClick(View v)
    {
        if (softInputActive)
        {
            hideSoftInput();
        }
        else
        {
            showSoftInput();
        }

    }
}
