/*
 * Opens an empty add popup for the source list when Add is clicked.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.ApiManagerActivity;
import com.github.tvbox.osc.ui.dialog.ApiManagerAddPopup;

/** Add on the source list: opens an empty add popup. */
public final class ApiAddListener implements View.OnClickListener {
    private final ApiManagerActivity activity;

    public ApiAddListener(ApiManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null item marks an add, so position 0 is not used. After a save, the refresh callback
        // reloads the adapter from yykz_api_manager_list.
        new ApiManagerAddPopup(activity, null, 0, ApiItemClickListener.refresh(activity.apiManagerAdapter, "yykz_api_manager_list")).show();
    }
}
