/*
 * An Activity that plays one of six bundled audio tracks on a loop, with a seek bar, a banner ad
 * and an interstitial ad. onCreate loads the ads and builds the first player through selectmedia,
 * then wires the buttons. The play button toggles between start and pause, stop rebuilds the
 * player at position zero, and each track button calls playtrack to swap in a new player.
 * playcycle keeps the seek bar in step while audio plays. mediaPlayer, state and the pending
 * runnable are shared by all these handlers, and a player must be released before selectmedia
 * replaces it.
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

public class ghesse extends Activity {
    Button play,stop;
    SeekBar scrubber;
    Handler handler;
    Runnable runnable;
    /**
     * Playback flag: the play button flips it and then starts or pauses based on the new value,
     * while stop clears it and playtrack sets it.
     */
    public Boolean state=false;

    MediaPlayer mediaPlayer;
    TextView trackButton1, trackButton2,trackButton3,trackButton4,trackButton5,trackButton6;

    /**
     * Key that selectmedia maps to a raw resource; it starts at the first track so a player exists
     * before any track button is pressed.
     */
    String selectedTrack = "lala1";
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    TextView qessenum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.ghesse);

        // Runs before any click handler is set, so mInterstitialAd exists by the time a handler
        // calls isLoaded on it.
        loadad();

        scrubber = findViewById(R.id.scrubber);
        play = findViewById(R.id.playnote);
        stop = findViewById(R.id.stopnote);
        // Created in onCreate on the main thread, so the runnables posted by playcycle also run
        // there and may touch the views.
        handler = new Handler();
        // Builds the player for the default track, so the play button has something to start.
        selectmedia();
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press sets state true and starts; the next press sets it false and
                // pauses; a later start resumes from the paused position.
                state=!state;
                if (state){
                    // The seek bar range is the track length in milliseconds, which matches the
                    // positions that playcycle and seekTo use.
                    scrubber.setMax(mediaPlayer.getDuration());
                    mediaPlayer.start();
                    // Called after start() because playcycle only schedules its next poll while
                    // isPlaying() is true.
                    playcycle();
                    mediaPlayer.setLooping(true);
                    play.setBackgroundResource(R.drawable.pause_circle);
                }
                else{
                    mediaPlayer.pause();
                    play.setBackgroundResource(R.drawable.play_circle);
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                state = false;
                mediaPlayer.stop();
                play.setBackgroundResource(R.drawable.play_circle);
                // A stopped MediaPlayer cannot start again without being prepared, so it is
                // released and selectmedia creates a fresh player for the same track. The new
                // player sits at position 0, so the seek bar returns to the start.
                mediaPlayer.release();
                selectmedia();
                scrubber.setProgress(mediaPlayer.getCurrentPosition());

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }
        });
        trackButton1 = findViewById(R.id.g1);
        trackButton2 = findViewById(R.id.g2);
        trackButton3 = findViewById(R.id.g3);
        trackButton4 = findViewById(R.id.g4);
        trackButton5 = findViewById(R.id.g5);
        trackButton6 = findViewById(R.id.g6);
        qessenum = findViewById(R.id.qessenum_tv);

        Calligrapher calligrapher = new Calligrapher(this);
        calligrapher.setFont(this,"fonts/titr.ttf",true);

        // Each of the six track buttons sets the label to the qessenum string plus its index and
        // picks the matching key, then restarts playback through playtrack; only buttons 3 and 6
        // also try to show the interstitial.
        trackButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedTrack = "lala1";
                qessenum.setText(getString(R.string.qessenum) + "1");
                playtrack();
            }
        });
        trackButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qessenum.setText(getString(R.string.qessenum) + "2");
                selectedTrack = "lala2";
                playtrack();
            }
        });
        trackButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qessenum.setText(getString(R.string.qessenum) + "3");
                selectedTrack = "lala3";
                playtrack();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        trackButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qessenum.setText(getString(R.string.qessenum) + "4");
                selectedTrack = "lala4";
                playtrack();
            }
        });
        trackButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qessenum.setText(getString(R.string.qessenum) + "5");
                selectedTrack = "lala5";
                playtrack();
            }
        });
        trackButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qessenum.setText(getString(R.string.qessenum) + "6");
                selectedTrack = "lala6";
                playtrack();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        scrubber.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. Progress set by playcycle reports fromUser as
                // false, so it never feeds back into seekTo.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void loadad() {
        // The completion callback is empty; ad loading below goes ahead without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(ads.adinter);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After each close a new interstitial is requested, so a later isLoaded check can succeed
        // again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    /**
     * Plays the track named by selectedTrack from the start. The old player is released before
     * selectmedia overwrites the field, then the same start sequence as the play button runs,
     * leaving state true and the pause icon shown.
     */
    private void playtrack() {
        state = true;
        mediaPlayer.release();
        selectmedia();
        scrubber.setMax(mediaPlayer.getDuration());
        mediaPlayer.start();
        playcycle();
        mediaPlayer.setLooping(true);
        play.setBackgroundResource(R.drawable.pause_circle);
    }


    /**
     * Assigns a new player from MediaPlayer.create for the current key. Callers release the
     * previous player first, because this only overwrites the field.
     */
    private void selectmedia() {
        switch (selectedTrack) {
            case "lala1":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse1);
                break;
            case "lala2":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse2);
                break;
            case "lala3":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse3);
                break;
            case "lala4":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse4);
                break;
            case "lala5":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse5);
                break;
            case "lala6":
                mediaPlayer = MediaPlayer.create(this, R.raw.ghesse6);
                break;
        }
    }

    // Keeps the seek bar in step with playback, polling every 100 ms while playing.
    public void playcycle(){
        // Cancelling the pending runnable first keeps a single poll loop, even when playtrack or
        // the play button call this while a loop is already scheduled.
        handler.removeCallbacks(runnable);
        scrubber.setProgress(mediaPlayer.getCurrentPosition());
        // When playback is paused or stopped, nothing new is posted, so the loop ends after one
        // last progress update. For example, 3 seconds of playback gives about 30 updates.
        if(mediaPlayer.isPlaying()){
            runnable = new Runnable() {
                @Override
                public void run() {

                    playcycle();
                }
            };
            handler.postDelayed(runnable,100);

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the poll loop from running after the Activity is destroyed.
        mediaPlayer.release();
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mediaPlayer.stop();

    }
}
