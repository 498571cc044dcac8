/*
 * Manages a list of API entries in a vertical RecyclerView. A click on the add button adds, a long
 * press on it clears, and an item click chooses, each through a listener that receives this
 * activity. refreshMultiApiList writes the cached list back to Hawk and into the adapter without
 * inserting any default entry.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.TextView;

import androidx.base.BackClickListener;
import androidx.base.CacheManager;
import androidx.base.MultiApiAddListener;
import androidx.base.MultiApiChooseListener;
import androidx.base.MultiApiClearListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.adapter.MultiApiManagerAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public final class MultiApiManagerActivity extends BaseActivity {
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    public RecyclerView gridView;
    public TextView addButton;
    public MultiApiManagerAdapter multiApiManagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_multi_api_manage;
    }

    public final void refreshMultiApiList() {
        // This is a raw ArrayList, so the element type is not checked here, and unlike the EPG and
        // live screens no empty-url entry is added.
        ArrayList data = (ArrayList) CacheManager.getCache("yykz_multi_api_manager_list");
        Hawk.put("yykz_multi_api_manager_list",data);
        multiApiManagerAdapter.setNewData(data);
    }

    @Override
    public void init() {
        initRootView(findViewById(R.id.titleBar));
        addButton = findViewById(R.id.tvAdd);
        gridView = findViewById(R.id.mGridView);
        gridView.setHasFixedSize(true);

        gridView.setLayoutManager(new LinearLayoutManager(mContext));
        multiApiManagerAdapter = new MultiApiManagerAdapter();
        gridView.setAdapter(multiApiManagerAdapter);

        addButton.setOnClickListener(new MultiApiAddListener(this));
        // A long press on the same add button is a separate action from the short click above.
        addButton.setOnLongClickListener(new MultiApiClearListener(this));
        multiApiManagerAdapter.setOnItemClickListener(new MultiApiChooseListener(this));
        (findViewById(R.id.iv_back)).setOnClickListener(new BackClickListener(this));
        refreshMultiApiList();
    }
}
