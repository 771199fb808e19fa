/*
 * Keeps the app's persisted settings as typed preference objects that all use one
 * SharedPreferences file, opened in the constructor. Each field pairs a storage key with a default
 * value. The wrapper classes read and write through this object's preferences field when their
 * getters and setters are called, not when they are built. That is why they can be created in
 * field initializers, which run before the constructor body assigns preferences.
 */
package com.zaldarel.superface.app;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private final Context appContext;

    public final BooleanPreference isFirstInstall = new BooleanPreference(this, "IS_FIRST_INSTALL", true);
    public final StringPreference qqToken = new StringPreference(this, "QQ_TOKEN", "");
    public final StringPreference textSp = new StringPreference(this, "text_sp", "");
    /**
     * Last successful network refresh per list, as System.currentTimeMillis() values written by
     * the fragments. 0 means never refreshed, and the fragments then show the current time
     * instead.
     */
    public final LongPreference lastRefTimeGif = new LongPreference(this, "last_ref_time_gif", 0l);
    public final LongPreference lastRefTimeEmoji = new LongPreference(this, "last_ref_time_emoji", 0l);
    public final LongPreference lastRefTimeText = new LongPreference(this, "last_ref_time_text", 0l);
    public final LongPreference lastRefTimeChar = new LongPreference(this, "last_ref_time_char", 0l);
    /**
     * For char, CharLoadTask reads the database when this is above 0 and parses the bundled asset
     * otherwise. CharSaveThread sets it to 1 after a successful insert.
     */
    public final IntPreference saveDataFace = new IntPreference(this, "is_save_data_face", 0);
    public final IntPreference saveDataEmoji = new IntPreference(this, "is_save_data_emoji", 0);
    public final IntPreference saveDataText = new IntPreference(this, "is_save_data_text", 0);
    public final IntPreference saveDataChar = new IntPreference(this, "is_save_data_char", 0);
    public final IntPreference lastScrollPositionFace = new IntPreference(this, "last_scroll_position_face", 0);
    public final IntPreference lastScrollPositionEmoji = new IntPreference(this, "last_scroll_position_emoji", 0);
    public final IntPreference lastScrollPositionText = new IntPreference(this, "last_scroll_position_text", 0);
    public final IntPreference lastScrollPositionChar = new IntPreference(this, "last_scroll_position_char", 0);
    public final IntPreference lastScrollPositionFaceTop = new IntPreference(this, "last_scroll_position_face_top", 0);
    public final IntPreference lastScrollPositionEmojiTop = new IntPreference(this, "last_scroll_position_emoji_top", 0);
    public final IntPreference lastScrollPositionTextTop = new IntPreference(this, "last_scroll_position_text_top", 0);
    public final IntPreference lastScrollPositionCharTop = new IntPreference(this, "last_scroll_position_char_top", 0);

    /**
     * Package-private so the wrappers can reach it directly. It is null until the constructor
     * runs.
     */
    SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.appContext = context;
        // Every wrapper in this object shares this one file, so keys must stay distinct across
        // fields.
        preferences = context.getSharedPreferences("com.zaldarel.superface.settings", Context.MODE_PRIVATE);
    }


}
