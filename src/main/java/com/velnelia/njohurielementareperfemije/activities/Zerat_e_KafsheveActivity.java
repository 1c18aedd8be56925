/*
 * Runs a picture book of 19 animals in which a 1-based counter picks the picture, name label and
 * sound shown, and the left and right arrows step it down or up within 1 to 19. Nexti and Prapa
 * each move the counter, redraw the picture and label from matching switch tables, reset arrow
 * visibility through setupVisibilityOfButtons and then call soundsOfAnimals, which swaps the
 * single shared MediaPlayer for one built from the new animal's clip. onCreate wires views, ads,
 * listeners and font, starting at animal 1 with its sound. A banner loads at start, and an
 * interstitial is reloaded after each close and shown when the screen pauses, which also releases
 * the player.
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

public class Zerat_e_KafsheveActivity extends Activity {
    ImageView ivAnimal;
    ImageView btnleft, btnright, btnPlaySound,ivHome;
    TextView tvNameOfAnimal;
    /**
     * 1-based index of the animal on screen; Nexti and Prapa keep it within 1..19, the range every
     * switch in this class covers.
     */
    int counter;
    /**
     * Created once in setupBannerAndInterstial and read in onPause, so that setup has to run in
     * onCreate before the activity can pause.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Assigned in setupFont, the last step of onCreate.
     */
    Typeface regularTypeface;

    /**
     * The one player in use; soundsOfAnimals stops and releases the previous instance before
     * assigning a new one, so a new clip replaces the old instead of overlapping it.
     */
    private MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zerat_e__kafsheve);
        // Views are looked up first because every later step in onCreate reads these fields.
        findViews();
        initializeAdmob();
        // Builds mInterstitialAd, which onPause dereferences without a null check.
        setupBannerAndInterstial();
        // The counter must be set before the first sound: its default 0 matches no case in
        // soundsOfAnimals, which would leave mediaPlayer null when start is called.
        counter=1;
        soundsOfAnimals();
        // With the English preference on, only this first label is replaced by a literal; labels
        // set later by Nexti and Prapa come from string resources.
        if (Prefs.getBoolean(Zerat_e_KafsheveActivity.this,"isEnglish"))
            tvNameOfAnimal.setText("Bear");
        onClicks();
        onTouchs();
        // At counter 1 this hides the left arrow and shows the right one.
        setupVisibilityOfButtons();
        setupFont();
    }

    /**
     * Starts the Mobile Ads SDK; the completion callback is empty, so nothing waits on it and the
     * ad requests below are sent right away.
     */
    private void initializeAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    private void setupFont() {
        // Loads the label font from the app's assets folder; only the animal name label is given
        // this typeface.
        regularTypeface=Typeface.createFromAsset(getAssets(),"fonts/chalkboard_se_regular.ttf");
        tvNameOfAnimal.setTypeface(regularTypeface);
    }

    /**
     * Gives the arrows, the picture and the home button a press-grow effect: ACTION_DOWN scales
     * the view to 1.05 on both axes and ACTION_UP restores 1.
     */
    private void onTouchs() {
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                }
                else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    btnleft.setScaleX(1);
                    btnleft.setScaleY(1);
                }
                // Returning false leaves the event unconsumed, so the click listener set in
                // onClicks still fires after the scale change.
                return false;
            }
        });
        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                }
                else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    ivAnimal.setScaleX(1);
                    ivAnimal.setScaleY(1);
                }
                return false;
            }
        });
        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                }
                else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    btnright.setScaleX(1);
                    btnright.setScaleY(1);
                }
                return false;
            }
        });
        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                }
                else if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    ivHome.setScaleX(1);
                    ivHome.setScaleY(1);
                }
                return false;
            }
        });
    }



    /**
     * The left and right arrows delegate to Prapa and Nexti, and the home button closes the
     * screen.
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
                // Tapping the picture replays the current clip, but only while the English
                // preference is off.
                if (!Prefs.getBoolean(Zerat_e_KafsheveActivity.this,"isEnglish"))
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
                // Closes this screen and plays the slide-up transition pair, the same one
                // onBackPressed uses.
                finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });
    }

    /**
     * Loads the banner with a plain request and prepares the interstitial; the listener requests a
     * fresh interstitial after each close, so one can be ready for the next onPause.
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

        // This first load is needed because onAdClosed only fires after an ad has been shown, so
        // without it no interstitial would ever load.
        requestNewInterstitial();
    }

    /**
     * Binds layout views to fields; ivPrevious becomes the left arrow and ivNext the right.
     */
    private void findViews() {
        ivAnimal =  findViewById(R.id.ivAnimal);
        btnleft =  findViewById(R.id.ivPrevious);
        btnright =  findViewById(R.id.ivNext);
        btnPlaySound =  findViewById(R.id.ivPause);
        tvNameOfAnimal =  findViewById(R.id.tvNameOfAnimal);
        ivHome=findViewById(R.id.ivHome);
    }

    /**
     * Each call builds a new request carrying a test-device entry and loads it into the same
     * InterstitialAd instance.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Advances one animal. At 19 the guard skips everything, sound included; otherwise, for
     * example from 18, counter becomes 19, the right arrow is hidden, the zebra picture and label
     * are set and the zebra clip plays.
     */
    public void Nexti() {


        if (counter<19){
            counter++;
        // Visibility is updated after the increment so it reflects the new position.
        setupVisibilityOfButtons();

        // Each case pairs a mipmap picture with a string label; the order has to match Prapa and
        // soundsOfAnimals, since all three switches key on the same counter value.
        switch (counter){
            case 1:
                ivAnimal.setImageResource(R.mipmap.animal_bear);
                tvNameOfAnimal.setText(R.string.ariu);
                break;

            case 2:
                ivAnimal.setImageResource(R.mipmap.animal_cat);
                tvNameOfAnimal.setText(R.string.macja);
                break;

            case 3:
                ivAnimal.setImageResource(R.mipmap.animal_chicken);
                tvNameOfAnimal.setText(R.string.pula);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.animal_cow);
                tvNameOfAnimal.setText(R.string.lopa);

                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.animal_dog);
                tvNameOfAnimal.setText(R.string.qeni);

                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.animal_elephant);
                tvNameOfAnimal.setText(R.string.elefanti);

                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.animal_fox);
                tvNameOfAnimal.setText(R.string.dhelpra);

                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.animal_frog);
                tvNameOfAnimal.setText(R.string.bretkosa);

                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.animal_giraffe);
                tvNameOfAnimal.setText(R.string.gjirafa);
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.animal_goat);
                tvNameOfAnimal.setText(R.string.dhia);

                break;
            case 11:
                ivAnimal.setImageResource(R.mipmap.animal_horse);
                tvNameOfAnimal.setText(R.string.kali);

                break;
            case 12:
                ivAnimal.setImageResource(R.mipmap.animal_jaguar);
                tvNameOfAnimal.setText(R.string.jaguari);
                break;
            case 13:
                ivAnimal.setImageResource(R.mipmap.animal_lion);
                tvNameOfAnimal.setText(R.string.luani);

                break;
            case 14:
                ivAnimal.setImageResource(R.mipmap.animal_monkey);
                tvNameOfAnimal.setText(R.string.majmuni);

                break;
            case 15:
                ivAnimal.setImageResource(R.mipmap.animal_panda);
                tvNameOfAnimal.setText(R.string.panda);

                break;
            case 16:
                ivAnimal.setImageResource(R.mipmap.animal_penguin);
                tvNameOfAnimal.setText(R.string.pinguini);

                break;
            case 17:
                ivAnimal.setImageResource(R.mipmap.animal_tiger);
                tvNameOfAnimal.setText(R.string.tigri);

                break;
            case 18:
                ivAnimal.setImageResource(R.mipmap.animal_turtle);
                tvNameOfAnimal.setText(R.string.breshka);

                break;
            case 19:
                ivAnimal.setImageResource(R.mipmap.animal_zebra);
                tvNameOfAnimal.setText(R.string.zebra);

                break;

        }
        // The sound follows the redraw, so the clip always matches the animal now on screen.
        soundsOfAnimals();
        }

    }

    /**
     * Chooses arrow visibility from counter: 1 or below hides left, 19 hides right, anything
     * between shows both. INVISIBLE keeps the layout space, so the remaining arrow does not shift.
     */
    private void setupVisibilityOfButtons() {
        if(counter<=1){
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if(counter==19){
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps back one animal. Unlike Nexti, the redraw and sound run even at the lower bound: at
     * counter 1 the value stays 1, the bear is redrawn and its clip restarts.
     */
    public void Prapa() {

        if (counter>1){
            counter--;
        }
        switch (counter){
            case 1:
                ivAnimal.setImageResource(R.mipmap.animal_bear);
                tvNameOfAnimal.setText(R.string.ariu);
                break;

            case 2:
                ivAnimal.setImageResource(R.mipmap.animal_cat);
                tvNameOfAnimal.setText(R.string.macja);
                break;

            case 3:
                ivAnimal.setImageResource(R.mipmap.animal_chicken);
                tvNameOfAnimal.setText(R.string.pula);
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.animal_cow);
                tvNameOfAnimal.setText(R.string.lopa);

                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.animal_dog);
                tvNameOfAnimal.setText(R.string.qeni);

                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.animal_elephant);
                tvNameOfAnimal.setText(R.string.elefanti);

                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.animal_fox);
                tvNameOfAnimal.setText(R.string.dhelpra);

                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.animal_frog);
                tvNameOfAnimal.setText(R.string.bretkosa);

                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.animal_giraffe);
                tvNameOfAnimal.setText(R.string.gjirafa);
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.animal_goat);
                tvNameOfAnimal.setText(R.string.dhia);

                break;
            case 11:
                ivAnimal.setImageResource(R.mipmap.animal_horse);
                tvNameOfAnimal.setText(R.string.kali);

                break;
            case 12:
                ivAnimal.setImageResource(R.mipmap.animal_jaguar);
                tvNameOfAnimal.setText(R.string.jaguari);
                break;
            case 13:
                ivAnimal.setImageResource(R.mipmap.animal_lion);
                tvNameOfAnimal.setText(R.string.luani);

                break;
            case 14:
                ivAnimal.setImageResource(R.mipmap.animal_monkey);
                tvNameOfAnimal.setText(R.string.majmuni);

                break;
            case 15:
                ivAnimal.setImageResource(R.mipmap.animal_panda);
                tvNameOfAnimal.setText(R.string.panda);

                break;
            case 16:
                ivAnimal.setImageResource(R.mipmap.animal_penguin);
                tvNameOfAnimal.setText(R.string.pinguini);

                break;
            case 17:
                ivAnimal.setImageResource(R.mipmap.animal_tiger);
                tvNameOfAnimal.setText(R.string.tigri);

                break;
            case 18:
                ivAnimal.setImageResource(R.mipmap.animal_turtle);
                tvNameOfAnimal.setText(R.string.breshka);

                break;
            case 19:
                ivAnimal.setImageResource(R.mipmap.animal_zebra);
                tvNameOfAnimal.setText(R.string.zebra);

                break;
        }
        // Visibility is refreshed after the decrement, so going from 2 to 1 hides the left arrow
        // and going from 19 to 18 shows the right one again.
        setupVisibilityOfButtons();
        soundsOfAnimals();
    }
    /**
     * Replaces the current clip with the one for counter and starts it; Nexti, Prapa, the picture
     * tap and onCreate all route through here.
     */
    public void soundsOfAnimals() {
        // The null check covers the first call from onCreate; the try/catch absorbs any exception
        // from stop or release so the new player is still created.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow the
        // switch directly.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.bear);
                break;

            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.cat);
                break;

            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.chicken);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.cow);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.dog);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.elephant);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.fox);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.frog);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this, R.raw.giraffe);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(this, R.raw.goat);
                break;

            case 11:
                mediaPlayer = MediaPlayer.create(this, R.raw.horse);
                break;
            case 12:
                mediaPlayer = MediaPlayer.create(this, R.raw.jaguar);
                break;
            case 13:
                mediaPlayer = MediaPlayer.create(this, R.raw.lion);
                break;
            case 14:
                mediaPlayer = MediaPlayer.create(this, R.raw.monkey);
                break;
            case 15:
                mediaPlayer = MediaPlayer.create(this, R.raw.panda);
                break;
            case 16:
                mediaPlayer = MediaPlayer.create(this, R.raw.penguin);
                break;
            case 17:
                mediaPlayer = MediaPlayer.create(this, R.raw.tiger);
                break;
            case 18:
                mediaPlayer = MediaPlayer.create(this, R.raw.turtle);
                break;
            case 19:
                mediaPlayer = MediaPlayer.create(this, R.raw.zebra);
                break;
        }
        mediaPlayer.start();

    }



    @Override
    protected void onPause() {
        super.onPause();

        // isLoaded guards show, so a pause before the first load completes shows nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        // The reference is released but kept, so the next soundsOfAnimals call reaches stop on it
        // inside its try block.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Leaves the screen with the same slide-up transition as the home button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
