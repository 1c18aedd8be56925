/*
 * Shows eight planet pictures with their names, one page at a time, and plays a matching audio
 * clip for each page unless the isEnglish preference is set. The int counter is the state every
 * method shares. Nexti and Prapa move it within 1..8 and set the picture and label through a
 * switch. setupVisibilityOfButtons hides whichever arrow would step outside that range, and
 * soundsOfAnimals picks its clip from the same counter. A banner ad is loaded once, and an
 * interstitial is kept loaded and shown whenever the activity pauses.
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

public class PlanetetActivity extends Activity {

    /**
     * Bound in findViews; every listener, label and visibility method below assumes that has
     * already run.
     */
    ImageView ivAnimal, btnleft, btnright,btnPlaySound,ivHome;
    TextView tvNameOfAnimal;
    /**
     * 1-based index of the page on screen; it stays within 1..8 because Nexti only increments
     * below 8 and Prapa only decrements above 1.
     */
    int counter;
    /**
     * Player for the current page's clip, replaced on every soundsOfAnimals call after the
     * previous one is stopped and released.
     */
    private MediaPlayer mediaPlayer;

    //Interstitial
    InterstitialAd mInterstitialAd;

    Typeface regularTypeface;

    @Override
    protected  void onCreate (Bundle savedInstanceState){
        super.onCreate (savedInstanceState);

        setContentView(R.layout.activity_planetet);

        // Order matters: views must be bound before any listener, label or visibility call below,
        // and the interstitial must exist before onPause queries it.
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();

        // Must be set before the first soundsOfAnimals call, because the clip is chosen from
        // counter and the default 0 matches no case.
        counter = 1;

        // Without the isEnglish flag the first clip plays at once. With it no sound plays and only
        // this first label is replaced by an English literal, while later pages take their text
        // from string resources.
        if (!Prefs.getBoolean(this,"isEnglish")) {
            soundsOfAnimals();
        }else {
            tvNameOfAnimal.setText("Mercury");
        }
        onClicks();
        onTouchs();
        // With counter at 1 this leaves only the right arrow visible.
        setupVisibilityOfButtons();
        setupFont();
    }
    private void initializeAdmob() {
        // The completion callback is empty, so the ad loads issued right after this call do not
        // wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        // The font comes from the app's assets and is applied only to the name label.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);

    }

    private void onTouchs() {

        // Each touch listener enlarges its view by 5% on press and restores it on release.
        // Returning false leaves the event unconsumed, so the click listeners set in onClicks
        // still fire.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    btnleft.setScaleX(1.0f);
                    btnleft.setScaleY(1.0f);
                }

                return false;
            }
        });

        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    ivAnimal.setScaleX(1.0f);
                    ivAnimal.setScaleY(1.0f);
                }

                return false;
            }
        });

        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    btnright.setScaleX(1.0f);
                    btnright.setScaleY(1.0f);
                }

                return false;
            }
        });

        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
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
            public void onClick(View v) {
                Prapa();
            }
        });

        ivAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture replays the current page's clip, but only when the isEnglish
                // flag is off.
                if (!Prefs.getBoolean(PlanetetActivity.this,"isEnglish")){
                soundsOfAnimals();}
            }
        });

        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nexti();
            }
        });

        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves this screen with the push-up animation pair instead of the default
                // transition.
                finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }
    private void setupBannerAndInterstial() {

        //Banner / AdMob
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial / AdMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));


        // Loading a new interstitial after each close keeps one ready for the next onPause.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    private void findViews() {

        ivAnimal= findViewById(R.id.ivAnimal);
        btnleft= findViewById(R.id.ivPrevious);
        btnright= findViewById(R.id.ivNext);
        btnPlaySound= findViewById(R.id.ivPause);
        tvNameOfAnimal= findViewById(R.id.tvNameOfAnimal);
        ivHome= findViewById(R.id.ivHome);

    }

    private void requestNewInterstitial() {

        // Each interstitial request passes the given string to addTestDevice; the banner request
        // is built without it.
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").
                build();

        mInterstitialAd.loadAd(adRequest);

    }
    public void Nexti() {

        // Steps forward only below the last page, so at 8 a press changes nothing and replays
        // nothing. Arrows are refreshed right after the increment, before the picture changes.
        // Example: counter 7 becomes 8, Neptune's picture and label are set and the right arrow is
        // hidden.
        if (counter < 8 ) {
            counter++;
            setupVisibilityOfButtons();

            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.planet_mercury);
                    tvNameOfAnimal.setText(R.string.merkuri);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.planet_venus);
                    tvNameOfAnimal.setText(R.string.venera);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.planet_earth);
                    tvNameOfAnimal.setText(R.string.toka);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.planet_mars);
                    tvNameOfAnimal.setText(R.string.marsi);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.planet_jupiter);
                    tvNameOfAnimal.setText(R.string.jupiteri);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.planet_saturn);
                    tvNameOfAnimal.setText(R.string.saturni);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.planet_uranus);
                    tvNameOfAnimal.setText(R.string.urani);
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.planet_neptun);
                    tvNameOfAnimal.setText(R.string.neptuni);
                    break;
            }

            // The clip follows the new page only in non-English mode.
            if (!Prefs.getBoolean(this,"isEnglish")) {
                soundsOfAnimals();
            }
            }

    }

    private void setupVisibilityOfButtons() {
        // At page 1 only the right arrow shows, at page 8 only the left, and in between both;
        // counter 4, for example, shows both.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if (counter == 8){
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    public void Prapa() {

        // Only the decrement is guarded, so at page 1 this still redraws the first page, refreshes
        // the arrows and replays its clip.
        if (counter > 1) {
            counter--;
        }
        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.planet_mercury);
                tvNameOfAnimal.setText(R.string.merkuri);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.planet_venus);
                tvNameOfAnimal.setText(R.string.venera);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.planet_earth);
                tvNameOfAnimal.setText(R.string.toka);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.planet_mars);
                tvNameOfAnimal.setText(R.string.marsi);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.planet_jupiter);
                tvNameOfAnimal.setText(R.string.jupiteri);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.planet_saturn);
                tvNameOfAnimal.setText(R.string.saturni);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.planet_uranus);
                tvNameOfAnimal.setText(R.string.urani);
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.planet_neptun);
                tvNameOfAnimal.setText(R.string.neptuni);
                break;
        }

        setupVisibilityOfButtons();
        if (!Prefs.getBoolean(this,"isEnglish")) {
            soundsOfAnimals();
        }
    }

    public void soundsOfAnimals(){

        // Stopping and freeing the previous player first keeps clips from overlapping. onPause
        // releases the player without clearing the field, so stop() can throw on an already
        // released player; the catch absorbs that and creation continues.
        if (mediaPlayer != null) { try { mediaPlayer.stop(); mediaPlayer.release(); } catch(Exception e) { e.getMessage();} }

        // Counter 1..8 maps to the clips in the same order as the pictures, and the new player
        // starts at once.
        switch (counter) {

            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.merkuri_audio);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.venera_audio);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.toka_audio);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.marsi_audio);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.jupiteri_audio);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.saturni_audio);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.urani_audio);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.neptuni_audio);
                break;

        }
        mediaPlayer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any pause, including leaving through the home icon or back, shows the interstitial if
        // one has finished loading.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, applies the same push-up transition as the home icon.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in,R.anim.push_up_out);
    }

}
