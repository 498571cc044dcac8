package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.base.LiveItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class LiveManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public LiveManagerAdapter() {
        super(2131493017, new ArrayList());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ApiItem live) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(live, "item");
        baseViewHolder.setText(2131297122, live.name);
        baseViewHolder.setText(2131297161, live.url);
        ((SwitchCompat) baseViewHolder.getView(2131296817)).setChecked(Intrinsics.areEqual(live.url, Hawk.get("yykz_custom_live_url", "")));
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
        textView.setOnClickListener(new LiveItemClickListener(baseViewHolder, this, textView, live));
    }
}
