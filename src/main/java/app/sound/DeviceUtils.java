/*
 * Reads and writes app settings in the shared preferences file named after the package. Each
 * method opens that same file in private mode, so a value written by one method is seen by the
 * others. String lists are stored as JSON through Gson and read back using StringListTypeToken.
 * Writes use apply(), which updates the in-memory values at once and saves them to disk later.
 */
package app.sound;

import android.content.Context;
import android.content.SharedPreferences;

import base.ActivityContext;

import com.google.gson.Gson;

import java.util.List;

public final class DeviceUtils {

    public static List loadStringList(ActivityContext activityContext, String key) {
        SharedPreferences sharedPreferences = activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE);
        // A missing key gives null rather than an empty list, so callers must handle null.
        String json = sharedPreferences.getString(key, null);
        if (json != null) {
            return new Gson().fromJson(json, new StringListTypeToken().getType());
        }
        return null;
    }

    public static boolean isPianoEnabled(ActivityContext activityContext) {
        // Piano settings count as enabled when they were never saved.
        return activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE).getBoolean("PianoSettings", true);
    }

    public static boolean isPremium(ActivityContext activityContext) {
        // Mode 0 is Context.MODE_PRIVATE, so this reads the same file as the other methods.
        SharedPreferences sharedPreferences = activityContext.getSharedPreferences(activityContext.getPackageName(), 0);
        return sharedPreferences.getBoolean("Premium", false);
    }

    public static float getTempo(ActivityContext activityContext, long songId) {
        SharedPreferences sharedPreferences = activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE);
        // Tempo is stored per song under "Tempo" plus the id, for example Tempo42, and defaults to
        // 1.0 for a song that was never saved.
        return sharedPreferences.getFloat("Tempo" + songId, 1.0F);
    }

    public static String getToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getString("Token", null);
    }

    /**
     * The key includes the version, so each app version keeps its own extracted flag.
     */
    public static void setFileExtracted(ActivityContext activityContext, String version, boolean extracted) {
        activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean("FileExtracted-" + version, extracted).apply();
    }

    /**
     * Opens the settings file once, so that later reads find it loaded.
     */
    public static void init(ActivityContext activityContext) {
        activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void saveStringList(ActivityContext activityContext, String key, List list) {
        // Gson turns the list into a JSON array string, which loadStringList reads back with the
        // same key.
        String json = new Gson().toJson(list);
        activityContext.getSharedPreferences(activityContext.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, json).apply();
    }

}
