/*
 * Shows an alphabet picture book one entry at a time. The integer counter selects the entry, and
 * Nexti and Prapa step it and redraw the image view and caption from switch tables. The boolean
 * preference "isEnglish" picks one of two tables: a 26-entry English table shown without sound, or
 * a 36-entry default table whose entries also play a matching raw audio clip through
 * soundsOfAnimals. The arrow views call the step methods, tapping the picture replays the clip,
 * and the visibility helpers hide the arrow at each end of the range. A banner ad and a reloading
 * interstitial are set up alongside, and the interstitial is shown when the screen pauses.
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

/**
 * Extends the plain framework Activity, so apart from onCreate the only lifecycle hooks customised
 * here are onPause, which shows the interstitial and releases audio, and onBackPressed, which adds
 * the exit animation.
 */
public class AlfabetiActivity extends Activity {

    //for fonts
    Typeface regularTypeface;

    //Admob
    InterstitialAd mInterstitialAd;

    //Views Alfabeti
    ImageView ivAnimal, btnleft, btnright, btnPlaySound, ivHome;
    /**
     * Caption for the current entry, drawn as letter, dash and word. In English mode onCreate sets
     * the first caption; after that every caption comes from the switch tables in Nexti or Prapa.
     */
    TextView tvName;

    //Media player
    private MediaPlayer mediaPlayer;

    //Counter
    int counter;

