/*
 * Tests the ghesse story screen. Labels g1 to g6 each set the heading and load and play their raw
 * track, and only labels 3 and 6 offer the interstitial. Play toggles pause, stop rewinds the
 * chosen story, and teardown after a story switch must leave no player calls pending. Offers are
 * counted with lalaTest.adOffers, and button drawables are compared with lalaTest.background.
 */
package com.evrario.ninikhab;

import static com.evrario.ninikhab.lalaTest.adOffers;
import static com.evrario.ninikhab.lalaTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ghesseTest {
    @Before
    public void setUp() {
        // Tracks need a known length before the activity is built, because the player is created
        // during setup.
        lalaTest.tracksLast(lalaTest.TRACK_MS);
    }

    @Test
    public void eachLabelSetsTheHeadingAndPlaysItsStoryAndLabelsThreeAndSixOfferTheInterstitial() {
        ghesse screen = Robolectric.buildActivity(ghesse.class).setup().get();
        // The screen opens with story one loaded but not yet playing.
        assertEquals(R.raw.ghesse1, shadowOf(screen.mediaPlayer).getSourceResId());
        assertFalse(screen.mediaPlayer.isPlaying());
        TextView heading = screen.findViewById(R.id.qessenum_tv);
        for (int n = 1; n <= 6; n++) {
            // Offers are counted before each click, so each pass checks only its own increase.
            int offers = adOffers();
            // Views and tracks are found by resource name, so the ids g1 to g6 and the raw files
            // ghesse1 to ghesse6 must all exist.
            screen.findViewById(screen.getResources().getIdentifier("g" + n, "id", screen.getPackageName())).performClick();
            assertEquals(screen.getString(R.string.qessenum) + n, heading.getText().toString());
            assertEquals(screen.getResources().getIdentifier("ghesse" + n, "raw", screen.getPackageName()),
                    shadowOf(screen.mediaPlayer).getSourceResId());
            assertTrue(screen.mediaPlayer.isPlaying());
            // Worked: clicks 1 to 6 should add 0, 0, 1, 0, 0, 1 offers, because n % 3 is 0 only
            // for labels 3 and 6.
            assertEquals("label " + n, n % 3 == 0 ? 1 : 0, adOffers() - offers);
        }
    }

    @Test
    public void playPausesAndStopReturnsToTheStartOfTheChosenStory() {
        ActivityController<ghesse> controller = Robolectric.buildActivity(ghesse.class).setup();
        ghesse screen = controller.get();
        screen.findViewById(R.id.g1).performClick();
        // Story 4 is chosen after story 1, so stop must go back to the start of story 4, not story
        // 1.
        screen.findViewById(R.id.g4).performClick();
        // The label click started story 4, so this first press pauses it.
        screen.findViewById(R.id.playnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_circle, background(screen.play));
        screen.findViewById(R.id.playnote).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_circle, background(screen.play));

        screen.findViewById(R.id.stopnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.raw.ghesse4, shadowOf(screen.mediaPlayer).getSourceResId());
        assertEquals(0, screen.scrubber.getProgress());
        assertEquals(R.drawable.play_circle, background(screen.play));
        // Three offers in all: two play presses and one stop press. Labels 1 and 4 add none, since
        // neither is a multiple of three.
        assertEquals(3, adOffers());

        // Switching stories while one played must leave no polling behind once the screen closes.
        screen.findViewById(R.id.playnote).performClick();
        // From here on, any call made in a wrong player state throws, so teardown must not touch a
        // released player.
        shadowOf(screen.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        controller.pause().stop().destroy();
        // Running 100 ms of pending main-thread work makes any leftover progress update fire now,
        // and it would throw against the released player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
