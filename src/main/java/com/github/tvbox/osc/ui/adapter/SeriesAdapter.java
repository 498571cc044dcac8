/*
 * Binds episodes to item_series rows, showing each name and colouring the selected one. showName
 * is shared with the flag adapter so both lists mark selection the same way.
 */
package com.github.tvbox.osc.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.base.ca;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.tvbox.osc.R;

import java.util.ArrayList;

/** Episode rows; the selected one is coloured. */
public class SeriesAdapter extends BaseQuickAdapter<ca.Episode, BaseViewHolder> {
    public SeriesAdapter() {
        // Starts with an empty list; rows appear once data is set.
        super(R.layout.item_series, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ca.Episode item) {
        showName(helper, item.name, item.selected);
    }

    /** The row's name, coloured when selected. */
    static void showName(BaseViewHolder helper, String text, boolean selected) {
        TextView name = helper.getView(R.id.tvSeries);
        name.setText(text);
        // The colour is set on every bind, because a recycled view would otherwise keep the
        // previous row's colour.
        name.setTextColor(selected ? name.getContext().getResources().getColor(R.color.color_02F8E1) : Color.WHITE);
    }
}
