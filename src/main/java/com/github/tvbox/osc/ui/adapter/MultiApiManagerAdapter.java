/*
 * Binds multi-API list entries into rows with name, URL and a selection switch. The switch
 * reflects whether the entry's URL equals the Hawk value under "yykz_multi_api_manager_url". The
 * edit view of each row goes to a MultiApiItemClickListener with this adapter, the item and the
 * holder.
 */
package com.github.tvbox.osc.ui.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.base.ApiItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.base.MultiApiItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class MultiApiManagerAdapter extends BaseQuickAdapter<ApiItem, BaseViewHolder> {
    public MultiApiManagerAdapter() {
        super(R.layout.item_multi_api_manager, new ArrayList());
    }

    public void convert(BaseViewHolder baseViewHolder, ApiItem api) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
        Intrinsics.checkNotNullParameter(api, "item");
        baseViewHolder.setText(R.id.tvName, api.name);
        baseViewHolder.setText(R.id.tvUrl, api.url);
        ((SwitchCompat) baseViewHolder.getView(R.id.sw_select)).setChecked(Intrinsics.areEqual(api.url, Hawk.get("yykz_multi_api_manager_url", "")));
        TextView textView = baseViewHolder.getView(R.id.tvEdit);
        textView.setOnClickListener(new MultiApiItemClickListener(this, textView, api, baseViewHolder));
    }
}
