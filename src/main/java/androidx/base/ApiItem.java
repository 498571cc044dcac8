/*
 * Serializable pair of a name and a url. The save listeners store whole lists of these in Hawk.
 */
package androidx.base;

import java.io.Serializable;

/** One entry of a source, EPG, live or multi-source list. */
public class ApiItem implements Serializable {
    public String name;
    public String url;

    public ApiItem(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
