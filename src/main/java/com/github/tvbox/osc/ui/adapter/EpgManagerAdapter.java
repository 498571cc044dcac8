package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import androidx.base.EpgItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class EpgManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public EpgManagerAdapter() {
        super(2131493004, new ArrayList());
    }

    public void convert(BaseViewHolder baseViewHolder, ApiItem epg) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(epg, "item");
        baseViewHolder.setText(2131297122, epg.name);
        baseViewHolder.setText(2131297161, epg.url);
        ((SwitchCompat) baseViewHolder.getView(2131296817)).setChecked(Intrinsics.areEqual(epg.url, Hawk.get("yykz_custom_epg_url", "")));
        TextView textView = baseViewHolder.getView(2131297088);
        // The first entry cannot be edited, so its action is hidden
        if (baseViewHolder.getAbsoluteAdapterPosition() == 0) {
            // Invisible rather than gone, so the row keeps its layout width.
            textView.setVisibility(4);
        } else {
            // Rows are recycled, so visibility must be reset here, or a reused first row would
            // stay hidden.
            textView.setVisibility(0);
        }
        textView.setOnClickListener(new EpgItemClickListener(baseViewHolder, this, textView, epg));
    }
}
