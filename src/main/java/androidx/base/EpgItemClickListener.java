/*
 * Edit action for EPG rows. It runs the base click logic with the yykz_epg_manager key, so saves
 * and refreshes both use the EPG list.
 */
package androidx.base;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.ui.adapter.EpgManagerAdapter;
import com.github.tvbox.osc.ui.dialog.EpgManagerAddPopup;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class EpgItemClickListener extends ApiItemClickListener {
    public EpgItemClickListener(BaseViewHolder holder, EpgManagerAdapter adapter, TextView textView, ApiItem item) {
        super(adapter, textView, item, holder, "yykz_epg_manager");
    }

    @Override
    protected BasePopupView newPopup(Context context, ApiItem item, int position, Function0<Unit> saveClick) {
        return new EpgManagerAddPopup(context, item, position, saveClick);
    }
}
