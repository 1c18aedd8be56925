/*
 * Pages through a fixed list of thirteen fruits, showing a picture and a name for each and, when
 * the "isEnglish" preference is false, playing a matching audio clip. The shared field counter (1
 * to 13) is the only position state: Nexti and Prapa move it, then set the picture and name,
 * setupVisibilityOfButtons hides the arrow at whichever end was reached, and soundsOfAnimals picks
 * the clip for the same index. onCreate wires everything in order: it finds the views, starts ads,
 * sets counter to 1, then attaches listeners, arrow visibility and font. A banner ad is loaded
 * once, and an interstitial is kept loaded so it can be shown whenever the activity pauses.
 */
package com.velnelia.njohurielementareperfemije.activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelia.njohurielementareperfemije.R;
import com.velnelia.njohurielementareperfemije.prefs.Prefs;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class FrutatActivity extends Activity {

    /**
     * View references filled by findViews; every listener and setup method dereferences them, so
     * findViews must run first.
     */
    ImageView ivAnimal, btnleft, btnright, btnPlaySound,ivHome;
    TextView tvNameOfAnimal;
    /**
     * Player for the current clip; soundsOfAnimals replaces it on each call and onPause releases
     * it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One-based index into the fruit list: 1 is apple and 13 is strawberry, in the order used by
     * all three switch statements.
     */
    int counter;

    Typeface regularTypeface;

    /**
     * Reloaded after every close through its listener and shown from onPause when loaded.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frutat);
        // Must come before the ad and listener setup, which use the fields it assigns.
        findViews();

        initializeAdmob();
        setupBannerAndInterstial();

        // Set before the first soundsOfAnimals and setupVisibilityOfButtons calls, so the first
        // clip is the apple's and the left arrow starts hidden.
        counter = 1;

        // When the preference is false, the first clip plays right away. When it is true, no sound
        // plays and only the label text is replaced with "Apple"; the picture is left as the
        // layout defines it.
        if(!Prefs.getBoolean(FrutatActivity.this,"isEnglish")) {
            soundsOfAnimals();
        } else tvNameOfAnimal.setText("Apple");

        onClicks();
        onTouchs();
        setupVisibilityOfButtons();
        setupFont();

    }

    /**
     * Starts the Mobile Ads SDK with a callback that does nothing, so the ad loading in
     * setupBannerAndInterstial runs right away without waiting for initialization to finish.
     */
    private void initializeAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    /**
     * Loads the typeface from the app assets and sets it on the name label only; later fruit
     * changes replace just the text, so the font stays.
     */
    private void setupFont() {
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    /**
     * Each of the four listeners enlarges its view by 5% on press and restores it on release.
     * Returning false leaves the event unconsumed, so the click listeners from onClicks still
     * fire.
     */
    private void onTouchs() {
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    btnleft.setScaleX(1);
                    btnleft.setScaleY(1);
                }

                return false;
            }
        });

        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ivAnimal.setScaleX(1);
                    ivAnimal.setScaleY(1);
                }

                return false;
            }
        });

        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    btnright.setScaleX(1);
                    btnright.setScaleY(1);
                }

                return false;
            }
        });

        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ivHome.setScaleX(1);
                    ivHome.setScaleY(1);
                }

                return false;
            }
        });


    }

    /**
     * Left and right arrows step through the list, tapping the picture replays the clip, and the
     * home icon closes the activity.
     */
    private void onClicks() {
        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prapa();
            }

        });

        ivAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference is read again on every tap, so tapping the picture is silent
                // whenever it is true.
                if(!Prefs.getBoolean(FrutatActivity.this,"isEnglish")) {
                    soundsOfAnimals();
                }
            }

        });

        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Nexti();
            }

        });


        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transition override follows finish so the closing uses the push-up
                // animations instead of the default.
                finish();
                overridePendingTransition(R.anim.activity_push_up_in,R.anim.push_up_out);
            }

        });
    }

    /**
     * The listener is attached before the first interstitial load, so each close triggers the next
     * request and keeps an ad ready for onPause.
     */
    private void setupBannerAndInterstial() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        mInterstitialAd.setAdListener(new AdListener(){
            @Override public void onAdClosed() {
               requestNewInterstitial();
            }
        });

        requestNewInterstitial();


    }

    private void findViews() {
        ivAnimal = findViewById(R.id.ivAnimal);
        btnleft = findViewById(R.id.ivPrevious);
        btnright = findViewById(R.id.ivNext);
        btnPlaySound = findViewById(R.id.ivPause);
        tvNameOfAnimal = findViewById(R.id.tvNameOfAnimal);
        ivHome = findViewById(R.id.ivHome);
    }

    /**
     * Builds a fresh request for every load, whether it is the first load or a reload after
     * onAdClosed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Advances one fruit unless already at 13, where it does nothing. Example: counter 12 becomes
     * 13, the right arrow is hidden, and the strawberry picture, name and clip appear. The clip
     * plays only when the preference is false.
     */
    public void Nexti() {
        if (counter < 13) {
            counter++;
            // Runs after the increment so the arrows reflect the new position.
            setupVisibilityOfButtons();
            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.apple_fruit);
                    tvNameOfAnimal.setText(R.string.molla);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.pear_fruit);
                    tvNameOfAnimal.setText(R.string.dardha);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.peach_fruit);
                    tvNameOfAnimal.setText(R.string.pjeshka);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.watermelon_fruit);
                    tvNameOfAnimal.setText(R.string.bostani);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.avocado_fruit);
                    tvNameOfAnimal.setText(R.string.avokado);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.banana_fruit);
                    tvNameOfAnimal.setText(R.string.bananja);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.cherry_fruit);
                    tvNameOfAnimal.setText("Vishnja");
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.coconut_fruit);
                    tvNameOfAnimal.setText(R.string.kokosi);
                    break;
                case 9:
                    ivAnimal.setImageResource(R.mipmap.grape_fruit);
                    tvNameOfAnimal.setText(R.string.rrushi);
                    break;
                case 10:
                    ivAnimal.setImageResource(R.mipmap.kiwi_fruit);
                    tvNameOfAnimal.setText(R.string.kivi);
                    break;
                case 11:
                    ivAnimal.setImageResource(R.mipmap.lemon_fruit);
                    tvNameOfAnimal.setText(R.string.limoni);
                    break;
                case 12:
                    ivAnimal.setImageResource(R.mipmap.orange_fruit);
                    tvNameOfAnimal.setText(R.string.portokalli);
                    break;
                case 13:
                    ivAnimal.setImageResource(R.mipmap.strawberry_fruit);
                    tvNameOfAnimal.setText(R.string.dredheza);
                    break;
            }
            if(!Prefs.getBoolean(FrutatActivity.this,"isEnglish")) {
                soundsOfAnimals();
            }
        }
    }

    /**
     * There are three states: at 1 or below only the right arrow shows, at 13 only the left, and
     * otherwise both show. The limit 13 must match the bound in Nexti and the last case of each
     * switch.
     */
    private void setupVisibilityOfButtons() {
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);

        } else if (counter == 13) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps back one fruit but never below 1. At 1 the counter stays put, yet the apple is redrawn
     * and its clip replayed, because the switch and sound run unconditionally.
     */
    public void Prapa() {
        if (counter > 1) {
            counter--;
        }


        // Same index-to-fruit mapping as in Nexti. Adding or reordering a fruit means changing
        // both switches, the clip switch and the bound of 13.
        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.apple_fruit);
                tvNameOfAnimal.setText(R.string.molla);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.pear_fruit);
                tvNameOfAnimal.setText(R.string.dardha);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.peach_fruit);
                tvNameOfAnimal.setText(R.string.pjeshka);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.watermelon_fruit);
                tvNameOfAnimal.setText(R.string.bostani);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.avocado_fruit);
                tvNameOfAnimal.setText(R.string.avokado);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.banana_fruit);
                tvNameOfAnimal.setText(R.string.bananja);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.cherry_fruit);
                tvNameOfAnimal.setText("Vishnja");
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.coconut_fruit);
                tvNameOfAnimal.setText(R.string.kokosi);
                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.grape_fruit);
                tvNameOfAnimal.setText(R.string.rrushi);
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.kiwi_fruit);
                tvNameOfAnimal.setText(R.string.kivi);
                break;
            case 11:
                ivAnimal.setImageResource(R.mipmap.lemon_fruit);
                tvNameOfAnimal.setText(R.string.limoni);
                break;
            case 12:
                ivAnimal.setImageResource(R.mipmap.orange_fruit);
                tvNameOfAnimal.setText(R.string.portokalli);
                break;
            case 13:
                ivAnimal.setImageResource(R.mipmap.strawberry_fruit);
                tvNameOfAnimal.setText(R.string.dredheza);
                break;

        }

        // Called after the counter change, unlike in Nexti, with the same outcome, since it only
        // reads the final counter.
        setupVisibilityOfButtons();
        if(!Prefs.getBoolean(FrutatActivity.this,"isEnglish")) {
            soundsOfAnimals();
        }

    }
    
    /**
     * Plays the clip for the current counter, replacing any player from an earlier call.
     */
    public void soundsOfAnimals() {

        // Stopping and releasing the previous player before creating a new one keeps two clips
        // from overlapping when the user taps quickly.
        if (mediaPlayer != null) {

            // onPause releases the player without clearing the field, so stop on that instance can
            // throw IllegalStateException; the catch swallows it and the method goes on to create
            // a fresh player.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // Clip order matches the picture order in Nexti and Prapa, so clip case 7 is the cherry
        // clip for picture 7.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.molla_audio);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.dardha_audio);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.pjeshka_audio);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.bostani_audio);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.avokado_audio);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.bananja_audio);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.vishnja_audio);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.kokosi_audio);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.rrushi_audio);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.kivi_audio);
                break;
            case 11:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.limoni_audio);
                break;
            case 12:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.portokalli_audio);
                break;
            case 13:
                mediaPlayer = MediaPlayer.create(FrutatActivity.this, R.raw.dredheza_audio);
                break;
        }
        // MediaPlayer.create returns an already prepared player, so start can be called without a
        // separate prepare step.
        mediaPlayer.start();



    }

    /**
     * Pausing, which includes the moment an interstitial covers the activity, shows a loaded ad.
     * It also releases the clip player, leaving a released instance in the field for
     * soundsOfAnimals to handle.
     */
    @Override
    protected void onPause(){
        super.onPause();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Finishes and applies the same push-up exit animation as the home icon, so both ways out look
     * alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in,R.anim.push_up_out);
    }
}
