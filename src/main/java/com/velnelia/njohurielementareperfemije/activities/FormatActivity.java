/*
 * Walks through eight shapes one at a time, keeping the current shape in a counter from 1 to 8.
 * For each shape it shows a picture in ivAnimal and a name in the text view. The arrows call Nexti
 * and Prapa, which both update the counter, the picture, the name and the arrow visibility. Unless
 * the stored isEnglish preference is true, they also play the shape's spoken clip through the one
 * shared MediaPlayer field. onCreate binds the views before ads, listeners, visibility and font
 * use them. onPause shows a loaded interstitial and releases the player.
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

public class FormatActivity extends Activity {
    /**
     * Bound once in findViews; ivAnimal holds the shape picture that Nexti and Prapa replace, and
     * it also acts as the button that replays the sound.
     */
    ImageView btnright, btnleft, ivHome, btnPlaySound, ivAnimal;
    /**
     * Created in setupBannerAndInterstial; onPause reads it, so it has to exist before the first
     * pause.
     */
    InterstitialAd mInterstitialAd;
    TextView  tvNameOfAnimal;
    /**
     * Current shape, from 1 for the triangle to 8 for the prism; Nexti stops at 8 and Prapa stops
     * at 1, and each switch maps these values to a picture, a string or a clip.
     */
    int counter;

    /**
     * Holds at most one clip, because soundsOfAnimals stops and releases the old player before it
     * assigns a new one.
     */
    private MediaPlayer mediaPlayer;
    Typeface regularTypeface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format);
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();
        // Starting at 1 matches the picture the layout is expected to show first, and it makes the
        // first clip the triangle's.
        counter = 1;
        // If isEnglish is false, the triangle clip plays straight away; otherwise only the name is
        // set, from a literal rather than a string resource, and no sound plays.
        if (!Prefs.getBoolean(this, "isEnglish")) {
            soundsOfAnimals();
        } else {
            tvNameOfAnimal.setText("Triangle");

        }
        onClicks();
        onTouchs();
        // With counter at 1, this hides the left arrow.
        setupVisibilityOfButtons();
        setupFont();
    }

    private void initializeAdmob() {
        // The callback is empty, so initialization is not waited on; the banner and interstitial
        // requests are sent right after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
tvNameOfAnimal.setTypeface(regularTypeface);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchs() {
        // Every touch listener scales its view to 105% on press and back to normal on release. It
        // returns false so the event is not consumed and the matching click listener still runs.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    btnleft.setScaleX((float) 1.05);
                    btnleft.setScaleY((float) 1.05);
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
                    ivAnimal.setScaleX((float) 1.05);
                    ivAnimal.setScaleY((float) 1.05);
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
                    btnright.setScaleX((float) 1.05);
                    btnright.setScaleY((float) 1.05);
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
                    ivHome.setScaleX((float) 1.05);
                    ivHome.setScaleY((float) 1.05);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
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
        // Tapping the shape replays its clip when isEnglish is false; in English mode the tap has
        // no effect.
        ivAnimal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Prefs.getBoolean(FormatActivity.this, "isEnglish")) {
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
        // Leaves the screen with the push-up animation, just as onBackPressed does.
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
        // A fresh interstitial is requested after each close, so one can be loaded again by the
        // next onPause.
        mInterstitialAd.setAdListener(new AdListener() {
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
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        // The load is asynchronous; onPause shows the ad only once isLoaded reports true.
        mInterstitialAd.loadAd(adRequest);
    }

    //Moves the counter to the next shape and shows it; does nothing on the last shape
    public void Nexti() {
        // At counter 8 the whole method does nothing. For example, counter 7 becomes 8: the right
        // arrow hides, the prism picture and name appear, and the prism clip plays.
        if (counter < 8) {
            counter++;
            // Runs on the already incremented counter, so reaching 8 hides the right arrow before
            // the picture changes.
            setupVisibilityOfButtons();

            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.trekendeshi);
                    tvNameOfAnimal.setText(getString(R.string.trekendeshi));
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.rrethi);
                    tvNameOfAnimal.setText(getString(R.string.rrethi));
                    break;

                case 3:
                    ivAnimal.setImageResource(R.mipmap.star_shape);
                    tvNameOfAnimal.setText(getString(R.string.ylli));
                    break;

                case 4:
                    ivAnimal.setImageResource(R.mipmap.kubi);
                    tvNameOfAnimal.setText(getString(R.string.kubi));
                    break;

                case 5:
                    ivAnimal.setImageResource(R.mipmap.kuboidi);
                    tvNameOfAnimal.setText(getString(R.string.kuboidi));
                    break;

                case 6:
                    ivAnimal.setImageResource(R.mipmap.cilindri);
                    tvNameOfAnimal.setText(getString(R.string.cilindri));
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.gjashtekendeshi);
                    tvNameOfAnimal.setText(getString(R.string.gjashtekendeshi));
                    break;
                // The last case has no break, but it ends the switch, so control simply leaves it.
                case 8:
                    ivAnimal.setImageResource(R.mipmap.prizmi);
                    tvNameOfAnimal.setText(getString(R.string.prizmi));

            }
            if (Prefs.getBoolean(this, "isEnglish") == false) {
                soundsOfAnimals();
            }
        }

    }

    private void setupVisibilityOfButtons() {
        // Counter 1 hides the left arrow, counter 8 hides the right one, and any value in between
        // shows both; <= 1 also catches values below 1.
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

    //Moves the counter to the previous shape (not below the first one) and shows it
    public void Prapa() {

        // Even when the counter is already 1, the switch, the visibility refresh and the sound
        // still run, so pressing left on the triangle redraws it and replays its clip.
        if (counter > 1) {
            counter--;
        }
        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.trekendeshi);
                tvNameOfAnimal.setText(getString(R.string.trekendeshi));
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.rrethi);
                tvNameOfAnimal.setText(getString(R.string.rrethi));
                break;

            case 3:
                ivAnimal.setImageResource(R.mipmap.star_shape);
                tvNameOfAnimal.setText(getString(R.string.ylli));
                break;

            case 4:
                ivAnimal.setImageResource(R.mipmap.kubi);
                tvNameOfAnimal.setText(getString(R.string.kubi));
                break;

            case 5:
                ivAnimal.setImageResource(R.mipmap.kuboidi);
                tvNameOfAnimal.setText(getString(R.string.kuboidi));
                break;

            case 6:
                ivAnimal.setImageResource(R.mipmap.cilindri);
                tvNameOfAnimal.setText(getString(R.string.cilindri));
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.gjashtekendeshi);
                tvNameOfAnimal.setText(getString(R.string.gjashtekendeshi));
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.prizmi);
                tvNameOfAnimal.setText(getString(R.string.prizmi));

        }
        // Here the visibility refresh comes after the picture change, whereas Nexti does it first;
        // both leave the arrows matching the final counter.
        setupVisibilityOfButtons();

        if (Prefs.getBoolean(this, "isEnglish") == false) {
            soundsOfAnimals();
        }

    }

    //Method that changes the voice according to the current counter
    public void soundsOfAnimals() {
        // Stops and releases the old player. Any exception, for example from a player already
        // released in onPause, is caught and dropped, so the new clip is still created.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // Chooses the raw clip for the current counter; MediaPlayer.create returns a prepared
        // player, which is why start can be called directly afterwards.
        switch (counter) {
            case 1: {
                mediaPlayer = MediaPlayer.create(this, R.raw.trekendeshi_audio);
                break;
            }
            case 2: {
                mediaPlayer = MediaPlayer.create(this, R.raw.rrethi_audio);
                break;
            }
            case 3: {
                mediaPlayer = MediaPlayer.create(this, R.raw.ylli_audio);
                break;
            }
            case 4: {
                mediaPlayer = MediaPlayer.create(this, R.raw.kubi_audio);
                break;
            }
            case 5: {
                mediaPlayer = MediaPlayer.create(this, R.raw.kuboidi_audio);
                break;
            }
            case 6: {
                mediaPlayer = MediaPlayer.create(this, R.raw.cilindri_audio);
                break;
            }
            case 7: {
                mediaPlayer = MediaPlayer.create(this, R.raw.gjashtekendeshi_audio);
                break;
            }
            case 8: {
                mediaPlayer = MediaPlayer.create(this, R.raw.prizmi_audio);
                break;
            }

        }

        mediaPlayer.start();

    }

    //Shows the interstitial if it is loaded and releases the media player
    @Override
    protected void onPause() {
        super.onPause();
        // Shows the interstitial only when a load has finished; if none is ready, the pause passes
        // without an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // Releases the player on leaving; the field keeps its reference, which the next
        // soundsOfAnimals call handles inside its try block.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling it calls finish and applies the push-up exit animation,
        // matching the home button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
