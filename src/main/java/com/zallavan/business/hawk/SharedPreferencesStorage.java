/*
 * Keeps every value as a string in a private SharedPreferences file named by the tag. Every write
 * goes through commit, so the change is saved before the call returns and the boolean reports
 * whether it succeeded.
 */
package com.zallavan.business.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.List;

/**
 * 存放在 SharedPreferences 中的 Storage，值以文本保存
 */
final class SharedPreferencesStorage implements Storage {

    private final SharedPreferences preferences;

    SharedPreferencesStorage(Context context, String tag) {
        preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
    }

    @Override
    public <T> boolean put(String key, T value) {
        // String.valueOf turns any value into text, so a null value is saved as the text null.
        return preferences.edit().putString(key, String.valueOf(value)).commit();
    }

    @Override
    public boolean put(List<Pair<String, ?>> items) {
        SharedPreferences.Editor editor = preferences.edit();
        // All items go into one editor with a single commit, so the whole batch is written
        // together.
        for (Pair<String, ?> item : items) {
            editor.putString(item.first, String.valueOf(item.second));
        }
        return editor.commit();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        // Only strings are stored, so T must be String, or the caller's assignment throws
        // ClassCastException.
        return (T) preferences.getString(key, null);
    }

    @Override
    public boolean remove(String key) {
        return preferences.edit().remove(key).commit();
    }

    @Override
    public boolean remove(String... keys) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public long count() {
        return preferences.getAll().size();
    }

    @Override
    public boolean clear() {
        return preferences.edit().clear().commit();
    }
}
