package androidx.base;

import android.app.Activity;

public final class je extends zc {
    public je(Activity activity) {
        super(activity);
    }
}
