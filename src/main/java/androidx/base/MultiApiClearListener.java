/*
 * Long-press handler that forgets the chosen multi-source by deleting yykz_multi_api_manager_url,
 * the key MultiApiChooseListener writes.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;
import com.orhanobut.hawk.Hawk;

/** A long press on add clears the chosen multi-source. */
public final class MultiApiClearListener implements View.OnLongClickListener {
    private final MultiApiManagerActivity activity;

    public MultiApiClearListener(MultiApiManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        Hawk.delete("yykz_multi_api_manager_url");
        // Rows are rebound to reflect the deletion. Returning true consumes the long press, so no
        // ordinary click follows.
        activity.multiApiManagerAdapter.notifyDataSetChanged();
        return true;
    }
}
