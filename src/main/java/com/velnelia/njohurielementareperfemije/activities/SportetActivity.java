/*
 * Shows eight sport pictures with a caption, one at a time, and plays a spoken clip for the one on
 * screen unless the "isEnglish" preference is true. The int counter, from 1 to 8, is the only
 * paging state. Nexti and Prapa move it, redraw the picture and caption from it and call
 * setupVisibilityOfButtons to hide any arrow that would leave the range; soundsOfAnimals then
 * picks the clip from the same counter. A banner and an interstitial ad load at start; the
 * interstitial shows whenever the activity pauses and reloads after it closes. The home button and
 * Back both close the screen with the same slide animation.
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

public class SportetActivity extends Activity {


    ImageView ivAnimal;
    ImageView btnleft;
    ImageView btnright;
    ImageView btnPlaySound;
    ImageView ivHome;
    TextView tvNameOfAnimal;
    Typeface regularTypeface;

    /**
     * 1-based index of the item on screen. onCreate sets it to 1, and it stays within 1 to 8
     * because Nexti increments only below 8 and Prapa decrements only above 1. Every switch in
     * this class maps the same number to the same item.
     */
    int counter;
    /**
     * Created in setupBannerAndInterstial and read in onPause, so onCreate must have created it
     * before the activity can pause.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Player for the current clip. soundsOfAnimals replaces it on each call; onPause releases it
     * but leaves the reference in the field.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sportet);

        // Views are bound first because every later step in onCreate uses them.
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();
        // No picture is set here, and no caption except the English one below, so item 1 first
        // appears as the layout holds it; only the counter is initialised.
        counter = 1;
        // When the preference is false, the first clip plays at once. When it is true, no clip
        // plays and the caption gets fixed English text, which later pages replace with string
        // resources.
        if (!Prefs.getBoolean(SportetActivity.this, "isEnglish")) {
            soundsOfAnimals();
        } else {
            tvNameOfAnimal.setText("Football");
        }
        onClicks();
        onTouchs();
        // With counter at 1, this hides the left arrow and shows the right one.
        setupVisibilityOfButtons();
        setupFont();
    }

    /**
     * Starts the Mobile Ads SDK. The completion callback is empty, so the ad loads that follow do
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
     * Loads a font from the app assets and applies it to the caption text only.
     */
    private void setupFont() {
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    /**
     * Gives each tappable view a press effect: scale 1.05 on ACTION_DOWN, back to 1.0 on
     * ACTION_UP.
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
                // Returning false leaves the event unconsumed, so the click listener set in
                // onClicks still receives the tap.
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
     * Wires the arrows to Prapa and Nexti, the picture to replaying the current clip and home to
     * closing the screen.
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
                // In English mode, tapping the picture does nothing.
                if (!Prefs.getBoolean(SportetActivity.this, "isEnglish")) {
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
            public void onClick(View view) {
                finish();
                // Called right after finish so this enter and exit pair replaces the default
                // transition.
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    /**
     * Loads the banner with a plain request, then creates the interstitial, gives it the unit id
     * from resources and starts its first load.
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
                // Starts a new load after each close so an ad can be ready for the next pause.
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
     * Each call builds a new request that also registers a test device id, then loads it into the
     * same interstitial object.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Moves forward one item. On the last item (8), the call does nothing: no redraw and no sound.
     * Example: counter 3 becomes 4, both arrows stay visible, the karate picture and caption show
     * and, outside English mode, the karate clip plays.
     */
    public void Nexti() {
        if (counter < 8) {
            counter++;
            // Refreshed right after the increment, so going from 7 to 8 hides the right arrow.
            setupVisibilityOfButtons();
            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.futboll_sport);
                    tvNameOfAnimal.setText(R.string.futbolli);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.basketball_sport);
                    tvNameOfAnimal.setText(R.string.basketbolli);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.tennis_sport);
                    tvNameOfAnimal.setText(R.string.tenisi);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.karate_sport);
                    tvNameOfAnimal.setText(R.string.karate);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.swimming_sport);
                    tvNameOfAnimal.setText(R.string.noti);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.hockey_sport);
                    tvNameOfAnimal.setText(R.string.hokej);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.bicycle_sport);
                    tvNameOfAnimal.setText(R.string.ciklizmi);
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.golf_sport);
                    tvNameOfAnimal.setText(R.string.golfi);
                    break;
            }
            // soundsOfAnimals reads counter, so it must run after the increment and redraw.
            if (!Prefs.getBoolean(SportetActivity.this, "isEnglish")) {
                soundsOfAnimals();
            }
        }
    }

    /**
     * Sets arrow visibility from counter: left hidden at 1 or below, right hidden at exactly 8,
     * both shown in between. INVISIBLE keeps the arrow's layout space, so the other views do not
     * shift.
     */
    private void setupVisibilityOfButtons() {
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 8) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves back one item. Unlike Nexti, it always redraws and replays, so at counter 1 the
     * counter stays 1, football shows again and its clip restarts.
     */
    public void Prapa() {
        if (counter > 1) {
            counter -= 1;
        }

        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.futboll_sport);
                tvNameOfAnimal.setText(R.string.futbolli);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.basketball_sport);
                tvNameOfAnimal.setText(R.string.basketbolli);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.tennis_sport);
                tvNameOfAnimal.setText(R.string.tenisi);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.karate_sport);
                tvNameOfAnimal.setText(R.string.karate);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.swimming_sport);
                tvNameOfAnimal.setText(R.string.noti);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.hockey_sport);
                tvNameOfAnimal.setText(R.string.hokej);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.bicycle_sport);
                tvNameOfAnimal.setText(R.string.ciklizmi);
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.golf_sport);
                tvNameOfAnimal.setText(R.string.golfi);
                break;
        }
        // Runs after the decrement, so leaving item 8 shows the right arrow again.
        setupVisibilityOfButtons();
        if (!Prefs.getBoolean(SportetActivity.this, "isEnglish")) {
            soundsOfAnimals();
        }
    }

    /**
     * Plays the clip for the current counter. Any previous player is stopped and released first,
     * so the new clip does not play over the old one.
     */
    public void soundsOfAnimals() {
        if (mediaPlayer != null) {
            // onPause releases the player without clearing the field, so this can run on a player
            // that is already released. The catch stops any such failure from preventing the new
            // player from being created.
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        // Counter is always 1 to 8 here, so one case matches and sets a new player, created and
        // prepared for that clip.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.futbolli_audio);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.basketbolli_audio);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.tenisi_audio);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.karate_audio);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.noti_audio);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.hokej_audio);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.qiklizmi_audio);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.golfi_audio);
                break;
        }
        mediaPlayer.start();
    }

    /**
     * Each time the activity pauses, shows the interstitial if one has loaded, then releases the
     * current clip's player.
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
     * After the default back handling, uses the same exit animation as the home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
