/*
 * Turns scheme-relative addresses into http ones and leaves every other string unchanged.
 */
package androidx.base;

public final class UrlUtils {
    /** A scheme-relative address ("//host/path") gets "http:" in front; others are returned as they are. */
    public static String checkUrl(String url) {
        // A null url throws NullPointerException from startsWith.
        return url.startsWith("//") ? "http:" + url : url;
    }
}
