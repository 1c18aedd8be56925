/*
 * Static helpers read and write boolean, string, int, float, long and string-set values in one
 * private SharedPreferences file, and hold key-name constants for callers. Every call reopens the
 * file through getPrefs with the caller's Context. Boolean writes and removals use apply, which is
 * asynchronous; the other writes use commit, which is synchronous. Each getter returns a default
 * when the key is absent.
 */
package com.velnelia.njohurielementareperfemije.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class Prefs {
    /**
     * The file name is KEY_GEMS_POINTS itself. Because that field is public and not final,
     * reassigning it would send all later reads and writes to a different file.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(KEY_GEMS_POINTS, Context.MODE_PRIVATE);
    }



    public static void saveBoolean(Context context,String key, boolean flag) {
        // apply makes the new value visible to readers at once and writes it to disk in the
        // background.
        getPrefs(context).edit().putBoolean(key, flag).apply();
    }
    public static boolean getBoolean(Context context,String key) {
        // The default is true, so a key that was never saved reads as true. The activity's
        // isEnglish check depends on this.
        return getPrefs(context).getBoolean(key,true);
    }
    /**
     * This value names the preferences file; it is not used as a key inside it.
     */
    public static String KEY_GEMS_POINTS = "key_gems_kk_faqi";
    public static String KEY_MY_SHARED_FOO = "my_shared_foo";
    public static String KEY_MY_SHARED_BOOLEAN = "my_shared_boolean";
    public static String KEY_OF_USERID = "OnStackUserID";
    public static String KEY_MY_SHARED_TOKEN = "OnStackTokenIs1233214";
    public static String NOTIFICATION_STATE = "notification_state_kes";

    public static String STORY_STATE = "state_story_count_number";
    public static String CONTROL_ADS = "ads_control_ten_7";
    public static String KUIZI_4 = "kuizi_4";
    public static String KUIZI_9 = "kuizi_9";
    public static String KUIZI_10 = "kuizi_10";
    public static String KUIZI_11 = "kuizi_11";
    public static String KUIZI_12 = "kuizi_12";
    public static String LOJA_4 = "key_game_4_player_";
    public static String LOJA_5 = "key_game_5_player_";
    public static String LOJA_6 = "key_game_6_player_";
    public static String LOJA_9 = "key_game_9_player_";
    public static String LOJA_10 = "key_game_10_player_";
    public static String LOJA_11 = "key_game_11_player_";
    public static String LOJA_12 = "key_game_12_player_";
    public static String ALBANIANLANGUAGE = "albanian";
    public static String ENGLISHLANGUAGE = "english";
    public static void save(Context context,String key, String text) {
        // commit blocks the calling thread until the write finishes, and its boolean success
        // result is discarded.
        getPrefs(context).edit().putString(key, text).commit();
    }
    public static String getString(Context context,String key) {
        return getPrefs(context).getString(key, "");
    }
    public static String getString(Context context,String key,String placeHolder) {
        return getPrefs(context).getString(key, placeHolder);
    }
    /**
     * The same text is returned whatever happens, since apply reports no success or failure.
     */
    public static String removeDataForKey(Context context, String keyToRemove){
        SharedPreferences settings = getPrefs(context);
        SharedPreferences.Editor e = settings.edit();
        e.remove(keyToRemove);
        e.apply();
        return "Done";
    }
    public static void saveInteger(Context context, String key, int text) {
        getPrefs(context).edit().putInt(key, text).commit();
    }
    public static int getInt(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0. The placeholder overload can tell the
        // two cases apart.
        return getPrefs(context).getInt(key, 0);
    }
    public static int getInt(Context context, String key, int placeholder) {
        return getPrefs(context).getInt(key, placeholder);
    }
    public static void save(Context context, String key, float text) {
        getPrefs(context).edit().putFloat(key, text).commit();
    }
    public static float getFloat(Context context, String key) {
        return getPrefs(context).getFloat(key, 0);
    }
    public static float getFloat(Context context, String key, float placeholder) {
        return getPrefs(context).getFloat(key, placeholder);
    }
    public static void save(Context context, String key, long text) {
        getPrefs(context).edit().putLong(key, text).commit();
    }
    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0);
    }
    public static long getLong(Context context, String key, long placeholder) {
        return getPrefs(context).getLong(key, placeholder);
    }

    public static void save(Context context, String key, Set<String> values) {
        getPrefs(context).edit().putStringSet(key, values).commit();
    }
    public static Set<String> getStringSet(Context context, String key) {
        // Returns null when the key is absent, so callers must check for null before using the
        // set.
        return getPrefs(context).getStringSet(key, null);
    }
    public static Set<String> getStringSet(Context context, String key, Set<String> placeholder) {
        return getPrefs(context).getStringSet(key, placeholder);
    }
}
