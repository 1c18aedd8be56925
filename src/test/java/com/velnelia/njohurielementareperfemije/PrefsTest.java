/*
 * Exercises Prefs against the Robolectric application context: absent keys read their defaults,
 * values saved through each typed setter read back, and a removed key falls back to its default.
 */
package com.velnelia.njohurielementareperfemije;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velnelia.njohurielementareperfemije.prefs.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Set<String> set = Collections.singleton("a");

    @Test
    public void missingKeysReadTheirDefaults() {
        // The boolean default is true, not false, which is why the menu's language toggle starts
        // checked.
        assertTrue(Prefs.getBoolean(context, "absent"));
        // One-argument getters fall back to an empty string, zero or null; the overloads with a
        // third argument return that argument instead.
        assertEquals("", Prefs.getString(context, "absent"));
        assertEquals("x", Prefs.getString(context, "absent", "x"));
        assertEquals(0, Prefs.getInt(context, "absent"));
        assertEquals(7, Prefs.getInt(context, "absent", 7));
        assertEquals(0f, Prefs.getFloat(context, "absent"), 0f);
        assertEquals(1.5f, Prefs.getFloat(context, "absent", 1.5f), 0f);
        assertEquals(0L, Prefs.getLong(context, "absent"));
        assertEquals(9L, Prefs.getLong(context, "absent", 9L));
        // A missing set reads as null rather than an empty set.
        assertNull(Prefs.getStringSet(context, "absent"));
        assertEquals(set, Prefs.getStringSet(context, "absent", set));
    }

    @Test
    public void savedValuesReadBack() {
        // Booleans and ints have their own named setters; the other types go through overloads of
        // save.
        Prefs.saveBoolean(context, "isEnglish", false);
        Prefs.save(context, "string", "Ana");
        Prefs.saveInteger(context, "int", 3);
        Prefs.save(context, "float", 2.5f);
        Prefs.save(context, "long", 4L);
        Prefs.save(context, "set", set);

        assertFalse(Prefs.getBoolean(context, "isEnglish"));
        assertEquals("Ana", Prefs.getString(context, "string", "x"));
        assertEquals(3, Prefs.getInt(context, "int", 7));
        assertEquals(2.5f, Prefs.getFloat(context, "float", 1.5f), 0f);
        assertEquals(4L, Prefs.getLong(context, "long", 9L));
        assertEquals(set, Prefs.getStringSet(context, "set"));
    }

    @Test
    public void removedKeyReadsItsDefaultAgain() {
        Prefs.saveBoolean(context, "isEnglish", false);
        Prefs.save(context, "string", "Ana");

        // removeDataForKey reports "Done" as its result.
        assertEquals("Done", Prefs.removeDataForKey(context, "isEnglish"));
        Prefs.removeDataForKey(context, "string");

        // Once removed, isEnglish reads true again even though false was saved.
        assertTrue(Prefs.getBoolean(context, "isEnglish"));
        assertEquals("", Prefs.getString(context, "string"));
    }
}
