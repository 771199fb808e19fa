/*
 * Long preference that reads and writes its key in the owner's shared file.
 */
package com.zaldarel.superface.app;

public class LongPreference extends Preference {

    final AppPreferences prefs;
    LongPreference(AppPreferences owner, String key, long defaultVal) {
        super(owner, key, defaultVal);
        prefs = owner;
    }

    public boolean setValue(Long value) {
        // commit blocks until written and returns success as a boolean.
        return prefs.preferences.edit().putLong(getKey(), value).commit();
    }

    public Long getValue() {
        // The constructor boxed the default as a Long, so this cast holds.
        return prefs.preferences.getLong(getKey(), (Long) getDefaultValue());
    }
}
