/*
 * Pages through ten pictures of professions, showing each one's name and, unless the isEnglish
 * preference is set, playing a matching audio clip. All navigation rests on the int counter. Nexti
 * and Prapa keep it within 1..10 and redraw picture and label through a switch.
 * setupVisibilityOfButtons hides the arrow at either end, and soundsOfAnimals maps the same
 * counter to a clip. Views are bound first, then ads are set up, and counter is set before the
 * first clip. A banner loads once, while an interstitial is reloaded after every close and shown
 * when the activity pauses.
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

public class ProfesionetActivity extends Activity {

    /**
     * Assigned in findViews; the listeners and page methods rely on these being non-null.
     */
    ImageView ivAnimal, btnleft, btnright,btnPlaySound,ivHome;
    TextView tvNameOfAnimal;
    /**
     * 1-based page index kept within 1..10: Nexti increments only below 10 and Prapa decrements
     * only above 1.
     */
    int counter;
    /**
     * The clip player for the current page; soundsOfAnimals stops and releases it before creating
     * the next.
     */
    private MediaPlayer mediaPlayer;

    //Interstitial
    InterstitialAd mInterstitialAd;

    Typeface regularTypeface;

    @Override
    protected  void onCreate (Bundle savedInstanceState){
        super.onCreate (savedInstanceState);

        setContentView(R.layout.activity_profesionet);

        // Binding views must come before the listeners, labels and arrows are touched. The
        // interstitial is created here so that onPause can always query it.
        findViews();
        initializeAdmob();
        setupBannerAndInterstial();

        // Set before soundsOfAnimals runs, since an index of 0 selects no clip.
        counter = 1;

        // In non-English mode the first clip plays immediately. Otherwise no sound plays and the
        // first label becomes an English literal; later pages still use string resources.
        if (!Prefs.getBoolean(this,"isEnglish")) {
            soundsOfAnimals();
        }else {
            tvNameOfAnimal.setText("Policeman");
        }
        onClicks();
        onTouchs();
        // At counter 1 the left arrow is hidden and the right one shown.
        setupVisibilityOfButtons();
        setupFont();
    }
    private void initializeAdmob() {
        // The empty callback means nothing waits for initialization before the banner and
        // interstitial requests that follow.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        // Loaded from the app's asset fonts and applied only to the profession label.
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);

    }

    private void onTouchs() {

        // Each of these listeners scales its view up 5% on press and back to normal on release.
        // They return false so the event is not consumed and the click listeners from onClicks
        // still run.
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
                // Replays the current clip on a tap of the picture, only when the isEnglish flag
                // is off.
                if (!Prefs.getBoolean(ProfesionetActivity.this,"isEnglish")){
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
                // Closes this screen using the push-up animation pair rather than the default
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


        // After each close a new interstitial is requested, so one can be ready for the next
        // onPause.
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

        // The interstitial request adds the given string as a test device; the banner request does
        // not.
        AdRequest adRequest = new AdRequest.Builder().
                addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").
                build();

        mInterstitialAd.loadAd(adRequest);

    }
    public void Nexti() {

        // At page 10 a press does nothing, including no replay. Arrows update right after the
        // increment and before the redraw. Example: counter 9 becomes 10, the workman picture and
        // label are set and the right arrow is hidden.
        if (counter < 10 ) {
            counter++;
            setupVisibilityOfButtons();

            switch (counter) {
                case 1:
                    ivAnimal.setImageResource(R.mipmap.policeman);
                    tvNameOfAnimal.setText(R.string.polici);
                    break;
                case 2:
                    ivAnimal.setImageResource(R.mipmap.chef);
                    tvNameOfAnimal.setText(R.string.kuzhinieri);
                    break;
                case 3:
                    ivAnimal.setImageResource(R.mipmap.doctor);
                    tvNameOfAnimal.setText(R.string.doktori);
                    break;
                case 4:
                    ivAnimal.setImageResource(R.mipmap.farmer);
                    tvNameOfAnimal.setText(R.string.fermeri);
                    break;
                case 5:
                    ivAnimal.setImageResource(R.mipmap.firefighter);
                    tvNameOfAnimal.setText(R.string.zjarrefikesi);
                    break;
                case 6:
                    ivAnimal.setImageResource(R.mipmap.photographer);
                    tvNameOfAnimal.setText(R.string.fotografi);
                    break;
                case 7:
                    ivAnimal.setImageResource(R.mipmap.proffesor);
                    tvNameOfAnimal.setText(R.string.profesori);
                    break;
                case 8:
                    ivAnimal.setImageResource(R.mipmap.soldier);
                    tvNameOfAnimal.setText(R.string.ushtari);
                    break;
                case 9:
                    ivAnimal.setImageResource(R.mipmap.stewardess);
                    tvNameOfAnimal.setText(R.string.stjuardesa);
                    break;
                case 10:
                    ivAnimal.setImageResource(R.mipmap.workman);
                    tvNameOfAnimal.setText(R.string.pnetori);
                    break;
            }
            // The new page's clip plays only when the isEnglish flag is off.
            if (!Prefs.getBoolean(this,"isEnglish")) {
                soundsOfAnimals();
            }
        }

    }

    private void setupVisibilityOfButtons() {
        // Page 1 shows only the right arrow, page 10 only the left, and any page between both;
        // counter 5, for example, shows both.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if (counter == 10){
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    public void Prapa() {

        // Only the decrement is conditional, so pressing back at page 1 still redraws that page,
        // refreshes the arrows and replays its clip.
        if (counter > 1) {
            counter--;
        }
        switch (counter) {
            case 1:
                ivAnimal.setImageResource(R.mipmap.policeman);
                tvNameOfAnimal.setText(R.string.polici);
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.chef);
                tvNameOfAnimal.setText(R.string.kuzhinieri);
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.doctor);
                tvNameOfAnimal.setText(R.string.doktori);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.farmer);
                tvNameOfAnimal.setText(R.string.fermeri);
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.firefighter);
                tvNameOfAnimal.setText(R.string.zjarrefikesi);
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.photographer);
                tvNameOfAnimal.setText(R.string.fotografi);
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.proffesor);
                tvNameOfAnimal.setText(R.string.profesori);
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.soldier);
                tvNameOfAnimal.setText(R.string.ushtari);
                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.stewardess);
                tvNameOfAnimal.setText(R.string.stjuardesa);
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.workman);
                tvNameOfAnimal.setText(R.string.pnetori);
                break;
        }

        setupVisibilityOfButtons();
        if (!Prefs.getBoolean(this,"isEnglish")) {
            soundsOfAnimals();
        }
    }

    public void soundsOfAnimals(){

        // Stopping and releasing the old player prevents clips from overlapping. Because onPause
        // releases the player but keeps the reference, stop() may throw here; the catch swallows
        // that and a new player is still created.
        if (mediaPlayer != null) { try { mediaPlayer.stop(); mediaPlayer.release(); } catch(Exception e) { e.getMessage();} }

        // Counter 1..10 picks the clip in the same order as the pictures, and the chosen player
        // starts straight away.
        switch (counter) {

            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.polici_audio);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.kuzhinieri_audio);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.doktori_audio);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.fermeri_audio);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.zjarrefikesi_audio);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.fotografi_audio);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.profesori_audio);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.ushtari_audio);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this, R.raw.stjuardesa_audio);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(this, R.raw.punetori_audio);
                break;

        }
        mediaPlayer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Whenever the activity pauses, including via the home icon or back, a fully loaded
        // interstitial is shown.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then applies the same push-up transition as the home
        // icon.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in,R.anim.push_up_out);
    }

}
