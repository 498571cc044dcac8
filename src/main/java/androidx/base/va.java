package androidx.base;

/** Refresh event posted on the EventBus; type 1 follows a new play record. */
public class va {
    public final int type;

    public va(int type) {
        this.type = type;
    }
}
