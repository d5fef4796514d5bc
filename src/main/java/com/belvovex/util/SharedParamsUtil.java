/*
 * Stores and reads primitives and Gson-serialized objects in the app's default SharedPreferences
 * through one lazily created instance. Each write is committed asynchronously with apply(). Each
 * getter returns the stored value, or a default when the key is absent.
 */
package com.belvovex.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvovex.MineApplication;

import java.lang.reflect.Type;

public class SharedParamsUtil {

    private static SharedParamsUtil instance;
    /**
     * Created from the application context, so the singleton holds no activity.
     */
    private final SharedPreferences preferences;

    private SharedParamsUtil() {
        preferences = PreferenceManager.getDefaultSharedPreferences(MineApplication.getApplication());
    }

    public static SharedParamsUtil getInstance() {
        if (null == instance) {
            synchronized (SharedParamsUtil.class) {
                if (instance == null) {
                    instance = new SharedParamsUtil();
                }
            }
        }

        return instance;
    }

    public void putStr(String key, String value) {
        // The remove and the put are two edits applied in order, so the key ends up holding the
        // new value.
        preferences.edit().remove(key).apply();
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().remove(key).apply();
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().remove(key).apply();
        preferences.edit().putFloat(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().remove(key).apply();
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().remove(key).apply();
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * SharedPreferences does not convert types, so reading a key stored with another type throws
     * ClassCastException. For example, getInt on a key written by putStr.
     */
    public String getStr(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * The single-argument getters fall back to "", false or zero when the key is missing.
     */
    public String getStr(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putObject(String key, Object value) {
        String jsonValue = "";
        // A null object is stored as an empty string, which getObject reads back as null, so null
        // round-trips.
        if (null == value) {
            jsonValue = "";
        } else {
            jsonValue = NetUtil.gson.toJson(value);
        }
        // Unlike the typed put methods, this writes without removing the key first.
        preferences.edit().putString(key, jsonValue).apply();
    }

    public <T> T getObject(String key, Class<T> tClass) {
        String string = preferences.getString(key, "");
        if (StringUtil.isEmpty(string)) {
            return null;
        }

        return NetUtil.gson.fromJson(string, tClass);
    }

    /**
     * Takes a Type so generic targets such as a List of entities can be read, which a Class cannot
     * express.
     */
    public <T> T getObject(String key, Type type) {
        String string = preferences.getString(key, "");
        if (StringUtil.isEmpty(string)) {
            return null;
        }

        return NetUtil.gson.fromJson(string, type);
    }

    public void clean(String key) {
        preferences.edit().remove(key).apply();
    }

    public void cleanAll() {
        // Clears every key in the default preferences file, not only the keys written through this
        // class.
        preferences.edit().clear().apply();
    }

}
