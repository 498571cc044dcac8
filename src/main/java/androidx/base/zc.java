package androidx.base;

import android.app.Activity;
import android.view.View;

/** The back image of a list screen. */
public class zc implements View.OnClickListener {
    private final Activity activity;

    public zc(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
