/*
 * Key-value store with single and batch puts, removal, lookup, counting and clearing, reporting
 * success as booleans.
 */
package com.zallavan.business.hawk;

import android.util.Pair;

import java.util.List;

public interface Storage {
    <T> boolean put(String key, T value);

    boolean put(List<Pair<String, ?>> list);

    <T> T get(String key);

    boolean remove(String key);

    boolean remove(String... keys);

    boolean contains(String key);

    long count();

    boolean clear();
}
