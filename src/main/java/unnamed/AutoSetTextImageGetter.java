/*
 * Turns an image source name found in HTML into a drawable resource in the fixed
 * com.jaltetec.android package, sized to its own dimensions so Html can place it inline.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.jaltetec.android.utils.AutoSetText;

public class AutoSetTextImageGetter implements Html.ImageGetter
{
	final AutoSetText text;
	final Context context;
	
	public AutoSetTextImageGetter (final AutoSetText t, final Context c)
	{
		text = t;
		context = c;
	}
	
	@Override
	public Drawable getDrawable(String source) 
	{
        int id = context.getResources().getIdentifier(source, "drawable", "com.jaltetec.android");
        Drawable d =  context.getResources().getDrawable(id);
        // A drawable's bounds start empty, so without this it would take no space in the rendered
        // text.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        return d;
	}
}
