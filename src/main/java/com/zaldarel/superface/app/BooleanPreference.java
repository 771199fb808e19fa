/*
 * Boolean preference that records only its key and default, with no accessors of its own.
 */
package com.zaldarel.superface.app;

public class BooleanPreference extends Preference {


    final AppPreferences prefs;
    BooleanPreference(AppPreferences owner, String key, boolean defaultVal) {
        super(owner, key, defaultVal);
        prefs = owner;
    }



}
