// Stand-in for the base library's preferences wrapper (not the original; a thin SharedPreferences wrapper).
package com.norrolio.arad;

import android.content.SharedPreferences;

public class AradPreferences {
    private final SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public AradPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        editor.putString(key, value);
    }

    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
