/*
 * Integer preference that reads and writes its key in the owner's shared file.
 */
package com.zaldarel.superface.app;

public class IntPreference extends Preference {

    final AppPreferences prefs;
    IntPreference(AppPreferences owner, String key, int defaultVal) {
        super(owner, key, defaultVal);
        prefs = owner;
    }

    public boolean setValue(Integer value) {
        // commit writes synchronously and returns whether it succeeded. A null argument fails when
        // it is unboxed.
        return prefs.preferences.edit().putInt(getKey(), value).commit();
    }

    public Integer getValue() {
        // Returns the stored int, or the boxed default when the key is absent.
        return prefs.preferences.getInt(getKey(), (Integer) getDefaultValue());
    }
}
