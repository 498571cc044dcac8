/*
 * Opens the add-or-edit popup for one row of a name-and-url list. The click reads the row's
 * current position, builds the popup through newPopup and passes it a refresh callback. The save
 * listener stores the edited list under key and then runs that callback, which reloads the adapter
 * from Hawk. The EPG, live and multi-source subclasses change only the key and the popup class.
 */
package androidx.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.ui.adapter.ApiManagerAdapter;
import com.github.tvbox.osc.ui.dialog.ApiManagerAddPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A row's edit action: opens the list's add popup on the row's entry and position. */
public class ApiItemClickListener implements View.OnClickListener {
    private final BaseQuickAdapter adapter;
    private final TextView textView;
    private final ApiItem item;
    private final BaseViewHolder holder;
    /**
     * Hawk key of the list this row belongs to. The refresh reads the same key that the save
     * listener writes.
     */
    private final String key;

    public ApiItemClickListener(ApiManagerAdapter adapter, TextView textView, ApiItem api, BaseViewHolder holder) {
        this(adapter, textView, api, holder, "yykz_api_manager_list");
    }

    protected ApiItemClickListener(BaseQuickAdapter adapter, TextView textView, ApiItem item, BaseViewHolder holder, String key) {
        this.adapter = adapter;
        this.textView = textView;
        this.item = item;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, not bind time, so it matches the row even after rows
        // above it were added or removed.
        newPopup(textView.getContext(), item, holder.getAbsoluteAdapterPosition(), refresh(adapter, key)).show();
    }

    /**
     * Hook that subclasses override to open their own list's popup. The arguments pass through
     * unchanged.
     */
    protected BasePopupView newPopup(Context context, ApiItem item, int position, Function0<Unit> saveClick) {
        return new ApiManagerAddPopup(context, item, position, saveClick);
    }

    /** After a save, the adapter shows the list stored under key. */
    public static Function0<Unit> refresh(BaseQuickAdapter adapter, String key) {
        // The list is read from Hawk when the callback runs, not when it is made, so the adapter
        // shows what the save just stored.
        return () -> {
            adapter.setNewData(CacheManager.getCache(key));
            return Unit.INSTANCE;
        };
    }
}
