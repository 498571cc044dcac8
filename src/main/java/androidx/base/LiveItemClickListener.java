/*
 * Edit action for live-list rows. It runs the base click logic with the yykz_live_manager_list
 * key, so saves and refreshes both use the live list.
 */
package androidx.base;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.ui.adapter.LiveManagerAdapter;
import com.github.tvbox.osc.ui.dialog.LiveManagerAddPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LiveItemClickListener extends ApiItemClickListener {
    public LiveItemClickListener(BaseViewHolder holder, LiveManagerAdapter adapter, TextView textView, ApiItem item) {
        super(adapter, textView, item, holder, "yykz_live_manager_list");
    }

    @Override
    protected BasePopupView newPopup(Context context, ApiItem item, int position, Function0<Unit> saveClick) {
        return new LiveManagerAddPopup(context, item, position, saveClick);
    }
}
