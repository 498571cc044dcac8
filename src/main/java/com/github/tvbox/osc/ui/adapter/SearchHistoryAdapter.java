/*
 * Shows search history as plain strings, writing each one into the service_item_tv view of an
 * item_search_history row; the adapter starts empty.
 */
package com.github.tvbox.osc.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_search_history, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.service_item_tv, item);
    }

}