    /**
     * Sets up the screen in a fixed order. Views are bound first, then ads, then the counter,
     * listeners and font, and finally the first entry is shown for the chosen language. Every
     * later step reads fields that earlier steps fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before findViews runs, because findViewById searches the
        // content view set here.
        setContentView(R.layout.activity_alfabeti);

        // Must run before onClicks, onTouchs, setupFont and the first-entry code. Each of those
        // dereferences the view fields, which are still null until findViews assigns them.
        findViews();
        // Initialisation is started but not awaited; the completion callback is empty, and the ad
        // loads in the next call are issued right away.
        initializeAdmob();
        setupBannerAndInterstial();
        // Both tables are keyed from 1, so 1 is the first entry in either language. It must be set
        // before soundsOfAnimals runs below, because that method picks its clip from counter. The
        // field's default of 0 matches no case in any switch.
        counter = 1;
        onClicks();
        // Touch listeners only scale the views; they return false so the click listeners attached
        // just above still receive the taps.
        onTouchs();
        // Runs after findViews because it applies the loaded typeface to tvName.
        setupFont();

        // The preference is read once here, and again on every click, so each handler follows the
        // value stored at that moment. In English mode the first entry is drawn directly and no
        // clip plays. In the default mode soundsOfAnimals plays clip 1, and the image and caption
        // are left as the layout defines them.
        if(Prefs.getBoolean(this,"isEnglish")) {
            ivAnimal.setImageResource(R.mipmap.airplane);
            tvName.setText("A-Airplane");
            // With counter at 1 this hides the left arrow and shows the right one, so the first
            // press can only move forward.
            setupVisibilityOfButtonsEnglish();
        }else{
            soundsOfAnimals();
            setupVisibilityOfButtons();
        }
    }

    /**
     * Starts the mobile ads SDK for this context. The listener does nothing, so no code here
     * depends on initialisation finishing.
     */
    private void initializeAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
    }

    /**
     * Loads the typeface from the app's assets folder at the given relative path and applies it
     * only to the caption; the other views keep their default styling.
     */
    private void setupFont() {
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/chalkboard_se_regular.ttf");
        tvName.setTypeface(regularTypeface);
    }

    /**
     * Gives four views the same press effect: on ACTION_DOWN the view grows to 105 percent, and on
     * ACTION_UP it returns to 100 percent. Other actions, such as ACTION_MOVE, leave the scale as
     * it is.
     */
    private void onTouchs() {

        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    btnleft.setScaleX(1f);
                    btnleft.setScaleY(1f);

                }
                // Returning false leaves the event unconsumed, so the view's click listener still
                // fires on release. Returning true here would swallow the gesture and the arrow
                // would stop navigating.
                return false;
            }
        });

        // The picture gets the same press feedback as the buttons, since it is also tappable and
        // replays the clip in the default mode.
        ivAnimal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    ivAnimal.setScaleX(1.05f);
                    ivAnimal.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    ivAnimal.setScaleX(1f);
                    ivAnimal.setScaleY(1f);

                }
                return false;
            }
        });

        btnright.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    btnright.setScaleX(1f);
                    btnright.setScaleY(1f);

                }
                return false;
            }
        });

        ivHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    ivHome.setScaleX(1.05f);
                    ivHome.setScaleY(1.05f);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    ivHome.setScaleX(1f);
                    ivHome.setScaleY(1f);

                }
                return false;
            }
        });

    }

    /**
     * Wires the four tappable views. The arrows step the counter through Prapa and Nexti, the
     * picture replays audio, and the home icon closes the screen.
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
                // In English mode a tap on the picture does nothing, matching the English table,
                // which has no clips. Otherwise soundsOfAnimals restarts the clip for the current
                // counter.
                if(Prefs.getBoolean(AlfabetiActivity.this,"isEnglish")) {
                    return;
                }else{
                    soundsOfAnimals();
                }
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
            public void onClick(View v) {
                // finish is called first and the transition override right after it, so the
                // push-up animation replaces the default exit animation for this close.
                finish();
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });

    }

    /**
     * Loads a banner into the layout's adView and creates the single interstitial instance that
     * requestNewInterstitial and onPause share.
     */
    private void setupBannerAndInterstial() {
        //Banner Admob
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstial Admob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // After the user closes the interstitial, a fresh one is requested at once, so a later
        // onPause can find one loaded again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        // First load of the interstitial. onPause shows it only once isLoaded reports true, so a
        // pause before loading completes shows nothing.
        requestNewInterstitial();
    }

    /**
     * Binds the view fields to layout ids. The ids differ from the field names: btnleft is
     * ivPrevious, btnright is ivNext, btnPlaySound is ivPause, and tvName is tvNameOfAnimal.
     */
    private void findViews() {
        ivAnimal = findViewById(R.id.ivAnimal);
        btnleft = findViewById(R.id.ivPrevious);
        btnright = findViewById(R.id.ivNext);
        btnPlaySound = findViewById(R.id.ivPause);
        tvName = findViewById(R.id.tvNameOfAnimal);
        ivHome = findViewById(R.id.ivHome);
    }

    /**
     * Each call builds a new request and starts a new load on the same interstitial instance held
     * in mInterstitialAd.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Moves one entry forward. The counter is raised first, then the arrows are updated from the
     * new value, then the switch draws the entry. In the default mode the matching clip plays
     * afterwards. Example in English mode: counter 25 becomes 26, the right arrow is hidden and
     * the zebra with "Z-Zebra" is shown. At 26, or 36 in the default mode, the guard stops any
     * change.
     */
    public void Nexti(){

        if(Prefs.getBoolean(this,"isEnglish")) {
            // Upper bound of the English table. Raising counter past 26 would fall to the default
            // case and leave the previous entry on screen.
            if (counter < 26) {
                counter = counter + 1;

                // Visibility is computed from the counter after the increment, so reaching 26
                // hides the right arrow in the same tap.
                setupVisibilityOfButtonsEnglish();

                // Each case sets the picture and caption together, so the image and label always
                // refer to the same counter value.
                switch (counter) {
                    case 1:
                        ivAnimal.setImageResource(R.mipmap.airplane);
                        tvName.setText("A-Airplane");
                        break;
                    case 2:
                        ivAnimal.setImageResource(R.mipmap.bear);
                        tvName.setText("B-Bear");
                        break;
                    case 3:
                        ivAnimal.setImageResource(R.mipmap.cake);
                        tvName.setText("C-Cake");
                        break;
                    case 4:
                        ivAnimal.setImageResource(R.mipmap.dog);
                        tvName.setText("D-Dog");
                        break;
                    case 5:
                        ivAnimal.setImageResource(R.mipmap.elephant);
                        tvName.setText("E-Elephant");
                        break;
                    case 6:
                        ivAnimal.setImageResource(R.mipmap.fox);
                        tvName.setText("F-Fox");
                        break;
                    case 7:
                        ivAnimal.setImageResource(R.mipmap.glases);
                        tvName.setText("G-Glasses");
                        break;
                    case 8:
                        ivAnimal.setImageResource(R.mipmap.horse);
                        tvName.setText("H-Horse");
                        break;
                    case 9:
                        ivAnimal.setImageResource(R.mipmap.ice_cream);
                        tvName.setText("I-Ice Cream");
                        break;
                    case 10:
                        ivAnimal.setImageResource(R.mipmap.jacket);
                        tvName.setText("J-Jacket");
                        break;
                    case 11:
                        ivAnimal.setImageResource(R.mipmap.kiwi_fruit);
                        tvName.setText("Kiwi");
                        break;
                    case 12:
                        ivAnimal.setImageResource(R.mipmap.lion);
                        tvName.setText("L-Lion");
                        break;
                    case 13:
                        ivAnimal.setImageResource(R.mipmap.monkey);
                        tvName.setText("M-Monkey");
                        break;
                    case 14:
                        ivAnimal.setImageResource(R.mipmap.number_nine);
                        tvName.setText("Nine");
                        break;
                    case 15:
                        ivAnimal.setImageResource(R.mipmap.orange_fruit);
                        tvName.setText("O-Orange");
                        break;
                    case 16:
                        ivAnimal.setImageResource(R.mipmap.animal_panda);
                        tvName.setText("P-Panda");
                        break;
                    case 17:
                        ivAnimal.setImageResource(R.mipmap.question);
                        tvName.setText("Q-Question");
                        break;
                    case 18:
                        ivAnimal.setImageResource(R.mipmap.rabbit);
                        tvName.setText("R-Rabbit");
                        break;
                    case 19:
                        ivAnimal.setImageResource(R.mipmap.star);
                        tvName.setText("S-Star");
                        break;
                    case 20:
                        ivAnimal.setImageResource(R.mipmap.tiger);
                        tvName.setText("T-Tiger");
                        break;
                    case 21:
                        ivAnimal.setImageResource(R.mipmap.umbrella);
                        tvName.setText("U-Umbrella");
                        break;
                    case 22:
                        ivAnimal.setImageResource(R.mipmap.violine);
                        tvName.setText("V-Violine");
                        break;
                    case 23:
                        ivAnimal.setImageResource(R.mipmap.wolf);
                        tvName.setText("W-Wolf");
                        break;
                    case 24:
                        // Entry 24 reuses the fox picture from entry 6, with a caption spelled so
                        // that it contains an X.
                        ivAnimal.setImageResource(R.mipmap.fox);
                        tvName.setText("X-foX");
                        break;
                    case 25:
                        ivAnimal.setImageResource(R.mipmap.yellow_color);
                        tvName.setText("Y-Yellow");
                        break;
                    case 26:
                        ivAnimal.setImageResource(R.mipmap.zebra);
                        tvName.setText("Z-Zebra");
                        break;
                    default:
                        break;

                }
            }
        }else{
            // Upper bound of the default table. Its 36 entries line up with the 36 clip cases in
            // soundsOfAnimals, so every reachable counter here has a clip.
            if (counter < 36) {
                counter = counter + 1;

                // Uses the 36-entry visibility helper; the English helper would hide the right
                // arrow at 26 and stop navigation early.
                setupVisibilityOfButtons();

                switch (counter) {
                    // The first six captions come from string resources and the rest are literals.
                    // Both forms call setText on the same view, so the result on screen is the
                    // same.
                    case 1:
                        ivAnimal.setImageResource(R.mipmap.bear);
                        tvName.setText(R.string.a_ariu);
                        break;
                    case 2:
                        ivAnimal.setImageResource(R.mipmap.turtle);
                        tvName.setText(R.string.b_breshka);
                        break;
                    case 3:
                        ivAnimal.setImageResource(R.mipmap.goat);
                        tvName.setText(R.string.c_cjapi);
                        break;
                    case 4:
                        ivAnimal.setImageResource(R.mipmap.umbrella);
                        tvName.setText(R.string.c_cadra);
                        break;
                    case 5:
                        ivAnimal.setImageResource(R.mipmap.sheep);
                        tvName.setText(R.string.d_delja);
                        break;
                    case 6:
                        ivAnimal.setImageResource(R.mipmap.fox);
                        tvName.setText(R.string.dh_dhelpra);
                        break;
                    case 7:
                        ivAnimal.setImageResource(R.mipmap.elephant);
                        tvName.setText("E-Elefanti");
                        break;
                    case 8:
                        ivAnimal.setImageResource(R.mipmap.cake);
                        tvName.setText("Ë-Ëmbëlsira");
                        break;
                    case 9:
                        ivAnimal.setImageResource(R.mipmap.butterfly);
                        tvName.setText("F-Flutura");
                        break;
                    case 10:
                        ivAnimal.setImageResource(R.mipmap.donkey);
                        tvName.setText("G-Gomari");
                        break;
                    case 11:
                        ivAnimal.setImageResource(R.mipmap.snake);
                        tvName.setText("Gj-Gjarpri");
                        break;
                    case 12:
                        ivAnimal.setImageResource(R.mipmap.owl);
                        tvName.setText("H-Huti");
                        break;
                    case 13:
                        ivAnimal.setImageResource(R.mipmap.hedgehog);
                        tvName.setText("I-Iriqi");
                        break;
                    case 14:
                        ivAnimal.setImageResource(R.mipmap.pillow);
                        tvName.setText("J-Jastëku");
                        break;
                    case 15:
                        ivAnimal.setImageResource(R.mipmap.horse);
                        tvName.setText("K-Kali");
                        break;
                    case 16:
                        ivAnimal.setImageResource(R.mipmap.cow);
                        tvName.setText("L-Lopa");
                        break;
                    case 17:
                        ivAnimal.setImageResource(R.mipmap.lamp);
                        tvName.setText("Ll-Llampa");
                        break;
                    case 18:
                        ivAnimal.setImageResource(R.mipmap.monkey);
                        tvName.setText("M-Majmuni");
                        break;
                    case 19:
                        ivAnimal.setImageResource(R.mipmap.submarine);
                        tvName.setText("N-Nëndetësja");
                        break;
                    case 20:
                        ivAnimal.setImageResource(R.mipmap.human);
                        tvName.setText("Nj-Njeriu");
                        break;
                    case 21:
                        ivAnimal.setImageResource(R.mipmap.octopus);
                        tvName.setText("O-Oktapodi");
                        break;
                    case 22:
                        ivAnimal.setImageResource(R.mipmap.fish);
                        tvName.setText("P-Peshku");
                        break;
                    case 23:
                        ivAnimal.setImageResource(R.mipmap.dog);
                        tvName.setText("Q-Qeni");
                        break;
                    case 24:
                        ivAnimal.setImageResource(R.mipmap.duck);
                        tvName.setText("R-Rosa");
                        break;
                    case 25:
                        ivAnimal.setImageResource(R.mipmap.wheel);
                        tvName.setText("Rr-Rrota");
                        break;
                    case 26:
                        ivAnimal.setImageResource(R.mipmap.glases);
                        tvName.setText("S-Syzet");
                        break;
                    case 27:
                        ivAnimal.setImageResource(R.mipmap.house);
                        tvName.setText("Sh-Shtëpia");
                        break;
                    case 28:
                        ivAnimal.setImageResource(R.mipmap.train);
                        tvName.setText("T-Treni");
                        break;
                    case 29:
                        ivAnimal.setImageResource(R.mipmap.treasure);
                        tvName.setText("Th-Thesari");
                        break;
                    case 30:
                        ivAnimal.setImageResource(R.mipmap.wolf);
                        tvName.setText("U-Ujku");
                        break;
                    case 31:
                        ivAnimal.setImageResource(R.mipmap.violine);
                        tvName.setText("V-Violina");
                        break;
                    case 32:
                        ivAnimal.setImageResource(R.mipmap.miners);
                        tvName.setText("X-Xehëtari");
                        break;
                    case 33:
                        ivAnimal.setImageResource(R.mipmap.jacket);
                        tvName.setText("Xh-Xhaketa");
                        break;
                    case 34:
                        ivAnimal.setImageResource(R.mipmap.star);
                        tvName.setText("Y-Ylli");
                        break;
                    case 35:
                        ivAnimal.setImageResource(R.mipmap.zebra);
                        tvName.setText("Z-Zebra");
                        break;
                    case 36:
                        ivAnimal.setImageResource(R.mipmap.diver);
                        tvName.setText("Zh-Zhytësi");
                        break;
                    default:
                        break;
                }
                // Plays only after the switch, so the clip chosen from counter matches the entry
                // just drawn.
                soundsOfAnimals();
            }
        }
    }

    /**
     * Arrow visibility for the 36-entry table: at 1 or below only the right arrow shows, at 36
     * only the left one shows, and in between both show. INVISIBLE, unlike GONE, keeps each
     * arrow's space in the layout, so the picture does not shift when an arrow hides.
     */
    private void setupVisibilityOfButtons() {
        if(counter<=1){
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if(counter==36){
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }else{
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as setupVisibilityOfButtons but with 26 as the last entry. For example, counter 26
     * hides the right arrow, and counter 2 shows both arrows.
     */
    private void setupVisibilityOfButtonsEnglish() {
        if(counter<=1){
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        }else if(counter==26){
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }else{
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves one entry back. The two modes are structured differently. In English mode the
     * decrement, arrow update and redraw happen only when counter is above 1, and no sound plays.
     * In the default mode the decrement is guarded, but the redraw, arrow update and clip run on
     * every call.
     */
    public void Prapa(){


        if(Prefs.getBoolean(this,"isEnglish")) {
            // At counter 1 the English branch changes nothing, so the first entry stays as drawn.
            if (counter > 1) {
                counter = counter - 1;

                // Called after the decrement, so stepping from 26 to 25 makes the right arrow
                // visible again.
                setupVisibilityOfButtonsEnglish();

                switch (counter) {
                    case 1:
                        ivAnimal.setImageResource(R.mipmap.airplane);
                        tvName.setText("A-Airplane");
                        break;
                    case 2:
                        ivAnimal.setImageResource(R.mipmap.bear);
                        tvName.setText("B-Bear");
                        break;
                    case 3:
                        ivAnimal.setImageResource(R.mipmap.cake);
                        tvName.setText("C-Cake");
                        break;
                    case 4:
                        ivAnimal.setImageResource(R.mipmap.dog);
                        tvName.setText("D-Dog");
                        break;
                    case 5:
                        ivAnimal.setImageResource(R.mipmap.elephant);
                        tvName.setText("E-Elephant");
                        break;
                    case 6:
                        ivAnimal.setImageResource(R.mipmap.fox);
                        tvName.setText("F-Fox");
                        break;
                    case 7:
                        ivAnimal.setImageResource(R.mipmap.glases);
                        tvName.setText("G-Glasses");
                        break;
                    case 8:
                        ivAnimal.setImageResource(R.mipmap.horse);
                        tvName.setText("H-Horse");
                        break;
                    case 9:
                        ivAnimal.setImageResource(R.mipmap.ice_cream);
                        tvName.setText("I-Ice Cream");
                        break;
                    case 10:
                        ivAnimal.setImageResource(R.mipmap.jacket);
                        tvName.setText("J-Jacket");
                        break;
                    case 11:
                        ivAnimal.setImageResource(R.mipmap.kiwi_fruit);
                        tvName.setText("Kiwi");
                        break;
                    case 12:
                        ivAnimal.setImageResource(R.mipmap.lion);
                        tvName.setText("L-Lion");
                        break;
                    case 13:
                        ivAnimal.setImageResource(R.mipmap.monkey);
                        tvName.setText("M-Monkey");
                        break;
                    case 14:
                        ivAnimal.setImageResource(R.mipmap.number_nine);
                        tvName.setText("Nine");
                        break;
                    case 15:
                        ivAnimal.setImageResource(R.mipmap.orange_fruit);
                        tvName.setText("O-Orange");
                        break;
                    case 16:
                        ivAnimal.setImageResource(R.mipmap.animal_panda);
                        tvName.setText("P-Panda");
                        break;
                    case 17:
                        ivAnimal.setImageResource(R.mipmap.question);
                        tvName.setText("Q-Question");
                        break;
                    case 18:
                        ivAnimal.setImageResource(R.mipmap.rabbit);
                        tvName.setText("R-Rabbit");
                        break;
                    case 19:
                        ivAnimal.setImageResource(R.mipmap.star);
                        tvName.setText("S-Star");
                        break;
                    case 20:
                        ivAnimal.setImageResource(R.mipmap.tiger);
                        tvName.setText("T-Tiger");
                        break;
                    case 21:
                        ivAnimal.setImageResource(R.mipmap.umbrella);
                        tvName.setText("U-Umbrella");
                        break;
                    case 22:
                        ivAnimal.setImageResource(R.mipmap.violine);
                        tvName.setText("V-Violine");
                        break;
                    case 23:
                        ivAnimal.setImageResource(R.mipmap.wolf);
                        tvName.setText("W-Wolf");
                        break;
                    case 24:
                        ivAnimal.setImageResource(R.mipmap.fox);
                        tvName.setText("X-foX");
                        break;
                    case 25:
                        ivAnimal.setImageResource(R.mipmap.yellow_color);
                        tvName.setText("Y-Yellow");
                        break;
                    case 26:
                        ivAnimal.setImageResource(R.mipmap.zebra);
                        tvName.setText("Z-Zebra");
                        break;
                    default:
                        break;

                }
            }
        }else{
        // Only the decrement is guarded. The switch, visibility update and sound below always run,
        // so a call at counter 1 redraws the first entry and replays its clip.
        if(counter>1){
         counter = counter-1;
        }
        // This table writes all captions as literals, including the first six that Nexti takes
        // from string resources.
        switch (counter){
            case 1:
                ivAnimal.setImageResource(R.mipmap.bear);
                tvName.setText("A-Ariu");
                break;
            case 2:
                ivAnimal.setImageResource(R.mipmap.turtle);
                tvName.setText("B-Breshka");
                break;
            case 3:
                ivAnimal.setImageResource(R.mipmap.goat);
                tvName.setText("C-Cjapi");
                break;
            case 4:
                ivAnimal.setImageResource(R.mipmap.umbrella);
                tvName.setText("Ç-Çadra");
                break;
            case 5:
                ivAnimal.setImageResource(R.mipmap.sheep);
                tvName.setText("D-Delja");
                break;
            case 6:
                ivAnimal.setImageResource(R.mipmap.fox);
                tvName.setText("Dh-Dhelpra");
                break;
            case 7:
                ivAnimal.setImageResource(R.mipmap.elephant);
                tvName.setText("E-Elefanti");
                break;
            case 8:
                ivAnimal.setImageResource(R.mipmap.cake);
                tvName.setText("Ë-Ëmbëlsira");
                break;
            case 9:
                ivAnimal.setImageResource(R.mipmap.butterfly);
                tvName.setText("F-Flutura");
                break;
            case 10:
                ivAnimal.setImageResource(R.mipmap.donkey);
                tvName.setText("G-Gomari");
                break;
            case 11:
                ivAnimal.setImageResource(R.mipmap.snake);
                tvName.setText("Gj-Gjarpri");
                break;
            case 12:
                ivAnimal.setImageResource(R.mipmap.owl);
                tvName.setText("H-Huti");
                break;
            case 13:
                ivAnimal.setImageResource(R.mipmap.hedgehog);
                tvName.setText("I-Iriqi");
                break;
            case 14:
                ivAnimal.setImageResource(R.mipmap.pillow);
                tvName.setText("J-Jastëku");
                break;
            case 15:
                ivAnimal.setImageResource(R.mipmap.horse);
                tvName.setText("K-Kali");
                break;
            case 16:
                ivAnimal.setImageResource(R.mipmap.cow);
                tvName.setText("L-Lopa");
                break;
            case 17:
                ivAnimal.setImageResource(R.mipmap.lamp);
                tvName.setText("Ll-Llampa");
                break;
            case 18:
                ivAnimal.setImageResource(R.mipmap.monkey);
                tvName.setText("M-Majmuni");
                break;
            case 19:
                ivAnimal.setImageResource(R.mipmap.submarine);
                tvName.setText("N-Nëndetësja");
                break;
            case 20:
                ivAnimal.setImageResource(R.mipmap.human);
                tvName.setText("Nj-Njeriu");
                break;
            case 21:
                ivAnimal.setImageResource(R.mipmap.octopus);
                tvName.setText("O-Oktapodi");
                break;
            case 22:
                ivAnimal.setImageResource(R.mipmap.fish);
                tvName.setText("P-Peshku");
                break;
            case 23:
                ivAnimal.setImageResource(R.mipmap.dog);
                tvName.setText("Q-Qeni");
                break;
            case 24:
                ivAnimal.setImageResource(R.mipmap.duck);
                tvName.setText("R-Rosa");
                break;
            case 25:
                ivAnimal.setImageResource(R.mipmap.wheel);
                tvName.setText("Rr-Rrota");
                break;
            case 26:
                ivAnimal.setImageResource(R.mipmap.glases);
                tvName.setText("S-Syzet");
                break;
            case 27:
                ivAnimal.setImageResource(R.mipmap.house);
                tvName.setText("Sh-Shtëpia");
                break;
            case 28:
                ivAnimal.setImageResource(R.mipmap.train);
                tvName.setText("T-Treni");
                break;
            case 29:
                ivAnimal.setImageResource(R.mipmap.treasure);
                tvName.setText("Th-Thesari");
                break;
            case 30:
                ivAnimal.setImageResource(R.mipmap.wolf);
                tvName.setText("U-Ujku");
                break;
            case 31:
                ivAnimal.setImageResource(R.mipmap.violine);
                tvName.setText("V-Violina");
                break;
            case 32:
                ivAnimal.setImageResource(R.mipmap.miners);
                tvName.setText("X-Xehëtari");
                break;
            case 33:
                ivAnimal.setImageResource(R.mipmap.jacket);
                tvName.setText("Xh-Xhaketa");
                break;
            case 34:
                ivAnimal.setImageResource(R.mipmap.star);
                tvName.setText("Y-Ylli");
                break;
            case 35:
                ivAnimal.setImageResource(R.mipmap.zebra);
                tvName.setText("Z-Zebra");
                break;
            case 36:
                ivAnimal.setImageResource(R.mipmap.diver);
                tvName.setText("Zh-Zhytësi");
                break;
            default:
                break;
        }

        // Runs after the redraw and uses the 36-entry bounds; stepping from 36 to 35 shows the
        // right arrow again.
        setupVisibilityOfButtons();
        // Restarts audio for the entry now on screen; soundsOfAnimals first stops any clip that is
        // still playing.
        soundsOfAnimals();
        }
    }

    /**
     * Plays the clip for the current counter and keeps one player at a time. Any existing player
     * is stopped and released first, so clips never overlap and its native resources are freed
     * before the next is created. The cases cover only the default table's 1 to 36, and callers
     * invoke this only in that mode. MediaPlayer.create returns a player that is already prepared,
     * so start can follow without a prepare call.
     */
    public void soundsOfAnimals(){
        if(mediaPlayer!=null){
            // The stop and release calls are wrapped together, so an exception from stop also
            // skips release for that player.
            try{
                mediaPlayer.stop();
                mediaPlayer.release();
            }catch(Exception e){
                // The message is read and discarded, so any exception here is ignored and a new
                // player is still created below.
                e.getMessage();
            }
        }

            // Each case loads one raw resource. The clip for entry 4 is the one whose name begins
            // q_qadra; the mapping follows position, not the letter in the file name.
            switch (counter) {
                case 1:
                    mediaPlayer = MediaPlayer.create(this, R.raw.a_ariu_audio);
                    break;
                case 2:
                    mediaPlayer = MediaPlayer.create(this, R.raw.b_breshka_audio);
                    break;
                case 3:
                    mediaPlayer = MediaPlayer.create(this, R.raw.c_cjapi_audio);
                    break;
                case 4:
                    mediaPlayer = MediaPlayer.create(this, R.raw.q_qadra_audio);
                    break;
                case 5:
                    mediaPlayer = MediaPlayer.create(this, R.raw.d_delja_audio);
                    break;
                case 6:
                    mediaPlayer = MediaPlayer.create(this, R.raw.dh_dhelpra_audio);
                    break;
                case 7:
                    mediaPlayer = MediaPlayer.create(this, R.raw.e_elefanti_audio);
                    break;
                case 8:
                    mediaPlayer = MediaPlayer.create(this, R.raw.e_embelsira_audio);
                    break;
                case 9:
                    mediaPlayer = MediaPlayer.create(this, R.raw.f_flutura_audio);
                    break;
                case 10:
                    mediaPlayer = MediaPlayer.create(this, R.raw.g_gomari_audio);
                    break;
                case 11:
                    mediaPlayer = MediaPlayer.create(this, R.raw.gj_gjarpri_audio);
                    break;
                case 12:
                    mediaPlayer = MediaPlayer.create(this, R.raw.h_huti_audio);
                    break;
                case 13:
                    mediaPlayer = MediaPlayer.create(this, R.raw.i_iriqi_audio);
                    break;
                case 14:
                    mediaPlayer = MediaPlayer.create(this, R.raw.j_jasteku_audio);
                    break;
                case 15:
                    mediaPlayer = MediaPlayer.create(this, R.raw.k_kali_audio);
                    break;
                case 16:
                    mediaPlayer = MediaPlayer.create(this, R.raw.l_lopa_audio);
                    break;
                case 17:
                    mediaPlayer = MediaPlayer.create(this, R.raw.ll_llampa_audio);
                    break;
                case 18:
                    mediaPlayer = MediaPlayer.create(this, R.raw.m_majmuni_audio);
                    break;
                case 19:
                    mediaPlayer = MediaPlayer.create(this, R.raw.n_nendetesja_audio);
                    break;
                case 20:
                    mediaPlayer = MediaPlayer.create(this, R.raw.nj_njeriu_audio);
                    break;
                case 21:
                    mediaPlayer = MediaPlayer.create(this, R.raw.o_oktapodi_audio);
                    break;
                case 22:
                    mediaPlayer = MediaPlayer.create(this, R.raw.p_peshku_audio);
                    break;
                case 23:
                    mediaPlayer = MediaPlayer.create(this, R.raw.q_qeni_audio);
                    break;
                case 24:
                    mediaPlayer = MediaPlayer.create(this, R.raw.r_rosa_audio);
                    break;
                case 25:
                    mediaPlayer = MediaPlayer.create(this, R.raw.rr_rrota_audio);
                    break;
                case 26:
                    mediaPlayer = MediaPlayer.create(this, R.raw.s_syzet_audio);
                    break;
                case 27:
                    mediaPlayer = MediaPlayer.create(this, R.raw.sh_shtepia_audio);
                    break;
                case 28:
                    mediaPlayer = MediaPlayer.create(this, R.raw.t_treni_audio);
                    break;
                case 29:
                    mediaPlayer = MediaPlayer.create(this, R.raw.th_thesari_audio);
                    break;
                case 30:
                    mediaPlayer = MediaPlayer.create(this, R.raw.u_ujku_audio);
                    break;
                case 31:
                    mediaPlayer = MediaPlayer.create(this, R.raw.v_violina_audio);
                    break;
                case 32:
                    mediaPlayer = MediaPlayer.create(this, R.raw.x_xehetari_audio);
                    break;
                case 33:
                    mediaPlayer = MediaPlayer.create(this, R.raw.xh_xhaketa_audio);
                    break;
                case 34:
                    mediaPlayer = MediaPlayer.create(this, R.raw.y_ylli_audio);
                    break;
                case 35:
                    mediaPlayer = MediaPlayer.create(this, R.raw.z_zebra_audio);
                    break;
                case 36:
                    mediaPlayer = MediaPlayer.create(this, R.raw.zh_zhytesi_audio);
                    break;
                default:
                    break;
            }
        // Starts playback at once. The new player replaces the old one in the shared field, which
        // the next call or onPause releases.
        mediaPlayer.start();
    }

    /**
     * Runs whenever the screen leaves the foreground, including after the home icon or the back
     * key calls finish. On each pause a loaded interstitial is shown and the current player is
     * released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Shows the ad only if loading has finished. Otherwise the pause continues without an ad,
        // and the load keeps running.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        if(mediaPlayer!=null){
            // Frees the player's native resources when the screen pauses; playback stops along
            // with the release.
            mediaPlayer.release();
        }
    }


    /**
     * Back-key exit, handled so that it plays the same push-up transition as the home icon instead
     * of the default animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Must follow finish, so the given enter and exit animations are used for this closing
        // transition.
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
    }
}
