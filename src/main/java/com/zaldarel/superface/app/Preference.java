package com.zaldarel.superface.app;

/**
 * Base for one named setting: keeps the owning store, the key and a boxed default.
 */
public abstract class Preference {

    final AppPreferences owner;
    private final String key;

    /**
     * Boxed so subclasses can cast back to their own type; the cast fails if the type differs.
     */
    private Object defaultValue;


    public Preference(final AppPreferences owner, final String key,
                      final Object defaultVal) {
        this.owner = owner;
        this.key = key;
        defaultValue = defaultVal;
    }

    /**
     * Get the default value of this preference.
     */
    protected Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * Return the key for this preference.
     *
     * @return the name/key for this preference
     */
    public String getKey() {
        return key;
    }
}
