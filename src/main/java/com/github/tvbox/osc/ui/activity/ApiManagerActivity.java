/*
 * Shows the saved source entries stored under the Hawk key "yykz_api_manager_list" in a vertical
 * list, and hands the add and choose actions to listener classes that receive this activity. Four
 * settings are captured when the activity is constructed and compared with the stored values again
 * when the user goes back. If any of them changed, every activity in ActivityStack is finished and
 * HomeActivity is opened fresh. Otherwise back works normally.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.base.ActivityStack;
import androidx.base.ApiAddListener;
import androidx.base.ApiChooseListener;
import androidx.base.ApiConfig;
import androidx.base.BackClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.ui.adapter.ApiManagerAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public class ApiManagerActivity extends BaseActivity {

    /**
     * Field initializers run when the instance is constructed, before init, so these hold the
     * values from before the user touched anything here.
     */
    public final String apiUrl = Hawk.get("api_url", "");
    /**
     * Taken from ApiConfig but later compared with the Hawk "home_api" value; when this key is
     * null, the home-source check is skipped entirely.
     */
    public final String homeApi = ApiConfig.get().getHomeSourceBean().key;
    public final Integer homeRec = Hawk.get("home_rec", 0);
    public final Integer dohUrl = Hawk.get("doh_url", 0);

    public RecyclerView gridView;
    public TextView addButton;
    public ApiManagerAdapter apiManagerAdapter;

    public static final int initialIndex = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_api_manage;
    }

    @Override
    public void init() {
        initRootView(findViewById(R.id.titleBar));
        addButton = findViewById(R.id.tvAdd);

        gridView = findViewById(R.id.mGridView);
        gridView.setHasFixedSize(true);
        gridView.setLayoutManager(new LinearLayoutManager(mContext));

        apiManagerAdapter = new ApiManagerAdapter();
        gridView.setAdapter(apiManagerAdapter);


        addButton.setOnClickListener(new ApiAddListener(this));

        apiManagerAdapter.setOnItemClickListener(new ApiChooseListener(this));

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        // Defaults to an empty list when the key was never written, so the adapter then shows no
        // rows.
        ArrayList apiManagerLists = Hawk.get("yykz_api_manager_list", new ArrayList<>());
        apiManagerAdapter.setNewData(apiManagerLists);
    }

    @Override
    public void onBackPressed() {
        // Restart from the home screen when any source setting changed while this screen was open
        if ((homeApi != null && !Intrinsics.areEqual(homeApi,Hawk.get("home_api","")))
                || !Intrinsics.areEqual(apiUrl,Hawk.get("api_url",""))
                || !Intrinsics.areEqual(homeRec,Hawk.get("home_rec", 0))
                || !Intrinsics.areEqual(dohUrl,Hawk.get("doh_url", 0))
        ) {
            // The stack may include this activity itself, so it is finished along with the rest.
            Stack<Activity> tStack = ActivityStack.activities;
            if (tStack != null && tStack.size() > 0) {
                // The length is read once before the loop, which is safe because finish() does not
                // remove entries here; the stack is cleared only afterwards.
                for (int i = initialIndex, len = tStack.size(); i < len; i++) {
                    Activity tActivity = tStack.get(i);
                    if (tStack.get(i) != null) {
                        if (!tActivity.isFinishing())
                            tActivity.finish();
                    }
                }
                // Cleared after finishing so the stack no longer references finished activities
                // before HomeActivity is opened.
                tStack.clear();
            }
            // If only home_rec or doh_url changed (for example doh_url went from 0 to 1) while
            // api_url stayed the same, HomeActivity gets useCache=true; a changed api_url opens it
            // without that flag.
            if (Intrinsics.areEqual(apiUrl, Hawk.get("api_url", ""))) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("useCache", true);
                openActivity(HomeActivity.class, bundle);
            } else {
                openActivity(HomeActivity.class);
            }
        } else {
            super.onBackPressed();
        }
    }
}
