/*
 * URLSpan whose drawing drops the underline after the superclass applies its link styling.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoUnderlineUrlSpan extends URLSpan
{
	public NoUnderlineUrlSpan(final String url)
	{
		super(url);
	}


	@Override
	public void updateDrawState(TextPaint ds)
	{
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
