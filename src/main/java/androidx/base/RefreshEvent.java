/*
 * An immutable value with a single int type field and no behaviour.
 */
package androidx.base;

/** Refresh event posted on the EventBus; type 1 follows a new play record. */
public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
