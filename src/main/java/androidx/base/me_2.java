package androidx.base;

import android.app.Activity;

public final class me_2 extends zc {
    public me_2(Activity activity) {
        super(activity);
    }
}
