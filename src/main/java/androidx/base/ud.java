package androidx.base;

import android.app.Activity;

public final class ud extends zc {
    public ud(Activity activity) {
        super(activity);
    }
}
