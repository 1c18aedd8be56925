/*
 * Drives the menu under Robolectric the way a user would. launch asks the package manager which
 * activity answers the launcher intent and builds it; open clicks a list row and builds whatever
 * activity the menu queued; start turns any intent into a resumed activity. The first test checks
 * every row's text and target, and that Home closes only the topic. The second toggles the
 * language twice and checks a topic screen and a newly launched menu after each change.
 */
package com.velnelia.njohurielementareperfemije;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.velnelia.njohurielementareperfemije.activities.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The menu, started from the manifest's launcher as the app is. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected row text and activity class by position; it must follow the menu's list order.
     */
    private static final Object[][] TOPICS = {
            {"Alfabeti", AlfabetiActivity.class}, {"Ditët e javës", Ditet_e_JavesActivity.class},
            {"Format", FormatActivity.class}, {"Frutat", FrutatActivity.class},
            {"Muajt e vitit", Muajt_e_vititActivity.class}, {"Ngjyrat", NgjyratActivity.class},
            {"Numrat", NumratActivity.class}, {"Perimet", PerimetActivity.class},
            {"Planetet", PlanetetActivity.class}, {"Profesionet", ProfesionetActivity.class},
            {"Sportet", SportetActivity.class}, {"Transporti", TransportiActivity.class},
            {"Zërat e kafshëve", Zerat_e_KafsheveActivity.class},
            {"Zërat e shpendëve", Zerat_e_ShpendeveActivity.class}};

    @Before
    public void setUp() {
        // Every media source reports a 1000 ms length and no preparation delay, so the topic
        // screens can create their players.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void menuOpensEachTopicAndHomeComesBack() throws Exception {
        Activity menu = launch();
        assertEquals(MainActivity.class, menu.getClass());
        ListView topics = menu.findViewById(R.id.lvTopics);
        assertEquals(TOPICS.length, topics.getAdapter().getCount());

        for (int position = 0; position < TOPICS.length; position++) {
            assertEquals(TOPICS[position][0], topics.getAdapter().getItem(position).toString());
            Activity topic = open(menu, position);
            assertEquals(TOPICS[position][1], topic.getClass());
            // Home must finish the topic while the menu stays alive for the next row.
            topic.findViewById(R.id.ivHome).performClick();
            assertTrue(topic.isFinishing());
            assertFalse(menu.isFinishing());
        }
    }

    @Test
    public void languageChoiceReachesTheScreensAndStays() throws Exception {
        Activity menu = launch();
        ToggleButton english = menu.findViewById(R.id.tbEnglish);
        // Nothing is stored yet and the boolean default is true, so the menu starts in English.
        assertTrue(english.isChecked());

        // Unchecking saves false; row 3 is Frutat, which then shows the Albanian label and plays
        // its clip.
        english.performClick();
        Activity frutat = open(menu, 3);
        assertEquals("Molla", label(frutat));
        MediaPlayer clip = ReflectionHelpers.getField(frutat, "mediaPlayer");
        assertEquals(R.raw.molla_audio, shadowOf(clip).getSourceResId());
        // A fresh menu rereads the saved false rather than keeping the first menu's state.
        assertFalse(((ToggleButton) launch().findViewById(R.id.tbEnglish)).isChecked());

        english.performClick();
        assertEquals("Apple", label(open(menu, 3)));
        assertTrue(((ToggleButton) launch().findViewById(R.id.tbEnglish)).isChecked());
    }

    private Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        return start(launcher.setClassName(app, info.activityInfo.name));
    }

    private Activity open(Activity menu, int position) throws ClassNotFoundException {
        ListView topics = menu.findViewById(R.id.lvTopics);
        // performItemClick needs the row's view, built here from the adapter with no recycled
        // view; the id passed is simply the position.
        topics.performItemClick(topics.getAdapter().getView(position, null, topics), position, position);
        // getNextStartedActivity hands back the intent queued by the menu's startActivity, so the
        // click must have started one.
        return start(shadowOf(menu).getNextStartedActivity());
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    private String label(Activity topic) {
        return ((TextView) topic.findViewById(R.id.tvNameOfAnimal)).getText().toString();
    }
}
