/*
 * Runs one walk through a topic screen for each of the 28 screen and language rows that screens
 * returns; the runner builds a fresh test object per row and passes the columns to the constructor
 * in order. open stores the row's language before building the screen and keeps the built activity
 * in a field that view, player and the assertions all read, so calling it again switches every
 * helper to the new screen. The walk steps Next to the end and Previous back, then checks the
 * replay tap. It then swaps in a counting interstitial before leaving through Home and, on a
 * second screen, through Back.
 */
package com.velnelia.njohurielementareperfemije;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.velnelia.njohurielementareperfemije.activities.*;
import com.velnelia.njohurielementareperfemije.prefs.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Each topic screen in each language, through the activity: entry 1, Next to the last entry and
 * Previous back to entry 1, the arrows at both ends, the replay tap, Home, Back and the
 * interstitial on leaving. A label is a string resource id or a literal; 0 means no picture or no
 * clip.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TopicScreensTest {

    /**
     * Each run is named by its screen class and language flag, so a failure points at one row.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0} english={1}")
    public static List<Object[]> screens() {
        // Frutat in English starts on the literal "Apple", yet after Next and Previous it must
        // show R.string.molla. The bird screens have no player at entry 1 until it is revisited,
        // when R.raw.dove must play.
        return Arrays.asList(new Object[][]{
                // screen, english, count, label at start, clip at start, entry 1 picture, label back at 1, clip back at 1, last label, last picture, last clip, tap replays
                {AlfabetiActivity.class, false, 36, R.string.a_ariu, R.raw.a_ariu_audio, R.mipmap.bear, R.string.a_ariu, R.raw.a_ariu_audio, "Zh-Zhytësi", R.mipmap.diver, R.raw.zh_zhytesi_audio, true},
                {AlfabetiActivity.class, true, 26, "A-Airplane", 0, R.mipmap.airplane, "A-Airplane", 0, "Z-Zebra", R.mipmap.zebra, 0, false},
                {Ditet_e_JavesActivity.class, false, 7, R.string.e_hene, R.raw.e_hene_audio, 0, R.string.e_hene, R.raw.e_hene_audio, R.string.e_diele, 0, R.raw.e_diele_audio, true},
                {Ditet_e_JavesActivity.class, true, 7, "Monday", 0, 0, R.string.e_hene, 0, R.string.e_diele, 0, 0, false},
                {FormatActivity.class, false, 8, R.string.trekendeshi, R.raw.trekendeshi_audio, R.mipmap.trekendeshi, R.string.trekendeshi, R.raw.trekendeshi_audio, R.string.prizmi, R.mipmap.prizmi, R.raw.prizmi_audio, true},
                {FormatActivity.class, true, 8, "Triangle", 0, R.mipmap.trekendeshi, R.string.trekendeshi, 0, R.string.prizmi, R.mipmap.prizmi, 0, false},
                {FrutatActivity.class, false, 13, R.string.molla, R.raw.molla_audio, R.mipmap.apple_fruit, R.string.molla, R.raw.molla_audio, R.string.dredheza, R.mipmap.strawberry_fruit, R.raw.dredheza_audio, true},
                {FrutatActivity.class, true, 13, "Apple", 0, R.mipmap.apple_fruit, R.string.molla, 0, R.string.dredheza, R.mipmap.strawberry_fruit, 0, false},
                {Muajt_e_vititActivity.class, false, 12, R.string.janar, R.raw.janar_audio, 0, R.string.janar, R.raw.janar_audio, R.string.dhjetor, 0, R.raw.dhjetor_audio, true},
                {Muajt_e_vititActivity.class, true, 12, "January", 0, 0, R.string.janar, 0, R.string.dhjetor, 0, 0, false},
                {NgjyratActivity.class, false, 9, R.string.e_kuqe, R.raw.e_kuqe_audio, R.mipmap.red_color, R.string.e_kuqe, R.raw.e_kuqe_audio, R.string.e_vjollce, R.mipmap.purple_color, R.raw.e_vjollce_audio, true},
                {NgjyratActivity.class, true, 9, "Red", 0, R.mipmap.red_color, R.string.e_kuqe, 0, R.string.e_vjollce, R.mipmap.purple_color, 0, false},
                {NumratActivity.class, false, 10, R.string.zero, R.raw.zero, R.mipmap.number_zero, R.string.zero, R.raw.zero, R.string.nente, R.mipmap.number_nine, R.raw.nente, true},
                {NumratActivity.class, true, 10, "Zero", 0, R.mipmap.number_zero, R.string.zero, 0, R.string.nente, R.mipmap.number_nine, 0, false},
                {PerimetActivity.class, false, 8, R.string.patatja, R.raw.patatja_audio, R.mipmap.vegetables_potato, R.string.patatja, R.raw.patatja_audio, R.string.spinaqi, R.mipmap.vegetables_spinach, R.raw.spinaqi_audio, true},
                {PerimetActivity.class, true, 8, "Potato", 0, R.mipmap.vegetables_potato, R.string.patatja, 0, R.string.spinaqi, R.mipmap.vegetables_spinach, 0, false},
                {PlanetetActivity.class, false, 8, R.string.merkuri, R.raw.merkuri_audio, R.mipmap.planet_mercury, R.string.merkuri, R.raw.merkuri_audio, R.string.neptuni, R.mipmap.planet_neptun, R.raw.neptuni_audio, true},
                {PlanetetActivity.class, true, 8, "Mercury", 0, R.mipmap.planet_mercury, R.string.merkuri, 0, R.string.neptuni, R.mipmap.planet_neptun, 0, false},
                {ProfesionetActivity.class, false, 10, R.string.polici, R.raw.polici_audio, R.mipmap.policeman, R.string.polici, R.raw.polici_audio, R.string.pnetori, R.mipmap.workman, R.raw.punetori_audio, true},
                {ProfesionetActivity.class, true, 10, "Policeman", 0, R.mipmap.policeman, R.string.polici, 0, R.string.pnetori, R.mipmap.workman, 0, false},
                {SportetActivity.class, false, 8, R.string.futbolli, R.raw.futbolli_audio, R.mipmap.futboll_sport, R.string.futbolli, R.raw.futbolli_audio, R.string.golfi, R.mipmap.golf_sport, R.raw.golfi_audio, true},
                {SportetActivity.class, true, 8, "Football", 0, R.mipmap.futboll_sport, R.string.futbolli, 0, R.string.golfi, R.mipmap.golf_sport, 0, false},
                {TransportiActivity.class, false, 9, R.string.ambulanca, R.raw.ambulance, R.mipmap.transport_ambulance, R.string.ambulanca, R.raw.ambulance, R.string.treni, R.mipmap.transport_trian, R.raw.train, true},
                // Transporti plays its clips on every step and tap in English mode too.
                {TransportiActivity.class, true, 9, "Ambulance", 0, R.mipmap.transport_ambulance, R.string.ambulanca, R.raw.ambulance, R.string.treni, R.mipmap.transport_trian, R.raw.train, true},
                // The animal and bird screens play their sounds on every step in both languages.
                {Zerat_e_KafsheveActivity.class, false, 19, R.string.ariu, R.raw.bear, R.mipmap.animal_bear, R.string.ariu, R.raw.bear, R.string.zebra, R.mipmap.animal_zebra, R.raw.zebra, true},
                {Zerat_e_KafsheveActivity.class, true, 19, "Bear", R.raw.bear, R.mipmap.animal_bear, R.string.ariu, R.raw.bear, R.string.zebra, R.mipmap.animal_zebra, R.raw.zebra, false},
                {Zerat_e_ShpendeveActivity.class, false, 7, R.string.pellumbi, 0, R.mipmap.bird_dove, R.string.pellumbi, R.raw.dove, R.string.trumcaku, R.mipmap.bird_wren, R.raw.wren, true},
                {Zerat_e_ShpendeveActivity.class, true, 7, "Pigeon", 0, R.mipmap.bird_dove, R.string.pellumbi, R.raw.dove, R.string.trumcaku, R.mipmap.bird_wren, R.raw.wren, false},
        });
    }

    /**
     * Columns of one row, in the same order as in screens; labels are Object because a row may
     * give a resource id or a literal.
     */
    private final Class<? extends Activity> screen;
    private final boolean english;
    private final int count;
    private final Object startLabel;
    private final int startClip;
    private final int firstPicture;
    private final Object backLabel;
    private final int backClip;
    private final Object lastLabel;
    private final int lastPicture;
    private final int lastClip;
    private final boolean tapReplays;

    /**
     * The screen most recently built by open; every helper reads it.
     */
    private Activity activity;
    /**
     * Counts show calls on the watched interstitial; it must be 1 after the Home exit.
     */
    private final int[] shows = {0};

    /**
     * The runner calls this reflectively with one row, so each column's type must match its
     * parameter in position.
     */
    public TopicScreensTest(Class<? extends Activity> screen, boolean english, int count,
                            Object startLabel, int startClip, int firstPicture, Object backLabel,
                            int backClip, Object lastLabel, int lastPicture, int lastClip,
                            boolean tapReplays) {
        this.screen = screen;
        this.english = english;
        this.count = count;
        this.startLabel = startLabel;
        this.startClip = startClip;
        this.firstPicture = firstPicture;
        this.backLabel = backLabel;
        this.backClip = backClip;
        this.lastLabel = lastLabel;
        this.lastPicture = lastPicture;
        this.lastClip = lastClip;
        this.tapReplays = tapReplays;
    }

    @Before
    public void setUp() {
        // The host stands in for the audio device, so MediaPlayer.create finds every clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void walksTheListAndLeaves() {
        // The screen is built with the row's language already stored, so its first entry uses that
        // language.
        ActivityController<? extends Activity> controller = open();
        View previous = view(R.id.ivPrevious);
        View next = view(R.id.ivNext);

        assertEntry(startLabel, firstPicture, startClip);
        assertEquals(View.INVISIBLE, previous.getVisibility());

        // Counts clicks rather than entries: with count 7, entry runs 2 to 7, so Next is clicked
        // six times and must be visible before each click, while Previous must show after each.
        for (int entry = 2; entry <= count; entry++) {
            assertEquals(View.VISIBLE, next.getVisibility());
            next.performClick();
            assertEquals(View.VISIBLE, previous.getVisibility());
        }
        // On the last entry Next is hidden, and the picture, label and clip must be the row's last
        // ones.
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEntry(lastLabel, lastPicture, lastClip);

        // Same number of clicks back, count minus 1, landing on entry 1, where Previous hides
        // again.
        for (int entry = count - 1; entry >= 1; entry--) {
            previous.performClick();
            assertEquals(View.VISIBLE, next.getVisibility());
        }
        assertEquals(View.INVISIBLE, previous.getVisibility());
        assertEntry(backLabel, firstPicture, backClip);

        MediaPlayer before = player();
        // The day screen is tapped on ivDay, every other screen on ivAnimal.
        view(screen == Ditet_e_JavesActivity.class ? R.id.ivDay : R.id.ivAnimal).performClick();
        // A replaying tap must put a new player in the field, playing the entry-1 clip; a silent
        // tap leaves the same player.
        if (tapReplays) {
            assertNotSame(before, player());
            // The replaced player is released, not only stopped.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
            assertClip(backClip);
        } else {
            assertSame(before, player());
        }

        // Leaving shows the loaded interstitial, and its close loads the next one.
        InterstitialAd shown = watchInterstitial();
        // Home finishes the screen with the push-up enter animation.
        view(R.id.ivHome).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.activity_push_up_in,
                shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // The interstitial is shown on pause, not on the click. After pause, show has run once,
        // and loaded went true, then false in show, then true again when the screen's close
        // listener loaded the ad now in its field, which is the watched one.
        controller.pause();
        assertEquals(1, shows[0]);
        assertTrue(shown.isLoaded());

        // A second screen, built the same way, checks the Back path and its exit animation.
        open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.push_up_out,
                shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Replaces the screen's interstitial with one that counts its shows, keeping the screen's own
     * listener so a close still reaches the screen.
     */
    private InterstitialAd watchInterstitial() {
        InterstitialAd screensAd = ReflectionHelpers.getField(activity, "mInterstitialAd");
        // The screen must already have loaded an ad by the end of setup.
        assertTrue(screensAd.isLoaded());
        InterstitialAd watched = new InterstitialAd(activity) {
            @Override
            public void show() {
                shows[0]++;
                super.show();
            }
        };
        watched.setAdListener(ReflectionHelpers.getField(screensAd, "adListener"));
        // loadAd ignores its request and only marks the ad loaded, so the watched ad looks ready
        // like the one it replaces.
        watched.loadAd(null);
        // The swap must happen before Home, since the screen shows whatever ad this field holds
        // when it pauses.
        ReflectionHelpers.setField(activity, "mInterstitialAd", watched);
        return watched;
    }

    /**
     * The preference is saved before the build because the screen reads the language while it is
     * set up; setup drives it through create, start and resume.
     */
    private ActivityController<? extends Activity> open() {
        Prefs.saveBoolean(RuntimeEnvironment.getApplication(),
                "isEnglish", english);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen).setup();
        activity = controller.get();
        return controller;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private MediaPlayer player() {
        // Reads the screen's private mediaPlayer field; it is null when the screen has created no
        // player.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    private void assertEntry(Object label, int picture, int clip) {
        // An Integer label is looked up with getString; a String is compared as it stands.
        String text = label instanceof Integer ? activity.getString((Integer) label) : (String) label;
        assertEquals(text, ((TextView) view(R.id.tvNameOfAnimal)).getText().toString());
        // A picture of 0 skips the image check; otherwise the drawable must come from that exact
        // resource.
        if (picture != 0) {
            ImageView image = (ImageView) view(R.id.ivAnimal);
            assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertClip(clip);
    }

    private void assertClip(int clip) {
        // Clip 0 requires that no player exists at all, not merely a silent one.
        if (clip == 0) {
            assertNull(player());
            return;
        }
        assertNotNull(player());
        // Otherwise the player must be built from that raw resource and already playing.
        assertEquals(clip, shadowOf(player()).getSourceResId());
        assertTrue(player().isPlaying());
    }
}
