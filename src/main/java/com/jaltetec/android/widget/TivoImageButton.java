package com.jaltetec.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * The Class TivoImageButton is a simple wrapper on top of the
 * Image button.
 */
public class TivoImageButton extends ImageButton{


	  /**
	   * Instantiates a new tivo image button.
	   * 
	   * @param context the context
	   * @param attrs the attrs
	   * @param defStyle the def style
	   */
	  public TivoImageButton(final Context context, final AttributeSet attrs, final int defStyle)
	  {
	    super(context, attrs, defStyle);		
	  }
	  
	  /**
	   * Instantiates a new tivo image button.
	   * 
	   * @param context the context
	   * @param attrs the attrs
	   */
	  public TivoImageButton(final Context context, final AttributeSet attrs)
	  {
		    super(context, attrs);
	  }

	  /**
	   * Instantiates a new tivo image button.
	   * 
	   * @param context the context
	   */
	  public TivoImageButton(final Context context)
  	  {
		super(context);
	  }	  
}
