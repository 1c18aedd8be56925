/*
 * Steps a child through the months of the year one screen at a time. The current month is kept as
 * a counter from 1 to 12, which the left and right arrows move. Each step rewrites the month label
 * from string resources and refreshes which arrows are visible. When the isEnglish preference is
 * off, each step also plays the matching clip through a single MediaPlayer field, releasing the
 * old player before creating the next. A banner ad loads on create, and an interstitial is
 * preloaded, shown on each pause and reloaded when closed. onCreate must call findViews first,
 * because every other method reads the view fields it fills.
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

public class Muajt_e_vititActivity extends Activity {

    ImageView ivAnimal;
    ImageView btnleft;
    ImageView btnright;
    ImageView btnPlaySound,ivHome;
    TextView tvNameOfAnimal;
    /**
     * Created in setupBannerAndInterstial. onPause reads it, so it has to exist before the
     * activity first pauses.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds the current clip. soundsOfAnimals stops and releases the old player before assigning a
     * new one, so clips do not stack.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Current month, from 1 for the first to 12 for the last. Nexti and Prapa keep it within
     * 1..12, and every switch and the arrow visibility depend on it.
     */
    int counter;
    Typeface regularTypeface;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muajt_e_vitit);
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();
        // Set before the first sound and the visibility pass, which both depend on it. Starting at
        // 1 hides the left arrow.
        counter = 1;
        boolean isEnglish = Prefs.getBoolean(this,"isEnglish");
        // With isEnglish off, the first clip plays at once. Otherwise the label gets a literal
        // English name and nothing plays. Later steps through Nexti and Prapa take the label from
        // string resources in both modes.
        if(!isEnglish) {
            soundsOfAnimals();
        }else{
            tvNameOfAnimal.setText("January");
        }
        onClicks();
        onTouchs();
        // Runs after counter is set, so the arrows start in the state for month 1.
        setupVisibilityOfButtons();
        setupFont();
    }
    private void initializeAdmob() {
        // Starts the Mobile Ads SDK. The completion callback is empty, so the ad requests in
        // setupBannerAndInterstial go out without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
    private void setupFont() {
        // Loads the bold font from assets on every create and applies it to the label alone.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_bold.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }
    private void onTouchs() {
        btnleft.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Pressing enlarges the arrow by 5% and lifting restores it. Other actions, such
                // as a cancelled gesture, leave the scale unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnleft.setScaleX((float) 1.05);
                    btnleft.setScaleY((float) 1.05);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnleft.setScaleX(1);
                    btnleft.setScaleY(1);
                }

                // Returning false leaves the event unconsumed, so the click listener set in
                // onClicks still fires.
                return false;
            }
        });

        // The picture, the right arrow and the home button below get the same press feedback.
        ivAnimal.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivAnimal.setScaleX((float)1.05);
                    ivAnimal.setScaleY((float) 1.05);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ivAnimal.setScaleX(1);
                    ivAnimal.setScaleY(1);
                }

                return false;
            }
        });

        btnright.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnright.setScaleX((float) 1.05);
                    btnright.setScaleY((float)1.05);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnright.setScaleX(1);
                    btnright.setScaleY(1);
                }

                return false;
            }
        });

        ivHome.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivHome.setScaleX((float) 1.05);
                    ivHome.setScaleY((float)1.05);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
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

        ivAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture replays the current month's clip only when isEnglish is off.
                // In English mode the tap does nothing.
                boolean isEnglish = Prefs.getBoolean(Muajt_e_vititActivity.this, "isEnglish");
                if(!isEnglish) {
                    soundsOfAnimals();
                }
            }
        });

        btnright.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Nexti();
            }
        });
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // overridePendingTransition has to follow finish directly, so the push-up
                // animation replaces the default exit.
                Muajt_e_vititActivity.this.finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    private void setupBannerAndInterstial() {

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // After an interstitial is dismissed, a fresh one is requested, so the next onPause has
        // one ready to show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Muajt_e_vititActivity.this.requestNewInterstitial();
            }
        });

        // First preload, so that an ad may be loaded by the time the activity first pauses.
        requestNewInterstitial();
    }
    private void findViews() {

        ivAnimal = findViewById(R.id.ivAnimal);
        btnleft = findViewById(R.id.ivPrevious);
        btnright =  findViewById(R.id.ivNext);
        btnPlaySound = findViewById(R.id.ivPause);
        tvNameOfAnimal  = findViewById(R.id.tvNameOfAnimal);
        ivHome = findViewById(R.id.ivHome);
    }
    private void requestNewInterstitial() {
        // Builds the request used for every interstitial load, both at startup and after each
        // close.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void Nexti()
    {
        // At 12 a tap does nothing. Otherwise it advances: counter 11 becomes 12, the right arrow
        // hides, the label shows dhjetor, and dhjetor_audio plays if isEnglish is off.
        if(counter < 12) {
            counter++;
            // Visibility is refreshed straight after the increment, so the arrows match the new
            // counter before the label changes.
            setupVisibilityOfButtons();
            switch (counter) {
                case 1:
                    tvNameOfAnimal.setText(R.string.janar);
                    break;
                case 2:
                    tvNameOfAnimal.setText(R.string.shkurt);
                    break;
                case 3:
                    tvNameOfAnimal.setText(R.string.mars);
                    break;
                case 4:
                    tvNameOfAnimal.setText(R.string.prill);
                    break;
                case 5:
                    tvNameOfAnimal.setText(R.string.maj);
                    break;
                case 6:
                    tvNameOfAnimal.setText(R.string.qershor);
                    break;
                case 7:
                    tvNameOfAnimal.setText(R.string.korrik);
                    break;
                case 8:
                    tvNameOfAnimal.setText(R.string.gusht);
                    break;
                case 9:
                    tvNameOfAnimal.setText(R.string.shtator);
                    break;
                case 10:
                    tvNameOfAnimal.setText(R.string.tetor);
                    break;
                case 11:
                    tvNameOfAnimal.setText(R.string.nentor);
                    break;
                case 12:
                    tvNameOfAnimal.setText(R.string.dhjetor);
                    break;
            }
            boolean isEnglish = Prefs.getBoolean(Muajt_e_vititActivity.this, "isEnglish");
            if (!isEnglish) {
                soundsOfAnimals();
            }
        }
    }
    private void setupVisibilityOfButtons(){
        // At 1 or below only the right arrow shows, at 12 only the left, and in between both.
        // INVISIBLE keeps the arrow's layout space but stops taps on it, which is what keeps Nexti
        // and Prapa from being called at the ends.
        if(counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if(counter == 12) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }else{
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    public void Prapa()
    {
        // At counter 1 the value stays put, yet the label is redrawn and the clip replayed. From 4
        // it drops to 3 and shows mars.
        if(counter > 1) {
            counter--;
        }

        switch (counter) {
            case 1:
                tvNameOfAnimal.setText(R.string.janar);
                break;
            case 2:
                tvNameOfAnimal.setText(R.string.shkurt);
                break;
            case 3:
                tvNameOfAnimal.setText(R.string.mars);
                break;
            case 4:
                tvNameOfAnimal.setText(R.string.prill);
                break;
            case 5:
                tvNameOfAnimal.setText(R.string.maj);
                break;
            case 6:
                tvNameOfAnimal.setText(R.string.qershor);
                break;
            case 7:
                tvNameOfAnimal.setText(R.string.korrik);
                break;
            case 8:
                tvNameOfAnimal.setText(R.string.gusht);
                break;
            case 9:
                tvNameOfAnimal.setText(R.string.shtator);
                break;
            case 10:
                tvNameOfAnimal.setText(R.string.tetor);
                break;
            case 11:
                tvNameOfAnimal.setText(R.string.nentor);
                break;
            case 12:
                tvNameOfAnimal.setText(R.string.dhjetor);
                break;
        }
        // Refreshed after the decrement. Going from 12 to 11 brings the right arrow back.
        setupVisibilityOfButtons();
        boolean isEnglish = Prefs.getBoolean(Muajt_e_vititActivity.this,"isEnglish");
        if(!isEnglish) {
            soundsOfAnimals();
        }

    }
    public void  soundsOfAnimals()
    {
        // Stopping and releasing the old player stops clips from overlapping and frees its native
        // resources. If onPause already released it, stop throws, and the catch drops the error so
        // the new clip still starts.
        if (mediaPlayer != null)
        {
            try
            {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
            catch (Exception e)
            {
                e.getMessage();
            }
        }
        // Picks the clip for the counter. For example, counter 5 loads maj_audio.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this,R.raw.janar_audio);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this,R.raw.shkurt_audio);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this,R.raw.mars_audio);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this,R.raw.prill_audio);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this,R.raw.maj_audio);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this,R.raw.qershor_audio);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this,R.raw.korrik_audio);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this,R.raw.gusht_audio);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this,R.raw.shtator_audio);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(this,R.raw.tetor_audio);
                break;
            case 11:
                mediaPlayer = MediaPlayer.create(this,R.raw.nentor_audio);
                break;
            case 12:
                mediaPlayer = MediaPlayer.create(this,R.raw.dhjetor_audio);
                break;
        }
        // Playback starts as soon as the new player is assigned. No prepare call is needed because
        // MediaPlayer.create returns a prepared player.
        mediaPlayer.start();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Shows the preloaded interstitial whenever the activity pauses, including when it
        // finishes through the home button or back.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (mediaPlayer != null)
        {
            // Frees the player when the screen leaves the foreground. The field still points at
            // the released object, which the catch in soundsOfAnimals copes with on the next play.
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves with the same push-up animation as the home button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
