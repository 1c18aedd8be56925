/*
 * Shows the topic menu: a tap on a list row starts the activity class at the same index of TOPICS.
 * The toggle writes its checked state to the "isEnglish" boolean preference through Prefs, which
 * the topic screens read when they start. onCreate finds the views, copies the stored value into
 * the toggle, and only then attaches the listeners.
 */
package com.velnelia.njohurielementareperfemije.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.velnelia.njohurielementareperfemije.R;
import com.velnelia.njohurielementareperfemije.prefs.Prefs;

/**
 * Launcher menu: lists the 14 topics and opens the one tapped. The toggle saves the "isEnglish"
 * preference that every topic screen reads.
 */
public class MainActivity extends Activity {

    // Same order as the topics array in strings.xml.
    private static final Class<?>[] TOPICS = {AlfabetiActivity.class, Ditet_e_JavesActivity.class,
            FormatActivity.class, FrutatActivity.class, Muajt_e_vititActivity.class,
            NgjyratActivity.class, NumratActivity.class, PerimetActivity.class,
            PlanetetActivity.class, ProfesionetActivity.class, SportetActivity.class,
            TransportiActivity.class, Zerat_e_KafsheveActivity.class,
            Zerat_e_ShpendeveActivity.class};

    ToggleButton tbEnglish;
    ListView lvTopics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViews();
        // With no stored value Prefs.getBoolean yields true, so on first run the toggle starts
        // checked.
        tbEnglish.setChecked(Prefs.getBoolean(this, "isEnglish"));
        // Listeners go on after the restore, so setting the toggle here fires no save.
        onClicks();
    }

    private void findViews() {
        tbEnglish = findViewById(R.id.tbEnglish);
        lvTopics = findViewById(R.id.lvTopics);
    }

    private void onClicks() {
        tbEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                Prefs.saveBoolean(MainActivity.this, "isEnglish", isChecked);
            }
        });
        lvTopics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes TOPICS directly, so the list must have no more rows
                // than the 14 classes; row 3, for example, starts FrutatActivity.
                startActivity(new Intent(MainActivity.this, TOPICS[position]));
            }
        });
    }
}
