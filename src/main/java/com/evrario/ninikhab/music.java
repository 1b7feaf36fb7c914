/*
 * Plays a single raw audio track on a loop as soon as the screen opens, with a play/pause toggle,
 * a stop button, banner and interstitial ads, and a seek bar that follows playback every 100 ms
 * and can be dragged to seek. The flow matches the track-list screen but with one resource, so
 * selectmedia is used only to rebuild the player after a stop. The interstitial is shown on each
 * play or stop press once it has loaded.
 */
package com.evrario.ninikhab;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import me.anwarshahriar.calligrapher.Calligrapher;

public class music extends Activity {
    SeekBar scrubber;
    Button play, stop;
    Handler handler;
    MediaPlayer mediaPlayer;
    Runnable runnable;
    /**
     * Starts true because onCreate already starts playback, so the first play press pauses.
     */
    public Boolean state = true;
    String m = "music";
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music);
        loadad();
        this.scrubber = findViewById(R.id.scrubber);
        this.play = findViewById(R.id.playnote);
        this.stop = findViewById(R.id.stopnote);
        this.handler = new Handler();
        // Created and started here rather than on the first press, which is why state starts true.
        this.mediaPlayer = MediaPlayer.create(this, R.raw.music);
        // The max is the duration in milliseconds, the same scale as the positions playcycle
        // copies into the bar.
        this.scrubber.setMax(this.mediaPlayer.getDuration());
        this.mediaPlayer.start();
        // Called after start, since playcycle reschedules only while the player is playing.
        playcycle();
        this.mediaPlayer.setLooping(true);
        this.play.setBackgroundResource(R.drawable.pause_circle);
        new Calligrapher(this).setFont(this, "fonts/titr.ttf", true);
        this.play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                music.this.state = !music.this.state;
                if (music.this.state) {
                    music.this.scrubber.setMax(music.this.mediaPlayer.getDuration());
                    music.this.mediaPlayer.start();
                    music.this.playcycle();
                    music.this.mediaPlayer.setLooping(true);
                    music.this.play.setBackgroundResource(R.drawable.pause_circle);
                } else {
                    music.this.mediaPlayer.pause();
                    music.this.play.setBackgroundResource(R.drawable.play_circle);
                }
                if (music.this.mInterstitialAd.isLoaded()) {
                    music.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                music.this.state = false;
                music.this.mediaPlayer.stop();
                music.this.play.setBackgroundResource(R.drawable.play_circle);
                // Released before selectmedia replaces the reference. The new player is prepared
                // but not started, so the next play press starts from the beginning.
                music.this.mediaPlayer.release();
                music.this.selectmedia();
                // Reads the new player's position, putting the bar back at its start.
                music.this.scrubber.setProgress(music.this.mediaPlayer.getCurrentPosition());
                if (music.this.mInterstitialAd.isLoaded()) {
                    music.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.scrubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                // Ignores progress set by playcycle, so the bar's own updates do not seek the
                // player.
                if (fromuser && music.this.mediaPlayer != null) {
                    music.this.mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void loadad() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mAdView = findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Requesting a new interstitial on close lets isLoaded become true again for a later
        // press.
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                music.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Builds a prepared, unstarted player for the single track. The caller must release the old
     * player first, as the stop listener does.
     */
    private void selectmedia() {
        this.mediaPlayer = MediaPlayer.create(this, R.raw.music);
    }

    /**
     * The same tick as on the track-list screen: it cancels the pending post, copies the position
     * to the bar, and reschedules in 100 ms only while playing.
     */
    public void playcycle() {
        this.handler.removeCallbacks(this.runnable);
        this.scrubber.setProgress(this.mediaPlayer.getCurrentPosition());
        if (this.mediaPlayer.isPlaying()) {
            this.runnable = new Runnable() {
                public void run() {
                    music.this.playcycle();
                }
            };
            this.handler.postDelayed(this.runnable, 100);
        }
    }

    /**
     * Releases the player and cancels the pending tick, both on the main thread.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.release();
        this.handler.removeCallbacks(this.runnable);
    }

    /**
     * The activity finishes first, then playback is stopped. onDestroy releases the player
     * afterwards.
     */
    public void onBackPressed() {
        super.onBackPressed();
        this.mediaPlayer.stop();
    }
}
