/*
 * Shows the live source list in a vertical RecyclerView, with the add button and item clicks
 * handed to listeners built from this activity. refreshLiveList pulls the cached list and inserts
 * one entry with an empty url at index 0 when none exists. It persists the result with Hawk under
 * the same key and gives it to the adapter.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.TextView;

import androidx.base.ApiItem;
import androidx.base.BackClickListener;
import androidx.base.CacheManager;
import androidx.base.LiveAddListener;
import androidx.base.LiveChooseListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.adapter.LiveManagerAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class LiveManagerActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView gridView;
    public TextView addButton;
    public LiveManagerAdapter liveManagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_live_manage;
    }

    public final void refreshLiveList() {
        ArrayList<ApiItem> data = (ArrayList<ApiItem>) CacheManager.getCache("yykz_live_manager_list");
        // the built-in entry has an empty url; add it when it is missing
        if (!data.stream().map(apiItem -> apiItem.url).anyMatch(apiUrl -> "".equals(apiUrl))) {
            // Inserting at index 0 shifts every cached entry down one place, so a newly added
            // default is listed first.
            data.add(0, new ApiItem("默认内置直播源", ""));
        }
        Hawk.put("yykz_live_manager_list", data);
        liveManagerAdapter.setNewData(data);
    }

    @Override
    public void init() {
        initRootView(findViewById(R.id.titleBar));
        addButton = findViewById(R.id.tvAdd);
        gridView = findViewById(R.id.mGridView);
        gridView.setHasFixedSize(true);

        gridView.setLayoutManager(new LinearLayoutManager(mContext));
        liveManagerAdapter = new LiveManagerAdapter();
        gridView.setAdapter(liveManagerAdapter);

        // The listeners get this activity, so they can reach its public fields and
        // refreshLiveList.
        addButton.setOnClickListener(new LiveAddListener(this));
        liveManagerAdapter.setOnItemClickListener(new LiveChooseListener(this));

        (findViewById(R.id.iv_back)).setOnClickListener(new BackClickListener(this));
        refreshLiveList();
    }
}
