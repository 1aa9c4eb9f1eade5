/*
 * A clickable text span that forwards clicks to a LinkActionListener and chooses whether the link
 * text is underlined.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan
{

   private LinkActionListener callback;
   private boolean underline = true;

   public LinkSpan(LinkActionListener callback, boolean underlined)
   {
      this.callback = callback;
      this.underline = underlined;
   }

   @Override
   public void updateDrawState(TextPaint textPaint)
   {
      super.updateDrawState(textPaint);
      // Runs after the default link styling, so the constructor's flag decides the underline.
      textPaint.setUnderlineText(underline);
   }

   @Override
   public void onClick(View widget)
   {
      // A null callback makes the click do nothing.
      if ((callback != null))
      {
         callback.onLinkClicked();
      }
   }

}
