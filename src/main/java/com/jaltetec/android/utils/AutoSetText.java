package com.jaltetec.android.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import unnamed.AutoSetTextImageGetter;

public class AutoSetText extends Activity {

    /**
     * Sets the text prefixed with a thumbs icon using an html img tag.
     * @param textView view that receives the text
     * @param rating text shown after the icon
     * @param setRating thumbs value from -3 to 3; other values leave the view unchanged
     * @param context context used to load the icons
     */
    public void setThumbsText(TextView textView, String rating, int setRating, Context context) {
        // Stays empty for 0 and for any value outside -3..3, so the check below skips the update
        // and the view keeps its previous text.
        String textString = "";

        AutoSetTextImageGetter imgGetter = new AutoSetTextImageGetter(this, context);

        switch (setRating) {
            case 3:
                textString = "<img src=\"thumbs_up3\"/> ";
                break;
            case 2:
                textString = "<img src=\"thumbs_up2\"/> ";
                break;
            case 1:
                textString = "<img src=\"thumbs_up1\"/> ";
                break;
            case -1:
                textString = "<img src=\"thumbs_down1\"/> ";
                break;
            case -2:
                textString = "<img src=\"thumbs_down2\"/> ";
                break;
            case -3:
                textString = "<img src=\"thumbs_down3\"/> ";
                break;
            default:
        }
        if (!textString.equalsIgnoreCase("")) {
            // The rating is appended as html, so any markup in it is parsed too.
            textString += rating;
            // The image getter turns each img src name, such as thumbs_up2, into a drawable. No
            // tag handler is passed.
            Spanned spanned = Html.fromHtml(textString, imgGetter, null);
            textView.setText(spanned);
        }
    }
}
