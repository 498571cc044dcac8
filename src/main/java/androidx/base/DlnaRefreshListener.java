/*
 * Each click asks the shared cast manager to search again. Results reach the screen through
 * DlnaViewModel's device listener, not through this class.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

/** Refresh: searches for renderers again; those found stay listed. */
public final class DlnaRefreshListener implements View.OnClickListener {
    public DlnaRefreshListener(DlnaActivity activity) {
    }

    @Override
    public void onClick(View view) {
        CastManager.Companion.getInstance().search(null, 60);
    }
}
