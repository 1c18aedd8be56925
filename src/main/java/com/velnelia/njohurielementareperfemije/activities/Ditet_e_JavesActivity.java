/*
 * Shows the seven days of the week one at a time, keeping the current day in a counter from 1 to 7
 * that the arrow buttons step through. onCreate binds the views first, then sets up ads, starts on
 * day 1, attaches listeners, hides the arrows that don't apply and sets the font. Nexti and Prapa
 * each move the counter, put that day's string in the text view and refresh the arrows. Unless the
 * stored isEnglish preference is true, they also call soundsOfAnimals, which plays the day's clip
 * through the one shared MediaPlayer field. onPause shows a loaded interstitial and releases that
 * player.
 */
package com.velnelia.njohurielementareperfemije.activities;

import android.annotation.SuppressLint;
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

public class Ditet_e_JavesActivity extends Activity {
    /**
     * Views bound once in findViews; every other method assumes they are set, so findViews has to
     * run before anything else in onCreate.
     */
    ImageView btnright, btnleft, ivHome, btnPlaySound, ivAnimal,ivDay;
/**
 * Created in setupBannerAndInterstial and reloaded after each close; onPause reads it, so it must
 * exist before the activity can first pause.
 */
InterstitialAd mInterstitialAd;
    TextView tvNameOfAnimal;
    /**
     * Current day, from 1 for the first day to 7 for the last; Nexti and Prapa keep it in that
     * range, and every switch below maps it to a string or a clip.
     */
    int counter;
    Typeface     regularTypeface;

