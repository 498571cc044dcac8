/*
 * Lists EPG address entries in a vertical RecyclerView, and add and choose clicks go to listeners
 * that receive this activity. refreshEpgList loads the cached list and puts a default entry with
 * an empty url first when no entry has one. It then saves the list back with Hawk and hands it to
 * the adapter.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.TextView;

import androidx.base.ApiItem;
import androidx.base.BackClickListener;
import androidx.base.CacheManager;
import androidx.base.EpgAddListener;
import androidx.base.EpgChooseListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.adapter.EpgManagerAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class EpgManagerActivity extends BaseActivity {
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public RecyclerView mGridView;
    public TextView tvAdd;
    public EpgManagerAdapter epgManagerAdapter;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_epg_manage;
    }

    public final void refreshEpgList() {
        // The cast and the stream call below need the cache to return a non-null ArrayList of
        // ApiItem.
        ArrayList<ApiItem> data = (ArrayList<ApiItem>) CacheManager.getCache("yykz_epg_manager");
        // the built-in entry has an empty url; add it when it is missing
        if (!data.stream().map(apiItem -> apiItem.url).anyMatch(apiUrl -> "".equals(apiUrl))) {
            data.add(0, new ApiItem("默认内置EPG地址", ""));
        }
        // Saving under the same key keeps the added default, so the next refresh finds an empty
        // url and adds nothing. For example, two cached entries become three, with the default at
        // index 0.
        Hawk.put("yykz_epg_manager", data);
        epgManagerAdapter.setNewData(data);
    }

    @Override
    public void init() {
        initRootView(findViewById(R.id.titleBar));
        tvAdd = findViewById(R.id.tvAdd);
        mGridView = findViewById(R.id.mGridView);
        mGridView.setHasFixedSize(true);
        mGridView.setLayoutManager(new LinearLayoutManager(mContext));
        epgManagerAdapter = new EpgManagerAdapter();
        mGridView.setAdapter(epgManagerAdapter);
        tvAdd.setOnClickListener(new EpgAddListener(this));
        epgManagerAdapter.setOnItemClickListener(new EpgChooseListener(this));
        (findViewById(R.id.iv_back)).setOnClickListener(new BackClickListener(this));
        // This runs last because refreshEpgList passes data to the adapter created above.
        refreshEpgList();
    }
}
