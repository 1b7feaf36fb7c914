/*
 * Tests the lala screen's player. It covers the play/pause toggle and its drawable, progress
 * polling, stop rewinding, sixteen track labels with every third offering the interstitial, the
 * difference between dragging the seek bar and code updates, and back plus teardown. Its static
 * helpers, tracksLast, adOffers and background, are imported by the other screen tests, so
 * changing them affects those tests too.
 */
package com.evrario.ninikhab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class lalaTest {
    /**
     * The length in milliseconds that every track reports; tests compare the seek bar's max and
     * its progress steps against it.
     */
    static final int TRACK_MS = 2000;

    /** Does the media host's part: MediaPlayer.create needs to know how long each track is. */
    static void tracksLast(int ms) {
        // Every data source gets the same info: a length of ms and a preparation delay of 0, so
        // create returns a ready player at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static int adOffers() {
        // Counts log lines under the tag "TAG", which the tests treat as one line per interstitial
        // offer. The count builds up over a test, so callers compare before and after.
        return ShadowLog.getLogsForTag("TAG").size();
    }

    static int background(android.view.View v) {
        // Gives the drawable resource the view's background was inflated from, which lets tests
        // tell play_circle from pause_circle.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Before
    public void setUp() {
        tracksLast(TRACK_MS);
    }

    @Test
    public void playToggleFollowsPlaybackAndStopReturnsToTheStart() {
        lala screen = Robolectric.buildActivity(lala.class).setup().get();
        assertEquals(R.raw.lala1, shadowOf(screen.mediaPlayer).getSourceResId());
        assertFalse(screen.mediaPlayer.isPlaying());

        screen.findViewById(R.id.playnote).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause_circle, background(screen.play));
        // The bar's max is taken from the track length, 2000 ms here.
        assertEquals(TRACK_MS, screen.scrubber.getMax());
        int progress = screen.scrubber.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Worked: if progress was p, then 500 ms of fake time must move the bar to p + 500, so the
        // posted updates must follow the player's position.
        assertEquals(progress + 500, screen.scrubber.getProgress());

        screen.findViewById(R.id.playnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_circle, background(screen.play));
        // The position is saved at pause; after 500 idle ms, resuming must show the same value,
        // which shows that nothing moved while paused.
        int paused = screen.mediaPlayer.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.playnote).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(paused, screen.scrubber.getProgress());

        screen.findViewById(R.id.stopnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        // Stop keeps the same track loaded but rewinds both the player and the bar to 0.
        assertEquals(R.raw.lala1, shadowOf(screen.mediaPlayer).getSourceResId());
        assertEquals(0, screen.mediaPlayer.getCurrentPosition());
        assertEquals(0, screen.scrubber.getProgress());
        assertEquals(R.drawable.play_circle, background(screen.play));
        // This is the fifth offering press: four play presses and one stop press so far.
        screen.findViewById(R.id.playnote).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());
        // Every play and stop press offers the interstitial, which the stand-in never has loaded.
        assertEquals(5, adOffers());
    }

    @Test
    public void eachLabelSetsTheHeadingAndPlaysItsTrackAndEveryThirdOffersTheInterstitial() {
        lala screen = Robolectric.buildActivity(lala.class).setup().get();
        TextView heading = screen.findViewById(R.id.lalanum_tv);
        // Ids lala1 to lala16 share their names with the raw tracks, so one name picks both the
        // view and the file.
        for (int n = 1; n <= 16; n++) {
            int offers = adOffers();
            screen.findViewById(screen.getResources().getIdentifier("lala" + n, "id", screen.getPackageName())).performClick();
            assertEquals(screen.getString(R.string.lalanum) + n, heading.getText().toString());
            assertEquals(screen.getResources().getIdentifier("lala" + n, "raw", screen.getPackageName()),
                    shadowOf(screen.mediaPlayer).getSourceResId());
            assertTrue(screen.mediaPlayer.isPlaying());
            // A label click both loads and starts its track, so the toggle must show pause.
            assertEquals(R.drawable.pause_circle, background(screen.play));
            // Worked: labels 3, 6, 9, 12 and 15 each add one offer, and every other label adds
            // none.
            assertEquals("label " + n, n % 3 == 0 ? 1 : 0, adOffers() - offers);
        }
    }

    @Test
    public void draggingTheSeekBarSeeksButPlaybackUpdatesDoNot() {
        lala screen = Robolectric.buildActivity(lala.class).setup().get();
        // Starts playback first so the bar has a track and a max of 2000.
        screen.findViewById(R.id.playnote).performClick();
        SeekBar bar = screen.findViewById(R.id.scrubber);
        long now = SystemClock.uptimeMillis();
        // Aims at three quarters of the width and half the height; ignoring padding, that is near
        // 1500 of 2000.
        float x = bar.getWidth() * 0.75f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the work the touch posted before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0, bar.getProgress());
        // A user drag must reach the player: the player's position has to match the bar.
        assertEquals(bar.getProgress(), screen.mediaPlayer.getCurrentPosition());

        // Pauses so the player's position stays fixed while the bar is moved from code.
        screen.findViewById(R.id.playnote).performClick();
        int position = screen.mediaPlayer.getCurrentPosition();
        // Worked: if position is 1500, the bar goes to 750 from code, and the player must stay at
        // 1500, so only user changes may seek.
        bar.setProgress(position / 2);
        assertEquals(position, screen.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void backStopsPlaybackAndLeavingReleasesThePlayerEvenAfterSwitchingTracks() {
        ActivityController<lala> controller = Robolectric.buildActivity(lala.class).setup();
        lala screen = controller.get();
        screen.findViewById(R.id.lala1).performClick();
        // A second label click leaves track two playing, so teardown acts on the player state left
        // by a switch.
        screen.findViewById(R.id.lala2).performClick();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        // Back must both finish the screen and stop playback.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(screen.mediaPlayer).getState());
        shadowOf(screen.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        controller.pause().stop().destroy();
        // END is the state after release, so destroy must release the player that is current.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mediaPlayer).getState());
        // Lets any leftover progress update run; under ASSERT it would throw against the released
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
