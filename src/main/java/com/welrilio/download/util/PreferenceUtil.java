/*
 * Stores and reads typed values in one app-private SharedPreferences file named "user", reached
 * through a lazily cached static instance. Every accessor goes through getSharedPreferences, so
 * the Context passed on the first call decides which instance is cached, and later contexts are
 * ignored. Scalar setters each open a fresh editor and commit synchronously. putSet rewrites a
 * whole string set and saves it with apply. Readers fall back to fixed defaults for missing keys.
 */
package com.welrilio.download.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public class PreferenceUtil {
    public static final String USER = "user";
    /**
     * Null until the first accessor call; it is shared by all methods and never reset.
     */
    private static SharedPreferences sharedPreferences;

    private static SharedPreferences getSharedPreferences(Context context){
        if(sharedPreferences==null){
            sharedPreferences = context.getSharedPreferences(USER, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        // commit blocks until the write is stored, and its boolean result is discarded.
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A missing key yields "" here; getInt and getLong yield 0, and getBoolean yields false.
     */
    public static String getString(Context context, String key) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getString(key, "");
    }

    public static int getInt(Context context, String key) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt(key, 0);
    }

    public static long getLong(Context context, String key) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getLong(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Same lookup as getBoolean, but a missing key reads as true.
     */
    public static boolean getBooleanDefaultTrue(Context context, String key) {
        sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(key, true);
    }

    public static Set<String> getSet(Context context,String key) {
        sharedPreferences = getSharedPreferences(context);
        // Returns null when the key is absent. A non-null set comes straight from
        // SharedPreferences, so callers should copy it before changing it.
        return sharedPreferences.getStringSet(key,null);
    }

    /**
     * Reads the current set, adds or removes one value in a copy, and writes the copy back under
     * the same key. isAdd must be non-null because it is unboxed. Example: a stored {"a"} with add
     * "b" becomes {"a","b"}, and removing "c" rewrites {"a"} unchanged.
     */
    public static void putSet(Context context,String key, String value, Boolean isAdd) {
        sharedPreferences = getSharedPreferences(context);
        Set<String> tempSet = sharedPreferences.getStringSet(key,null);
        if (isAdd) {
            if (tempSet != null) {
                // the set returned by SharedPreferences must not be modified in place
                tempSet = new LinkedHashSet<>(tempSet);
                tempSet.add(value);
            } else {
                tempSet = new LinkedHashSet<>();
                tempSet.add(value);
            }
        } else {
            // Removing from a key that was never stored writes nothing.
            if (tempSet == null) return;
            tempSet = new LinkedHashSet<>(tempSet);
            tempSet.remove(value);
        }
        SharedPreferences.Editor editor = getEditor(context);
        editor.putStringSet(key,tempSet);
        // apply returns before the write reaches disk, unlike the scalar setters.
        editor.apply();
    }
}
