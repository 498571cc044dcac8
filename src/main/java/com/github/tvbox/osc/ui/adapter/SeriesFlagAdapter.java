/*
 * Binds play flags to item_series_flag chips through SeriesAdapter.showName, so that layout must
 * also contain a tvSeries text view.
 */
package com.github.tvbox.osc.ui.adapter;

import androidx.base.ca;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

/** Play flag chips; the selected one is coloured. */
public class SeriesFlagAdapter extends BaseQuickAdapter<ca.Flag, BaseViewHolder> {
    public SeriesFlagAdapter() {
        super(R.layout.item_series_flag, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ca.Flag item) {
        // Gives flags the same selected and unselected colours as episode rows.
        SeriesAdapter.showName(helper, item.name, item.selected);
    }
}
