/*
 * Binds ApiItem entries into rows that show each entry's name and URL. A row's switch is on only
 * when its URL equals the value stored in Hawk under "api_url". The row's edit view is handed to
 * an ApiItemClickListener together with this adapter, the item and the holder.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import androidx.base.ApiItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class ApiManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public ApiManagerAdapter() {
        super(R.layout.item_api_manager, new ArrayList());
    }

    public void convert(BaseViewHolder baseViewHolder, ApiItem api) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(api, "item");
        baseViewHolder.setText(R.id.tvName, api.name);
        baseViewHolder.setText(R.id.tvUrl, api.url);
        ((SwitchCompat) baseViewHolder.getView(R.id.sw_select)).setChecked(Intrinsics.areEqual(api.url, Hawk.get("api_url", "")));
        TextView textView = baseViewHolder.getView(R.id.tvEdit);
        textView.setOnClickListener(new ApiItemClickListener(this, textView, api, baseViewHolder));
    }
}
