/*
 * Loads fonts/Vazir.ttf from assets once per instance and applies it either as a view's typeface
 * or, for menu items, as a span over the whole title. A missing title becomes an empty span, so
 * setTitle never gets null.
 */
package org.dradebex.biderang.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Puts the app's font on text views, buttons and menu items.
 */
public class SetFont {
    private final Typeface typeface;

    public SetFont(Context context) {
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Vazir.ttf");
    }

    public void vazir(TextView textView) {
        textView.setTypeface(typeface);
    }

    public void vazir(MenuItem item) {
        SpannableString title = new SpannableString(item.getTitle() == null ? "" : item.getTitle());
        title.setSpan(new TypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(title);
    }
}
