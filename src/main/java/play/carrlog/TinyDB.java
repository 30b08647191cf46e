package play.carrlog;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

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
        JSONArray array = getArray(key);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        putArray(key, list);
    }

    public ArrayList<Boolean> getListBoolean(String key) {
        JSONArray array = getArray(key);
        ArrayList<Boolean> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optBoolean(i));
        }
        return list;
    }

    public void putListBoolean(String key, ArrayList<Boolean> list) {
        putArray(key, list);
    }

    public ArrayList<Integer> getListInt(String key) {
        JSONArray array = getArray(key);
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optInt(i));
        }
        return list;
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        putArray(key, list);
    }

    private JSONArray getArray(String key) {
        try {
            return new JSONArray(preferences.getString(key, "[]"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void putArray(String key, ArrayList<?> list) {
        preferences.edit().putString(key, new JSONArray(list).toString()).apply();
    }
}
