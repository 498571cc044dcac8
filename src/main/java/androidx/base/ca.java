/*
 * Models a play record. It holds the video detail, episode lists keyed by play flag, and the flag
 * chips. The current position is playFlag plus playIndex into that flag's list. Every class is
 * Serializable so the whole record can be stored. reverse changes the lists in place and leaves
 * playIndex alone, so afterwards the index points into the reversed order.
 */
package androidx.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A play record: the video, its episodes grouped by play flag, and where playing stands. Hawk
 * stores this class's name with the play history, so the name stays as it is.
 */
public class ca implements Serializable {
    public String name;
    public String pic;
    public String sourceKey;
    public String playFlag;
    /**
     * Index into seriesMap.get(playFlag), which is how HomeActivity reads it.
     */
    public int playIndex;
    /**
     * Starts empty rather than null, so a title built as name plus space plus note reads "Show "
     * and not "Show null".
     */
    public String playNote = "";
    public String playerCfg = "";
    /**
     * reverse does not read this flag; whoever calls reverse decides when it applies.
     */
    public boolean reverseSort;
    public ArrayList<Flag> seriesFlags = new ArrayList<>();
    /**
     * Keeps insertion order, so flags iterate in the order they were put. HomeActivity looks up
     * playFlag here, so the key must exist.
     */
    public LinkedHashMap<String, List<Episode>> seriesMap = new LinkedHashMap<>();
    public Movie.MovieDetail video;

    /** Reverses the episode list of every flag. */
    public void reverse() {
        // Reverses every flag's list, not only the playing one. Calling it twice restores the
        // first order.
        for (List<Episode> episodes : seriesMap.values()) {
            Collections.reverse(episodes);
        }
    }

    /** An episode. */
    public static class Episode implements Serializable {
        public String name;
        public String url;
        /**
         * Marks the highlighted row, which SeriesAdapter colours.
         */
        public boolean selected;

        public Episode(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /** A play flag (a group of episodes). */
    public static class Flag implements Serializable {
        public String name;
        public boolean selected;

        public Flag(String name) {
            this.name = name;
        }
    }
}
