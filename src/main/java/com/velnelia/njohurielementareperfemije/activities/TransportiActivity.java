/*
 * Shows nine vehicle pictures with a caption, one at a time, and plays a sound for the vehicle on
 * screen. The int counter, from 1 to 9, is the only paging state. Nexti and Prapa change it,
 * redraw picture and caption, update the arrows through setupVisibilityOfButtons and then call
 * soundsOfAnimals, which picks the clip from the same counter. The "isEnglish" preference matters
 * only in onCreate; after that, arrows and picture taps play sounds in every language. A banner
 * and an interstitial ad load at start; the interstitial shows on each pause and reloads after it
 * closes.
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

public class TransportiActivity extends Activity {

    ImageView ivAnimal;
    ImageView btnleft;
    ImageView btnright;
    ImageView btnPlaySound;
    ImageView ivHome;
    TextView tvNameOfAnimal;
    Typeface regularTypeface;

    /**
     * 1-based position in the nine-item sequence. It starts at 1 and stays within 1 to 9 because
     * Nexti increments only below 9 and Prapa decrements only above 1.
     */
    int counter;
    /**
     * Created in setupBannerAndInterstial and read in onPause, so onCreate must have created it
     * before the activity can pause.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Player for the current clip. It is replaced on each soundsOfAnimals call and released, but
     * not cleared, in onPause.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporti);

        // Views are bound before anything else because the later steps all use them.
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();
        // Only the counter is set. Item 1's picture, and in non-English mode its caption, are
        // whatever the layout holds at start.
        counter = 1;
        // Only on start does English mode skip the sound: the first clip does not play and the
        // caption gets fixed English text instead. Later pages use string resources and play
        // sounds in both modes.
        if (!Prefs.getBoolean(TransportiActivity.this, "isEnglish")) {
            soundsOfAnimals();
        } else {
            tvNameOfAnimal.setText("Ambulance");
        }
        onClicks();
        onTouchs();
        // With counter at 1, the left arrow is hidden and the right one shown.
        setupVisibilityOfButtons();
        setupFont();
    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback, so the ad loads that follow do
     * not wait for it.
     */
    private void initializeAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Applies a font loaded from the app assets to the caption only.
     */
    private void setupFont() {
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);

    }

    /**
     * Adds a press effect to each tappable view: scale 1.05 while pressed, back to 1.0 on release.
     */
    private void onTouchs() {
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnleft.setScaleX(1.0f);
                    btnleft.setScaleY(1.0f);
                }
                // False leaves the touch unconsumed, so the click listeners from onClicks still
                // fire.
                return false;
            }
        });
        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ivAnimal.setScaleX(1.0f);
                    ivAnimal.setScaleY(1.0f);
                }
                return false;
            }
        });
        btnright.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnright.setScaleX(1.0f);
                    btnright.setScaleY(1.0f);
                }
                return false;
            }
        });
        ivHome.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ivHome.setScaleX(1.0f);
                    ivHome.setScaleY(1.0f);
                }
                return false;
            }
        });
    }

    /**
     * Arrows page through the items, the picture replays its sound and home closes the screen with
     * a slide animation.
     */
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
                // Unlike the sports screen, this replays the sound without checking the language
                // preference.
                soundsOfAnimals();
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
            public void onClick(View view) {
                finish();
                // Follows finish so this enter and exit pair replaces the default transition.
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    /**
     * Loads the banner with a plain request, then sets up the interstitial with its unit id and
     * starts its first load. The close listener starts another load each time, so a fresh ad can
     * be ready for the next pause.
     */
    private void setupBannerAndInterstial() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));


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
     * Builds a new request that registers a test device id and loads it into the same interstitial
     * object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Moves forward one item; on the last item (9), nothing happens. Example: counter 8 becomes 9,
     * the right arrow is hidden, the train picture and caption show and the train sound plays.
     */
    public void Nexti() {
        if (counter < 9) {
            counter++;
            // Arrows are updated right after the increment, before the redraw.
            setupVisibilityOfButtons();
            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.transport_ambulance);
                    tvNameOfAnimal.setText(R.string.ambulanca);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.transport_bus);
                    tvNameOfAnimal.setText(R.string.autobusi);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.transport_fire_truck);
                    tvNameOfAnimal.setText(R.string.zjarrefikesi);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.transport_plane);
                    tvNameOfAnimal.setText(R.string.aeroplani);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.transport_police_car);
                    tvNameOfAnimal.setText(R.string.policia);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.transport_ship);
                    tvNameOfAnimal.setText(R.string.anija);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.transport_taxi);
                    tvNameOfAnimal.setText(R.string.taksi);
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.transport_tractor);
                    tvNameOfAnimal.setText(R.string.traktori);
                    break;
                case 9:
                    ivAnimal.setImageResource(R.mipmap.transport_trian);
                    tvNameOfAnimal.setText(R.string.treni);
                    break;
            }
            // Runs after the increment because soundsOfAnimals chooses the clip from counter.
            soundsOfAnimals();
        }
    }

    /**
     * Left arrow hidden at 1 or below, right arrow hidden at exactly 9, both shown otherwise.
     * INVISIBLE keeps the layout space, so the other views stay in place.
     */
    private void setupVisibilityOfButtons() {
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 9) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves back one item but always redraws and replays. At counter 1 the counter stays 1, and
     * the ambulance picture and sound repeat.
     */
    public void Prapa() {
        if (counter > 1) {
            counter -= 1;
        }

        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.transport_ambulance);
                tvNameOfAnimal.setText(R.string.ambulanca);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.transport_bus);
                tvNameOfAnimal.setText(R.string.autobusi);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.transport_fire_truck);
                tvNameOfAnimal.setText(R.string.zjarrefikesi);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.transport_plane);
                tvNameOfAnimal.setText(R.string.aeroplani);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.transport_police_car);
                tvNameOfAnimal.setText(R.string.policia);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.transport_ship);
                tvNameOfAnimal.setText(R.string.anija);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.transport_taxi);
                tvNameOfAnimal.setText(R.string.taksi);
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.transport_tractor);
                tvNameOfAnimal.setText(R.string.traktori);
                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.transport_trian);
                tvNameOfAnimal.setText(R.string.treni);
                break;
        }
        // Runs after the decrement, so moving off item 9 shows the right arrow again.
        setupVisibilityOfButtons();
        soundsOfAnimals();
    }

    /**
     * Stops and releases any previous player, then creates and starts one for the current counter,
     * so sounds never overlap.
     */
    public void soundsOfAnimals() {
        if (mediaPlayer != null) {
            // Because onPause releases the player without clearing the field, this can run on a
            // released player. The catch lets the method go on to create the new player.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // Counter is always 1 to 9 here, so exactly one case assigns a newly created player.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.ambulance);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.bus);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.firetruck);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.airplane);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.police);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.ship);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.car);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.truck);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this, R.raw.train);
                break;
        }
        mediaPlayer.start();
    }

    /**
     * On every pause, shows the interstitial if it has finished loading, then releases the sound
     * player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * After the default back handling, applies the same slide animation as the home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
