/*
 * Shows seven birds one at a time, each with an image, a label and a sound. A counter from 1 to 7
 * is the shared state: Nexti and Prapa move it, and their switch blocks, setupVisibilityOfButtons
 * and soundsOfAnimals all read it. onCreate must call findViews before anything else, because
 * every later setup step uses the view fields. A banner ad loads once. An interstitial ad is
 * reloaded after each close and shown whenever the screen pauses.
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

public class Zerat_e_ShpendeveActivity extends Activity {

    /**
     * Created in setupBannerAndInterstial and reloaded by its onAdClosed listener. onPause shows
     * it only once it has loaded.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds at most one live player. soundsOfAnimals stops and releases the previous one before
     * creating the next, and onPause releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One-based index of the bird on screen, kept in 1..7 by Nexti and Prapa. 1 is the dove, 4 the
     * owl and 7 the wren.
     */
    int counter;
    TextView tvNameOfAnimal;
    ImageView ivAnimal, btnleft, btnright, btnPlaySound;
    ImageView  ivHome;
    Typeface regularTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zerat_e__shpendeve);

        // The view fields stay null until this runs, and the ad, listener, visibility and font
        // steps below all dereference them.
        findViews();

        initializeAdmob();

        setupBannerAndInterstial();

        // Starting at the first bird makes setupVisibilityOfButtons hide the left arrow and show
        // the right one.
        counter = 1;
        // Prefs.getBoolean defaults to true, so the English label is used unless the flag was
        // stored as false.
        if (Prefs.getBoolean(Zerat_e_ShpendeveActivity.this, "isEnglish"))
            tvNameOfAnimal.setText("Pigeon");

        onClicks();

        onTouchs();

        setupVisibilityOfButtons();

        setupFont();
    }

    private void initializeAdmob(){
        // The callback is empty, so ads are requested below without waiting for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        // createFromAsset throws if the font file is missing from assets, which would stop
        // onCreate here.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    private void onTouchs() {
        // Each listener scales its view up 5% on press and back on release. Returning false leaves
        // the event unconsumed, so the click listeners set in onClicks still fire.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnleft.setScaleX(1f);
                    btnleft.setScaleY(1f);

                }
                return false;
            }
        });
        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ivAnimal.setScaleX(1f);
                    ivAnimal.setScaleY(1f);

                }
                return false;
            }
        });
        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    btnright.setScaleX(1f);
                    btnright.setScaleY(1f);

                }
                return false;
            }
        });
        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ivHome.setScaleX(1f);
                    ivHome.setScaleY(1f);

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
                // While isEnglish is true, which is also the default, tapping the image plays
                // nothing. The sound plays only when the flag is false.
                if (Prefs.getBoolean(Zerat_e_ShpendeveActivity.this, "isEnglish")) {

                } else {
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
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow finish so that the push-up pair replaces
                // the default exit animation.
                finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });

    }

    private void setupBannerAndInterstial() {
        // The banner view comes from the layout, so it needs setContentView to have run first.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Loading a fresh interstitial after each close keeps one ready for the next onPause.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        // This first load happens at creation, so an ad can already be ready by the first pause.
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

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void Nexti() {
        // At counter 7 the call does nothing at all, not even replaying the sound. For example,
        // from counter 3 it moves to 4, shows the owl and plays the owl sound.
        if (counter < 7) {
            counter++;
            // The arrows update right after the increment, so reaching 7 hides the right arrow
            // before the image changes.
            setupVisibilityOfButtons();
            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.bird_dove);
                    tvNameOfAnimal.setText(R.string.pellumbi);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.bird_eagle);
                    tvNameOfAnimal.setText(R.string.shqiponja);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.bird_crow);
                    tvNameOfAnimal.setText(R.string.sorra);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.bird_owl);
                    tvNameOfAnimal.setText(R.string.huti);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.bird_parrot);
                    tvNameOfAnimal.setText(R.string.papagalli);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.bird_woodpecker);
                    tvNameOfAnimal.setText(R.string.qukapiku);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.bird_wren);
                    tvNameOfAnimal.setText(R.string.trumcaku);
                    break;

            }
            soundsOfAnimals();
        }
    }

    private void setupVisibilityOfButtons() {
        // The left arrow is hidden at the first bird and the right arrow at the last; otherwise
        // both show. For example, counter 7 hides the right arrow and shows the left.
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

    public void Prapa() {

        // Unlike Nexti, this clamps at 1 but still redraws and replays. Pressing it at counter 1
        // shows the dove again and plays its sound.
        if (counter > 1) {
            counter--;
        }

        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.bird_dove);
                tvNameOfAnimal.setText(R.string.pellumbi);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.bird_eagle);
                tvNameOfAnimal.setText(R.string.shqiponja);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.bird_crow);
                tvNameOfAnimal.setText(R.string.sorra);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.bird_owl);
                tvNameOfAnimal.setText(R.string.huti);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.bird_parrot);
                tvNameOfAnimal.setText(R.string.papagalli);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.bird_woodpecker);
                tvNameOfAnimal.setText(R.string.qukapiku);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.bird_wren);
                tvNameOfAnimal.setText(R.string.trumcaku);
                break;

        }
        setupVisibilityOfButtons();
        soundsOfAnimals();
    }

    public void soundsOfAnimals() {
        // Stopping and releasing the old player first means two bird sounds never overlap. Any
        // exception is swallowed so that playback of the new sound still goes ahead.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (final Exception e) {
                final String err = e.getMessage();
            }
        }
        // Maps the counter to a raw sound in the same order as the images in Nexti and Prapa.
        // MediaPlayer.create returns a prepared player, so start can follow at once.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.dove);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.eagle);
                break;

            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.crow);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.owl);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.parrot);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.woodpecker);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.wren);
                break;
        }

        mediaPlayer.start();


    }

    @Override
    protected void onPause() {
        super.onPause();
        // The interstitial shows on every pause once it has loaded, and its onAdClosed listener
        // then requests the next one.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Releasing here frees the audio while the screen is not in front.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

    }

    @Override
    public void onBackPressed() {
        // The transition override gives the back key the same push-up animation as the home
        // button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
