/*
 * Plays one of 16 looping raw audio tracks, chosen by tapping the numbered labels, with a
 * play/pause toggle, a stop button, banner and interstitial ads, and a seek bar. Each label sets
 * the track key m and calls playtrack, which releases the current player, has selectmedia build a
 * new one from m, and starts it. The player, the key, the play state and the pending tick are
 * shared fields that every handler reads and replaces. playcycle moves the seek bar to the
 * playback position every 100 ms while playing, and user drags on the bar seek the player. The
 * interstitial is shown after play and stop presses and after some track taps, whenever one has
 * loaded.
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import me.anwarshahriar.calligrapher.Calligrapher;

public class lala extends Activity {
    SeekBar scrubber;
    Button play, stop;
    Handler handler;
    /**
     * The single player for the selected track. Each path that replaces it (playtrack, the stop
     * listener) releases the old one first, and selectmedia assigns a new one only when m matches
     * a known key.
     */
    MediaPlayer mediaPlayer;
    /**
     * The pending tick posted by playcycle, kept so it can be cancelled before a new one is posted
     * and in onDestroy.
     */
    Runnable runnable;
    TextView lalanum;
    TextView lala1, lala2, lala3, lala4, lala5, lala6, lala7, lala8, lala9, lala10, lala11, lala12, lala13, lala14, lala15, lala16;
    /**
     * True while the play button shows pause. The play listener flips it, stop clears it and
     * playtrack sets it. It starts false because onCreate prepares a player but does not start it.
     */
    public Boolean state = false;
    AdView mAdView;
    /**
     * Key of the selected track, read by selectmedia. It starts at lala1, so onCreate prepares the
     * first track.
     */
    String m = "lala1";
    /**
     * Number of the selected track, set together with m by each label listener.
     */
    int num = 0;
    /**
     * Created and loaded in loadad, then shown by the button and label listeners when isLoaded is
     * true.
     */
    InterstitialAd mInterstitialAd;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lala);
        // Runs right after setContentView because loadad looks up the banner view in the layout.
        // It runs before any listener is attached, so mInterstitialAd exists before a button can
        // be pressed.
        loadad();
        this.scrubber = findViewById(R.id.scrubber);
        this.play = findViewById(R.id.playnote);
        this.stop = findViewById(R.id.stopnote);
        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread, so playcycle ticks run where the seek bar may be changed.
        this.handler = new Handler();
        // Prepares the player for m without starting it, so the first play press has something to
        // start.
        selectmedia();
        this.play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.state = !lala.this.state;
                if (lala.this.state) {
                    // The max is the duration in milliseconds, so the bar's progress and the
                    // player's positions share one scale.
                    lala.this.scrubber.setMax(lala.this.mediaPlayer.getDuration());
                    lala.this.mediaPlayer.start();
                    // Comes after start because playcycle reschedules itself only while isPlaying
                    // is true.
                    lala.this.playcycle();
                    // Looping keeps isPlaying true at the end of the track, so the tick chain does
                    // not end on its own.
                    lala.this.mediaPlayer.setLooping(true);
                    lala.this.play.setBackgroundResource(R.drawable.pause_circle);
                } else {
                    // Once paused, isPlaying is false, so the tick chain stops at its next run.
                    // The next play press restarts it.
                    lala.this.mediaPlayer.pause();
                    lala.this.play.setBackgroundResource(R.drawable.play_circle);
                }
                // When an interstitial is ready it is shown on every play or pause press.
                // Otherwise this only logs, and the onAdClosed reload in loadad readies the next
                // one.
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.state = false;
                lala.this.mediaPlayer.stop();
                lala.this.play.setBackgroundResource(R.drawable.play_circle);
                // The old player is released before selectmedia replaces the reference. The new
                // player is prepared but not started, so a later play press starts the same track
                // from its beginning.
                lala.this.mediaPlayer.release();
                lala.this.selectmedia();
                // Reads the position of the freshly created player, which puts the bar back at its
                // start.
                lala.this.scrubber.setProgress(lala.this.mediaPlayer.getCurrentPosition());
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala1 = findViewById(R.id.lala1);
        this.lala2 = findViewById(R.id.lala2);
        this.lala3 = findViewById(R.id.lala3);
        this.lala4 = findViewById(R.id.lala4);
        this.lala5 = findViewById(R.id.lala5);
        this.lala6 = findViewById(R.id.lala6);
        this.lala7 = findViewById(R.id.lala7);
        this.lala8 = findViewById(R.id.lala8);
        this.lala9 = findViewById(R.id.lala9);
        this.lala10 = findViewById(R.id.lala10);
        this.lala11 = findViewById(R.id.lala11);
        this.lala12 = findViewById(R.id.lala12);
        this.lala13 = findViewById(R.id.lala13);
        this.lala14 = findViewById(R.id.lala14);
        this.lala15 = findViewById(R.id.lala15);
        this.lala16 = findViewById(R.id.lala16);
        this.lalanum = findViewById(R.id.lalanum_tv);
        // Applies the font from the assets path across this activity's views.
        new Calligrapher(this).setFont(this, "fonts/titr.ttf", true);
        this.lala1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each label listener sets the heading, num and the key m, then calls playtrack.
                // For label 5, the heading becomes the lalanum string followed by 5, and m becomes
                // lala5.
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "1");
                lala.this.num = 1;
                lala.this.m = "lala1";
                lala.this.playtrack();
            }
        });
        this.lala2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "2");
                lala.this.num = 2;
                lala.this.m = "lala2";
                lala.this.playtrack();
            }
        });
        this.lala3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "3");
                lala.this.num = 3;
                lala.this.m = "lala3";
                lala.this.playtrack();
                // Only labels 3, 6, 9, 12 and 15 also try to show the interstitial after switching
                // track.
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "4");
                lala.this.num = 4;
                lala.this.m = "lala4";
                lala.this.playtrack();
            }
        });
        this.lala5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "5");
                lala.this.num = 5;
                lala.this.m = "lala5";
                lala.this.playtrack();
            }
        });
        this.lala6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "6");
                lala.this.num = 6;
                lala.this.m = "lala6";
                lala.this.playtrack();
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "7");
                lala.this.num = 7;
                lala.this.m = "lala7";
                lala.this.playtrack();
            }
        });
        this.lala8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "8");
                lala.this.num = 8;
                lala.this.m = "lala8";
                lala.this.playtrack();
            }
        });
        this.lala9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "9");
                lala.this.num = 9;
                lala.this.m = "lala9";
                lala.this.playtrack();
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "10");
                lala.this.num = 10;
                lala.this.m = "lala10";
                lala.this.playtrack();
            }
        });
        this.lala11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "11");
                lala.this.num = 11;
                lala.this.m = "lala11";
                lala.this.playtrack();
            }
        });
        this.lala12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "12");
                lala.this.num = 12;
                lala.this.m = "lala12";
                lala.this.playtrack();
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "13");
                lala.this.num = 13;
                lala.this.m = "lala13";
                lala.this.playtrack();
            }
        });
        this.lala14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "14");
                lala.this.num = 14;
                lala.this.m = "lala14";
                lala.this.playtrack();
            }
        });
        this.lala15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "15");
                lala.this.num = 15;
                lala.this.m = "lala15";
                lala.this.playtrack();
                if (lala.this.mInterstitialAd.isLoaded()) {
                    lala.this.mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        this.lala16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                lala.this.lalanum.setText(lala.this.getString(R.string.lalanum) + "16");
                lala.this.num = 16;
                lala.this.m = "lala16";
                lala.this.playtrack();
            }
        });
        this.scrubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                // Only user drags seek. Progress set by playcycle arrives with fromuser false, so
                // the bar updating itself does not send the player back.
                if (fromuser && lala.this.mediaPlayer != null) {
                    lala.this.mediaPlayer.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void loadad() {
        // Starts the ads SDK with a completion callback that does nothing. The ad requests below
        // are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mAdView = findViewById(R.id.adView);
        this.mAdView.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Requesting a new interstitial when one is closed lets isLoaded become true again for a
        // later press.
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                lala.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Switches to the track in m and starts it looping, whatever the play state was. The current
     * player is released before selectmedia overwrites the reference, and the bar's max is taken
     * from the new player. start comes before playcycle so the tick chain sees the player running.
     * state is set to true so the next play press pauses.
     */
    private void playtrack() {
        this.state = true;
        this.mediaPlayer.release();
        selectmedia();
        this.scrubber.setMax(this.mediaPlayer.getDuration());
        this.mediaPlayer.start();
        playcycle();
        this.mediaPlayer.setLooping(true);
        this.play.setBackgroundResource(R.drawable.pause_circle);
    }

    /**
     * Maps the key in m to a raw resource and assigns a new prepared player for it, without
     * starting it.
     */
    private void selectmedia() {
        char c;
        String str = this.m;
        // The first switch turns the key into an index from 0 to 15 by its hash, and equals guards
        // against another string that shares the hash. lala1 to lala9 differ only in their last
        // character, so their String.hashCode values are consecutive, and the same holds for
        // lala10 to lala16.
        switch (str.hashCode()) {
            case -1110125239:
                if (str.equals("lala10")) {
                    c = 9;
                    break;
                }
                // 65535 marks no match, for a string whose hash matched but whose text differs.
                c = 65535;
                break;
            case -1110125238:
                if (str.equals("lala11")) {
                    c = 10;
                    break;
                }
                c = 65535;
                break;
            case -1110125237:
                if (str.equals("lala12")) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case -1110125236:
                if (str.equals("lala13")) {
                    c = 12;
                    break;
                }
                c = 65535;
                break;
            case -1110125235:
                if (str.equals("lala14")) {
                    c = 13;
                    break;
                }
                c = 65535;
                break;
            case -1110125234:
                if (str.equals("lala15")) {
                    c = 14;
                    break;
                }
                c = 65535;
                break;
            case -1110125233:
                if (str.equals("lala16")) {
                    c = 15;
                    break;
                }
                c = 65535;
                break;
            case 102736839:
                if (str.equals("lala1")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 102736840:
                if (str.equals("lala2")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 102736841:
                if (str.equals("lala3")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 102736842:
                if (str.equals("lala4")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 102736843:
                if (str.equals("lala5")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 102736844:
                if (str.equals("lala6")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 102736845:
                if (str.equals("lala7")) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case 102736846:
                if (str.equals("lala8")) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 102736847:
                if (str.equals("lala9")) {
                    c = 8;
                    break;
                }
                c = 65535;
                break;
            // Any key outside the 16 known ones also gets 65535.
            default:
                c = 65535;
                break;
        }
        // The second switch maps the index to the resource. For m equal to lala3, hash case
        // 102736841 gives 2, which creates the player for R.raw.lala3.
        switch (c) {
            case 0:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala1);
                return;
            case 1:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala2);
                return;
            case 2:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala3);
                return;
            case 3:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala4);
                return;
            case 4:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala5);
                return;
            case 5:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala6);
                return;
            case 6:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala7);
                return;
            case 7:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala8);
                return;
            case 8:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala9);
                return;
            case 9:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala10);
                return;
            case 10:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala11);
                return;
            case 11:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala12);
                return;
            case 12:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala13);
                return;
            case 13:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala14);
                return;
            case 14:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala15);
                return;
            case 15:
                this.mediaPlayer = MediaPlayer.create(this, R.raw.lala16);
                return;
            // With no match, mediaPlayer is left as it was.
            default:
                return;
        }
    }

    /**
     * Pushes the current position to the seek bar and reschedules itself every 100 ms, but only
     * while the player is playing. A pause or stop ends the chain, so every start must call this
     * again. Each call first drops the pending post, so only one chain runs and onDestroy's
     * removal ends it.
     */
    public void playcycle() {
        this.handler.removeCallbacks(this.runnable);
        this.scrubber.setProgress(this.mediaPlayer.getCurrentPosition());
        if (this.mediaPlayer.isPlaying()) {
            this.runnable = new Runnable() {
                public void run() {
                    lala.this.playcycle();
                }
            };
            this.handler.postDelayed(this.runnable, 100);
        }
    }

    /**
     * Releases the player and cancels any pending tick. Both steps run on the main thread, so no
     * tick can run between them.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.mediaPlayer.release();
        this.handler.removeCallbacks(this.runnable);
    }

    /**
     * super finishes the activity first. The player is then stopped so playback does not continue
     * after leaving, and onDestroy releases it later.
     */
    public void onBackPressed() {
        super.onBackPressed();
        this.mediaPlayer.stop();
    }
}
