/*
 * Steps through ten number cards with previous and next arrows. A 1-based counter picks the
 * picture, the label string and, unless the isEnglish preference is set, a spoken clip. onCreate
 * sets up views, ads, listeners and font in a fixed order. Nexti and Prapa move the counter,
 * redraw the card, update the arrows and replay the clip through soundsOfAnimals. The counter and
 * one MediaPlayer are shared state: each play releases the old player before making a new one, and
 * onPause releases it and shows an interstitial ad, which is reloaded each time it is closed.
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

public class NumratActivity extends Activity {
    ImageView ivAnimal, btnright, btnleft, btnPlaySound, ivHome;
    TextView tvNameOfAnimal;
    /**
     * Position of the shown card, kept in 1..10: value 1 is the zero card and value 10 is the nine
     * card, so the digit on screen is counter minus one.
     */
    int counter;
    /**
     * Player for the clip now sounding; soundsOfAnimals stops and releases it before replacing it,
     * and onPause releases it without clearing the reference.
     */
    private MediaPlayer mediaPlayer;

    Typeface regularTypeface;
    /**
     * Full-screen ad shown from onPause; it is built in setupBannerAndInterstial, so onPause
     * relies on that setup having run in onCreate.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numrat);

        // Views must be looked up first, because every later setup step and listener dereferences
        // these fields.
        findViews();

        initializeAdmob();

        // Builds and starts loading the interstitial here, so mInterstitialAd is non-null before
        // onPause can run.
        setupBannerAndInterstial();

        // Starts on the zero card; until an arrow is pressed, the picture and, outside English
        // mode, the label are whatever the inflated layout shows.
        counter = 1;//numri qe fillon

        // When isEnglish is false the first clip plays at once. When it is true, no clip is ever
        // played on this screen (every soundsOfAnimals call is guarded by this check) and only the
        // label is set to the English word.
        if(!Prefs.getBoolean(NumratActivity.this, "isEnglish"))
            soundsOfAnimals();
        else
            tvNameOfAnimal.setText("Zero");

        onClicks();
        onTouchs();

        // With counter at 1 this hides the previous arrow and shows the next one.
        setupVisibilityOfButtons();

        setupFont();

    }

    private void initializeAdmob() {
        // The completion callback is empty, so the initialization status is ignored and the ad
        // loading below does not wait for it.
        MobileAds.initialize(NumratActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
    }

    private void setupFont(){
        //set font programmatically
        regularTypeface = Typeface.createFromAsset(getAssets(),"fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    private void onTouchs(){

        // Touch listeners only give press feedback: the view grows by 5 percent on ACTION_DOWN and
        // goes back to normal size on ACTION_UP.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    btnleft.setScaleX(1.0f);
                    btnleft.setScaleY(1.0f);
                }
                // Returning false leaves the event unconsumed, so the click listeners set in
                // onClicks still get the tap.
                return false;
            }
        });

        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    ivAnimal.setScaleX(1.0f);
                    ivAnimal.setScaleY(1.0f);
                }
                return false;
            }
        });

        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    btnright.setScaleX(1.0f);
                    btnright.setScaleY(1.0f);
                }
                return false;
            }
        });

        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    ivHome.setScaleX(1.0f);
                    ivHome.setScaleY(1.0f);
                }
                return false;
            }
        });


    }

    private void onClicks() {
        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prapa();
            }
        });

        // Tapping the picture replays the current card's clip; in English mode the tap does
        // nothing.
        ivAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!Prefs.getBoolean(NumratActivity.this, "isEnglish"))
                    soundsOfAnimals();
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
                // Home closes the screen with the same slide-up exit animation that onBackPressed
                // uses.
                NumratActivity.this.finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    private void setupBannerAndInterstial() {
        //show banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //setup Pop up Ad
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // After each dismissal a fresh ad is requested, so a later pause can show one again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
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
     * Builds a request carrying a test device id and starts loading; isLoaded in onPause stays
     * false until the load finishes.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void Nexti() {

        // At the upper bound of 10 a press changes nothing: no redraw and no sound.
        if (counter < 10) {
            counter++;
            setupVisibilityOfButtons();
            // Shows the card for the counter after the increment; going from 3 to 4, for example,
            // shows the three picture and the R.string.tre label. This text replaces the English
            // word set in onCreate, so after the first step the label comes from string resources
            // in both modes.
            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.number_zero);
                    tvNameOfAnimal.setText(R.string.zero);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.number_one);
                    tvNameOfAnimal.setText(R.string.nje);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.number_two);
                    tvNameOfAnimal.setText(R.string.dy);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.number_three);
                    tvNameOfAnimal.setText(R.string.tre);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.number_four);
                    tvNameOfAnimal.setText(R.string.kater);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.number_five);
                    tvNameOfAnimal.setText(R.string.pese);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.number_six);
                    tvNameOfAnimal.setText(R.string.gjashte);
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.number_seven);
                    tvNameOfAnimal.setText(R.string.shtate);
                    break;
                case 9:
                    ivAnimal.setImageResource(R.mipmap.number_eight);
                    tvNameOfAnimal.setText(R.string.tete);
                    break;
                case 10:
                    ivAnimal.setImageResource(R.mipmap.number_nine);
                    tvNameOfAnimal.setText(R.string.nente);
                    break;
            }
            // Plays the clip only after the counter and card are updated, because soundsOfAnimals
            // picks the clip from counter.
            if (!Prefs.getBoolean(NumratActivity.this, "isEnglish")) {
                soundsOfAnimals();
            }
        }
    }

    private void setupVisibilityOfButtons() {
        // At the first card only next shows, at card 10 only previous shows, and in between both
        // show. INVISIBLE keeps each arrow's space in the layout, and a hidden arrow takes no
        // taps, so the counter cannot be pushed past either end by tapping.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 10) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    public void Prapa() {
        // The lower bound is clamped instead of skipped: at 1 the card, arrows and clip are still
        // refreshed, while Nexti does nothing at its bound.
        if (counter > 1) {
            counter--;
        }
        // Same counter-to-card mapping as Nexti; going from 2 to 1 shows the zero picture and the
        // R.string.zero label.
        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.number_zero);
                tvNameOfAnimal.setText(R.string.zero);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.number_one);
                tvNameOfAnimal.setText(R.string.nje);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.number_two);
                tvNameOfAnimal.setText(R.string.dy);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.number_three);
                tvNameOfAnimal.setText(R.string.tre);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.number_four);
                tvNameOfAnimal.setText(R.string.kater);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.number_five);
                tvNameOfAnimal.setText(R.string.pese);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.number_six);
                tvNameOfAnimal.setText(R.string.gjashte);
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.number_seven);
                tvNameOfAnimal.setText(R.string.shtate);
                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.number_eight);
                tvNameOfAnimal.setText(R.string.tete);
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.number_nine);
                tvNameOfAnimal.setText(R.string.nente);
                break;
        }
        setupVisibilityOfButtons();
        if(!Prefs.getBoolean(NumratActivity.this, "isEnglish"))
            soundsOfAnimals();
    }

    public void soundsOfAnimals() {

        // The old player may still be playing or may already have been released by onPause.
        // Calling stop on a released player throws IllegalStateException, which the catch swallows
        // so the new clip can still be made.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // Picks the clip with the same mapping as the picture; counter 1 plays the zero clip and
        // counter 10 the nine clip.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.zero);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.nje);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.dy);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.tre);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.kater);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.pese);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.gjashte);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.shtate);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this, R.raw.tete);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(this, R.raw.nente);
                break;
        }

        mediaPlayer.start(); // no need to call prepare(); create() does that for you
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any exit from the screen, Home or back included, shows the interstitial if one has
        // finished loading.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }

        // Frees the audio player; the field still points at the released object, which the next
        // soundsOfAnimals call handles through its catch.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // finish and the animation override come after super.onBackPressed, replacing the default
        // close transition with the slide-up one used by Home.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
