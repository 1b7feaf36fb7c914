/*
 * Tests the music screen, which starts its single raw track as soon as it opens. Progress must
 * follow playback, play must pause and then resume, stop must rewind the player and the bar to
 * zero, and a later play must start again.
 */
package com.evrario.ninikhab;

import static com.evrario.ninikhab.lalaTest.background;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class musicTest {
    @Test
    public void opensPlayingThenPlayPausesAndResumesAndStopReturnsToTheStart() {
        // The length must be set before the build, because this screen creates its player and
        // starts playing during setup.
        lalaTest.tracksLast(lalaTest.TRACK_MS);
        music screen = Robolectric.buildActivity(music.class).setup().get();
        assertEquals(R.raw.music, shadowOf(screen.mediaPlayer).getSourceResId());
        assertTrue(screen.mediaPlayer.isPlaying());
        // The bar's max equals the 2000 ms track length.
        assertEquals(lalaTest.TRACK_MS, screen.scrubber.getMax());
        assertEquals(R.drawable.pause_circle, background(screen.play));
        int progress = screen.scrubber.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Worked: 300 ms of fake time must move the bar from p to p + 300.
        assertEquals(progress + 300, screen.scrubber.getProgress());

        screen.findViewById(R.id.playnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_circle, background(screen.play));
        screen.findViewById(R.id.playnote).performClick();
        assertTrue(screen.mediaPlayer.isPlaying());

        screen.findViewById(R.id.stopnote).performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        // Stop rewinds the player itself, not only the bar.
        assertEquals(0, screen.mediaPlayer.getCurrentPosition());
        assertEquals(0, screen.scrubber.getProgress());
        screen.findViewById(R.id.playnote).performClick();
        // Play after stop must start again from the rewound position.
        assertTrue(screen.mediaPlayer.isPlaying());
    }
}
