/*
 * Holds only the nested MovieDetail, a Serializable set of public video fields. year is a plain
 * int, so an unset year reads as 0.
 */
package androidx.base;

import java.io.Serializable;

public class Movie {
    public static class MovieDetail implements Serializable {
        public String name;
        public String sourceKey;
        public int year;
        public String area;
        public String lang;
        public String type;
        public String actor;
        public String director;
        public String des;
        public String pic;
    }
}
