/*
 * Main screen. On init it starts loading the source config, from cache only when the launching
 * intent asks, and it opens the home drawer from the menu view or the menu key. As the episode
 * listener it reads the current play record from App. It then starts DlnaActivity with that
 * episode's url and a title made of the record name and its play note.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.base.ApiConfig;
import androidx.base.ca;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.popup.OnEpisodeListener;

public class HomeActivity extends BaseActivity implements OnEpisodeListener {
    @Override
    public int getLayoutResID() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        // useCache defaults to false, so a plain launch loads fresh. HomeTest shows the drawer's
        // backCache entry restarting this screen with the flag set to true.
        ApiConfig.get().loadConfig(getIntent().getBooleanExtra("useCache", false));
        findViewById(R.id.tvMenu).setOnClickListener(view -> new HomeDrawerPopup(this).show());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            new HomeDrawerPopup(this).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Casts the picked episode. */
    @Override
    public void onEpisodeSelected(Bundle bundle) {
        ca vod = App.instance.currentVod;
        // Requires playFlag to be a key of seriesMap and playIndex to be inside that list;
        // otherwise this line throws.
        ca.Episode episode = vod.seriesMap.get(vod.playFlag).get(vod.playIndex);
        Intent intent = new Intent(this, DlnaActivity.class);
        intent.putExtra("url", episode.url);
        // Name "Show" and note "E2" give the title "Show E2", as EpisodeDrawerTest checks.
        intent.putExtra("title", vod.name + " " + vod.playNote);
        startActivity(intent);
    }
}
