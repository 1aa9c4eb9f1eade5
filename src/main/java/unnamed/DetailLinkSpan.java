/*
 * Clickable text span that hands its stored text to the detail activity's onSelectionChanged when
 * tapped, and draws itself in a fixed color with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaltetec.android.view.shows.AbstractPhoneDetailActivity;

public class DetailLinkSpan extends ClickableSpan {
	
	final AbstractPhoneDetailActivity activity;
	final String text;
	final int color;
	
	public DetailLinkSpan (AbstractPhoneDetailActivity activity, String text, int color) {
		super();
		this.activity=activity;
		this.text=text;
		this.color=color;
	}
    @Override
    public void onClick(View textView) {
		activity.onSelectionChanged(text);
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        // The base style runs first, so the color and underline settings below replace the
        // defaults it applies.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
    

}
