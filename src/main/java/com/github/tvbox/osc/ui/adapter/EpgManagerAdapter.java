/*
 * Fills EPG manager rows from ApiItem entries with name and URL text and a switch. The switch is
 * on only for the row whose URL matches the value saved in Hawk under "yykz_custom_epg_url". Each
 * edit view is wired to an EpgItemClickListener, and the first row keeps its edit view invisible.
 */
package com.github.tvbox.osc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import androidx.base.EpgItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class EpgManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public EpgManagerAdapter() {
        super(R.layout.item_epg_manager, new ArrayList());
    }

    public void convert(BaseViewHolder baseViewHolder, ApiItem epg) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(epg, "item");
        baseViewHolder.setText(R.id.tvName, epg.name);
        baseViewHolder.setText(R.id.tvUrl, epg.url);
        ((SwitchCompat) baseViewHolder.getView(R.id.sw_select)).setChecked(Intrinsics.areEqual(epg.url, Hawk.get("yykz_custom_epg_url", "")));
        TextView textView = baseViewHolder.getView(R.id.tvEdit);
        // The first entry cannot be edited, so its action is hidden
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
            // INVISIBLE rather than GONE keeps the view's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set in both branches because holders are recycled; a holder last bound
            // at position 0 would otherwise stay invisible when reused for another row.
            textView.setVisibility(View.VISIBLE);
        }
        textView.setOnClickListener(new EpgItemClickListener(baseViewHolder, this, textView, epg));
    }
}
