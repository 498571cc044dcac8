/*
 * Item click handler shared by the source, EPG, live and multi-source lists. Subclasses change
 * only the Hawk key that receives the chosen url.
 */
package androidx.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.ui.activity.ApiManagerActivity;
import com.orhanobut.hawk.Hawk;

/** Tapping a row chooses it: its url is stored under the list's key and the rows are redrawn. */
public class ApiChooseListener implements BaseQuickAdapter.OnItemClickListener {
    private final String key;

    public ApiChooseListener(ApiManagerActivity activity) {
        // The source list stores its choice under api_url, which is the key ApiConfig.loadConfig
        // reads.
        this("api_url");
    }

    protected ApiChooseListener(String key) {
        this.key = key;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data must hold ApiItem rows, or the cast fails.
        Hawk.put(key, ((ApiItem) adapter.getData().get(position)).url);
        // Every row is rebound, not only the tapped one, so that any row drawn from the stored
        // value sees the new choice.
        adapter.notifyDataSetChanged();
    }
}
