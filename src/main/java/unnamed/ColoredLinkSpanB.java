/*
 * Clickable span drawn in the given colour with no underline. On a tap it forwards its stored text
 * to the activity's onSelectionChanged, just as ColoredLinkSpan does.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaltetec.android.view.info.OnDeviceShowsInfoActivity;

public class ColoredLinkSpanB extends ClickableSpan
{

    final int color;
    final String linkText;
    final OnDeviceShowsInfoActivity activity;

    public ColoredLinkSpanB(OnDeviceShowsInfoActivity activity, String s, int color)
    {
        super();
        this.activity = activity;
        this.linkText = s;
        this.color = color;
    }

    @Override
    public void onClick(View widget)
    {
        activity.onSelectionChanged(linkText);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link style is applied first, so the underline removal and colour must follow
        // it to take effect.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(color);
    }
}
