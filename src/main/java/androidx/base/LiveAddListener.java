/*
 * Opens an empty live-list add popup on click. Its save stores the list under
 * yykz_live_manager_list, and the refresh reloads the live adapter from that key.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.LiveManagerActivity;
import com.github.tvbox.osc.ui.dialog.LiveManagerAddPopup;

/** Add on the live list: opens an empty add popup. */
public final class LiveAddListener implements View.OnClickListener {
    private final LiveManagerActivity activity;

    public LiveAddListener(LiveManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null item marks an add, so position 0 is not used.
        new LiveManagerAddPopup(activity, null, 0, ApiItemClickListener.refresh(activity.liveManagerAdapter, "yykz_live_manager_list")).show();
    }
}
