/*
 * Every branch of init ends in navigateToHome, which posts a GoHomeTask on the splash container to
 * run 300 ms later. Of the ad callbacks, only click and dismiss also navigate. Back and home key
 * presses are swallowed, so the screen cannot be left that way.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.base.GoHomeTask;
import androidx.base.TimeUtils;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class SplashActivity extends BaseActivity  {
    public FrameLayout splashContainer;
    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        initRootView(findViewById(R.id.titleBar));
        splashContainer = findViewById(R.id.splash_container);

        // Hawk returns the default 0 when nothing is stored, so a first launch takes the last
        // branch. A count of 11 enters the ad checks, and 10 does not.
        Number adShowCount = Hawk.get("ad_show_count", 0);
        if (adShowCount.intValue() > 10) {
            if (!"4".equals(Hawk.get("ad_splash", "0"))) {
                long currentTime = System.currentTimeMillis();
                Number lastShown = Hawk.get("ad_close_current_day", 0L);
                if (!TimeUtils.isSameDay(currentTime, lastShown.longValue())) {
                }
                navigateToHome();
            } else {
                navigateToHome();
            }
        } else {
            navigateToHome();
        }
    }

    public void onADLoaded(long adPrice) {

    }

    public void onADPresent() {

    }

    public void onADClicked() {
        navigateToHome();
    }

    public void onADTick(long millisUntilFinished) {
    }

    public void onADDismissed() {
        navigateToHome();
    }

    public final void navigateToHome() {
        // This needs splashContainer from init, and each call posts its own task, so a dismiss
        // after init schedules a second one.
        splashContainer.postDelayed(new GoHomeTask(this), 300);
    }

    public void onADExposure() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys instead of passing them to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
