/*
 * Keeps a single list under play_history in Hawk. save rewrites the whole list each time, and
 * newest reads a prefix of it.
 */
package androidx.base;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Play history in Hawk, newest first, one record per video (source key and name). */
public final class PlayHistory {
    public static final String KEY = "play_history";

    /** Saves the record as the newest, replacing an older record of the same video. A null key means the record's own. */
    public static void save(String sourceKey, ca record) {
        String key = sourceKey == null ? record.sourceKey : sourceKey;
        ArrayList<ca> history = new ArrayList<>(Hawk.get(KEY, new ArrayList<ca>()));
        // Matching uses both key and name, so the same title from another source stays a separate
        // record. For example, [a(k1,x), b(k2,y)] with c(k2,y) saved gives [c, a].
        history.removeIf(old -> Objects.equals(old.sourceKey, key) && Objects.equals(old.name, record.name));
        history.add(0, record);
        Hawk.put(KEY, history);
    }

    /** The newest n records. */
    public static List<ca> newest(int n) {
        List<ca> history = Hawk.get(KEY, new ArrayList<ca>());
        // n must not be negative. An n larger than the history returns every record, in a new list
        // apart from the one read.
        return new ArrayList<>(history.subList(0, Math.min(n, history.size())));
    }
}
