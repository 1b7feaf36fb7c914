// Small replacement for the Calligrapher library, written from the screens' calls: it loads a font
// from the app's assets and sets it on every text view of a screen.
package me.anwarshahriar.calligrapher;

import android.app.Activity;
import android.content.Context;
import android.app.ActionBar;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Calligrapher {
    private final Context context;

    public Calligrapher(Context context) {
        this.context = context;
    }

    /**
     * Sets the font at fontPath, relative to the assets folder, on the screen's texts, and with
     * includeActionBar on the action bar's title too.
     */
    public void setFont(Activity activity, String fontPath, boolean includeActionBar) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
        setFont(activity.findViewById(android.R.id.content), typeface);
        ActionBar actionBar = activity.getActionBar();
        if (includeActionBar && actionBar != null) {
            // The action bar makes its title view later, so the font goes with the title's text.
            SpannableString title = new SpannableString(activity.getTitle());
            title.setSpan(new TypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(title);
        }
    }

    private static void setFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), typeface);
            }
        }
    }
}
