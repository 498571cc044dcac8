/*
 * Two small static helpers: one reads a stored list from Hawk with an empty default, the other
 * makes a StringBuilder.
 */
package androidx.base;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public final class CacheManager {
    /** The list stored in Hawk under key, or a new empty list when none is stored. */
    public static List getCache(String key) {
        return Hawk.get(key, new ArrayList<>());
    }

    /**
     * Returns a builder that already holds start; later appends follow it.
     */
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
