/*
 * Opens an empty EPG add popup on click. Its save stores the list under yykz_epg_manager, and the
 * refresh callback reloads the EPG adapter from that key.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.EpgManagerActivity;
import com.github.tvbox.osc.ui.dialog.EpgManagerAddPopup;

/** Add on the EPG list: opens an empty add popup. */
public final class EpgAddListener implements View.OnClickListener {
    private final EpgManagerActivity activity;

    public EpgAddListener(EpgManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null item marks an add, so position 0 is not used.
        new EpgManagerAddPopup(activity, null, 0, ApiItemClickListener.refresh(activity.epgManagerAdapter, "yykz_epg_manager")).show();
    }
}
