/*
 * Wraps the default SharedPreferences with typed getters and putters. Each put goes through
 * apply(), and a later read on the same object already sees the new value. Missing scalar keys
 * read as null, 0 or false. The three list types share getList and putList: putList writes the
 * whole list as JSON text under one key, and getList parses that text back, reading each element
 * with the JSONArray accessor it is given.
 */
package play.carrlog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.function.BiFunction;

/**
 * Keeps the app's values in its default SharedPreferences. A list is stored as a JSON array, so
 * any text round-trips; a list never stored reads as empty.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public ArrayList<String> getListString(String key) {
        return getList(key, JSONArray::optString);
    }

    public void putListString(String key, ArrayList<String> list) {
        putList(key, list);
    }

    public ArrayList<Boolean> getListBoolean(String key) {
        return getList(key, JSONArray::optBoolean);
    }

    public void putListBoolean(String key, ArrayList<Boolean> list) {
        putList(key, list);
    }

    public ArrayList<Integer> getListInt(String key) {
        return getList(key, JSONArray::optInt);
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        putList(key, list);
    }

    private <T> ArrayList<T> getList(String key, BiFunction<JSONArray, Integer, T> element) {
        try {
            // A key never written reads as "[]", which gives an empty list. Stored text that is
            // not a JSON array throws JSONException, which is rethrown unchecked so callers need
            // no try block.
            JSONArray array = new JSONArray(preferences.getString(key, "[]"));
            ArrayList<T> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // The opt accessors coerce elements of another type or fall back to their default
                // instead of throwing. For example, a stored [0,1] read through getListInt gives
                // [0, 1].
                list.add(element.apply(array, i));
            }
            return list;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void putList(String key, ArrayList<?> list) {
        // JSONArray escapes each string, so quotes, commas and backslashes in an element come back
        // unchanged from getList.
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
