/*
 * Opens an empty multi-source add popup on click. Its save stores the list under
 * yykz_multi_api_manager_list, and the refresh reloads the multi-source adapter from that key.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;
import com.github.tvbox.osc.ui.dialog.MultiApiManagerAddPopup;

/** Add on the multi-source list: opens an empty add popup. */
public final class MultiApiAddListener implements View.OnClickListener {
    private final MultiApiManagerActivity activity;

    public MultiApiAddListener(MultiApiManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null item marks an add, so position 0 is not used.
        new MultiApiManagerAddPopup(activity, null, 0,
                ApiItemClickListener.refresh(activity.multiApiManagerAdapter, "yykz_multi_api_manager_list")).show();
    }
}
