/*
 * Edit action for multi-source rows. It runs the base click logic with the
 * yykz_multi_api_manager_list key, so saves and refreshes both use that list.
 */
package androidx.base;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.ui.adapter.MultiApiManagerAdapter;
import com.github.tvbox.osc.ui.dialog.MultiApiManagerAddPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MultiApiItemClickListener extends ApiItemClickListener {
    public MultiApiItemClickListener(MultiApiManagerAdapter adapter, TextView textView, ApiItem item, BaseViewHolder holder) {
        super(adapter, textView, item, holder, "yykz_multi_api_manager_list");
    }

    @Override
    protected BasePopupView newPopup(Context context, ApiItem item, int position, Function0<Unit> saveClick) {
        return new MultiApiManagerAddPopup(context, item, position, saveClick);
    }
}
