/*
 * Holds one site's key and name as two plain public fields.
 */
package androidx.base;

/** A site of the source config. */
public class SourceBean {
    public String key;
    public String name;
}
