package com.zaldarel.superface.app;

public class StringPreference extends Preference {

    final AppPreferences prefs;

    /**
     * Only writes; reading goes through the owner's preferences.
     */
    public StringPreference(AppPreferences owner, String key, String defaultVal) {
        super(owner, key, defaultVal);
        prefs = owner;
    }


    public boolean setValue(String value) {
        // Writes synchronously and returns whether it succeeded.
        return prefs.preferences.edit().putString(getKey(), value).commit();
    }
}
