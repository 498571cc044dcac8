/*
 * Closes the casting screen on click by finishing the activity directly, rather than going through
 * its back handling.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

public final class DlnaBackListener implements View.OnClickListener {
    private final DlnaActivity activity;

    public DlnaBackListener(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
