/*
 * A Robolectric test that asks the package manager for every launcher entry of this app and starts
 * each one. It checks the title, the fonts and the banner of each screen, and checks that the set
 * of opened screens is exactly the expected three.
 */
package com.evrario.ninikhab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    static final String FONT = "fonts/titr.ttf";

    @Test
    public void everyLauncherEntryOpensItsScreenInTheTitleFont() throws Exception {
        // Screens may build their players as they open, so the track length must be set before any
        // activity is built.
        lalaTest.tracksLast(lalaTest.TRACK_MS);
        Context context = RuntimeEnvironment.getApplication();
        // The same intent a home screen would send, limited to this package so that only the app's
        // own entries come back.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        Set<String> opened = new HashSet<>();
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Each screen starts with the launcher's intent, aimed at that entry's class, so it
            // sees what a real launch would send.
            Intent intent = new Intent(launcher).setClassName(context, entry.activityInfo.name);
            Activity screen = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            CharSequence title = screen.getActionBar().getTitle();
            // The shown title must read the same as the entry's label even though a span wraps it.
            assertEquals(entry.loadLabel(context.getPackageManager()).toString(), title.toString());
            // The cast and [0] expect the title to be a Spanned that carries a TypefaceSpan; a
            // plain title or one with no span makes this line throw.
            TypefaceSpan titleFont = ((Spanned) title).getSpans(0, title.length(), TypefaceSpan.class)[0];
            // Robolectric records the asset path given to createFromAsset as the family name, so
            // this compares the font file that was used.
            assertEquals(FONT, shadowOf(titleFont.getTypeface()).getFontDescription().getFamilyName());
            // Every launcher screen must have a playnote view that uses the same font; if the view
            // is missing, play is null and the next line throws.
            TextView play = screen.findViewById(R.id.playnote);
            assertEquals(FONT, shadowOf(play.getTypeface()).getFontDescription().getFamilyName());
            assertNotNull(screen.findViewById(R.id.adView));
            opened.add(screen.getClass().getSimpleName());
        }
        // Exactly these three screens must open: a missing or an extra launcher entry fails here.
        assertEquals(Set.of("lala", "ghesse", "music"), opened);
    }
}
