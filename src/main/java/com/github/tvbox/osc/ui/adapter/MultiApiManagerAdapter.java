package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.base.MultiApiItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class MultiApiManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public MultiApiManagerAdapter() {
        super(2131493020, new ArrayList());
    }

    public void convert(BaseViewHolder baseViewHolder, ApiItem api) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(api, "item");
        baseViewHolder.setText(2131297122, api.name);
        baseViewHolder.setText(2131297161, api.url);
        ((SwitchCompat) baseViewHolder.getView(2131296817)).setChecked(Intrinsics.areEqual(api.url, Hawk.get("yykz_multi_api_manager_url", "")));
        TextView textView = baseViewHolder.getView(2131297088);
        // Every row gets the action, including the first; nothing is hidden by position.
        textView.setOnClickListener(new MultiApiItemClickListener(this, textView, api, baseViewHolder));
    }
}