    /**
     * Holds at most one clip at a time, because soundsOfAnimals stops and releases the previous
     * player before it assigns a new one.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days);
        // The views have to be bound before any step below touches them.
        findViews();
     initializeAdmob();
        setupBannerAndInterstial();
        // Set before the sound call so that the first clip played is the one for day 1.
        counter = 1;
        // When isEnglish is false, the day-1 clip plays at once; otherwise no sound plays on start
        // and only the label is set.
        if (Prefs.getBoolean(this,"isEnglish")==false){
            soundsOfAnimals();
        }else {

            // In English mode the first label is this literal, while Nexti and Prapa later set
            // labels from string resources.
            tvNameOfAnimal.setText("Monday");

        }

        onClicks();
        onTouchs();
       // With counter at 1, this hides the left arrow and shows the right one.
       setupVisibilityOfButtons();
        setupFont();
    }

    private void initializeAdmob() {
        // The completion callback is empty, so nothing waits for it, and the ad loads that follow
        // are issued straight after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        regularTypeface=Typeface.createFromAsset(getAssets(),"fonts/chalkboard_se_bold.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchs() {
        // Each touch listener enlarges its view to 105% on press and restores it on release.
        // Returning false leaves the event unconsumed, so the click listener for the same view
        // still fires.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    btnleft.setScaleX((float) 1.05);
                    btnleft.setScaleY((float)1.05);
                }else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    btnleft.setScaleX(1);
                    btnleft.setScaleY(1);

                }

                return false;
            }
        });
        ivDay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    ivDay.setScaleX((float) 1.05);
                    ivDay.setScaleY((float)1.05);
                }else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    ivDay.setScaleX(1);
                    ivDay.setScaleY(1);

                }

                return false;

            }
        });
        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    btnright.setScaleX((float) 1.05);
                    btnright.setScaleY((float)1.05);
                }else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    btnright.setScaleX(1);
                    btnright.setScaleY(1);

                }

                return false;
            }
        });
        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if(motionEvent.getAction()== MotionEvent.ACTION_DOWN){
                    ivHome.setScaleX((float) 1.05);
                    ivHome.setScaleY((float)1.05);
                }else if(motionEvent.getAction()== MotionEvent.ACTION_UP){
                    ivHome.setScaleX(1);
                    ivHome.setScaleY(1);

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
        // Tapping the day image replays the current day's clip, but only when isEnglish is false;
        // in English mode the tap does nothing.
        ivDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Prefs.getBoolean(Ditet_e_JavesActivity.this,"isEnglish"))
                {
                    soundsOfAnimals();

                }
            }
        });
        btnright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Nexti();
            }
        });
        // Closes this screen with the same slide animation that onBackPressed uses.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    private void setupBannerAndInterstial() {
        //Banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial ad, shown when the activity is paused
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // A new interstitial is requested each time one closes, so another can be ready by the
        // next onPause.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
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
        ivDay=findViewById(R.id.ivDay);
    }
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        // Loading runs asynchronously; isLoaded in onPause reports true only once this load has
        // finished.
        mInterstitialAd.loadAd(adRequest);
    }

    //Moves the counter to the next day and shows it; does nothing on the last day
    public void Nexti() {
        // Guards the upper end: at 7 nothing changes, with no text update and no sound. For
        // example, counter 6 becomes 7, the right arrow hides, e_diele is shown and its clip
        // plays.
        if (counter < 7) {
            counter++;
            // Visibility is worked out from the counter after the increment.
            setupVisibilityOfButtons();

            switch (counter) {
                case 1:
                    tvNameOfAnimal.setText(getString(R.string.e_hene));
                    break;
                case 2:
                    tvNameOfAnimal.setText(getString(R.string.e_marte));
                    break;
                case 3:
                    tvNameOfAnimal.setText(getString(R.string.e_merkure));
                    break;
                case 4:
                    tvNameOfAnimal.setText(getString(R.string.e_enjte));
                    break;
                case 5:
                    tvNameOfAnimal.setText(getString(R.string.e_premte));
                    break;
                case 6:
                    tvNameOfAnimal.setText(getString(R.string.e_shtune));
                    break;
                case 7:
                    tvNameOfAnimal.setText(getString(R.string.e_diele));
                    break;
            }
            if(Prefs.getBoolean(this,"isEnglish")==false){
                soundsOfAnimals();
            }
        }
    }

    private void setupVisibilityOfButtons(){
        // The first day hides the left arrow, the last day hides the right one, and any other day
        // shows both; the <= test also covers a counter below 1.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 7) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);

        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }

    }
    //Moves the counter to the previous day (not below the first one) and shows it
    public void Prapa() {

        // Unlike Nexti, the rest of this method runs even at counter 1, so pressing left on day 1
        // sets the first day's text again and replays its clip.
        if (counter > 1) {
            counter--;

        }
        switch (counter) {
            case 1:
                tvNameOfAnimal.setText(getString(R.string.e_hene));
                break;
            case 2:
                tvNameOfAnimal.setText(getString(R.string.e_marte));
                break;
            case 3:
                tvNameOfAnimal.setText(getString(R.string.e_merkure));
                break;
            case 4:
                tvNameOfAnimal.setText(getString(R.string.e_enjte));
                break;
            case 5:
                tvNameOfAnimal.setText(getString(R.string.e_premte));
                break;
            case 6:
                tvNameOfAnimal.setText(getString(R.string.e_shtune));
                break;
            case 7:
                tvNameOfAnimal.setText(getString(R.string.e_diele));
                break;
        }
        if(Prefs.getBoolean(Ditet_e_JavesActivity.this,"isEnglish")==false){
            soundsOfAnimals();
        }
setupVisibilityOfButtons();

    }

    //Method that changes the voice according to the current counter
    public void soundsOfAnimals() {
        // Stops and frees the previous player. Any exception, such as one from a player already
        // released in onPause, is caught and discarded, so a new player is still created below.
        if (mediaPlayer != null){
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            }catch (Exception e){
                e.getMessage();
            }
        }

        // Picks the raw clip that matches the counter; MediaPlayer.create returns a prepared
        // player, so start can follow at once.
        switch (counter){

            case 1: {
                mediaPlayer = MediaPlayer.create(this,R.raw.e_hene_audio);
                break;
            }
            case 2:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_marte_audio);
                break;
            }
            case 3:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_merkure_audio);
                break;
            }
            case 4:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_enjte_audio);
                break;
            }
            case 5:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_premte_audio);
                break;
            }
            case 6:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_shtune_audio);
                break;
            }
            case 7:{
                mediaPlayer = MediaPlayer.create(this,R.raw.e_diele_audio);
                break;
            }

        }

        mediaPlayer.start();

    }

    //Shows the interstitial if it is loaded and releases the media player
    @Override
    protected void onPause() {
        super.onPause();
        // The ad is shown only if a load has completed; otherwise the pause goes by without one.
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }


        // Frees the player when the screen is left. The field still holds the reference
        // afterwards, so a later soundsOfAnimals call reaches it inside its try block.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }


    }


    @Override
    public void onBackPressed() {
        // Finishes explicitly after the default back handling and applies the push-up exit
        // animation, the same as the home button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
