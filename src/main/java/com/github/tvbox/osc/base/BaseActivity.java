/*
 * Base for every screen. Subclasses give a layout id and an init step, and onCreate sets the
 * content view before calling init, so init can look up views. Each instance is pushed onto the
 * shared ActivityStack.activities on create and removed on destroy, which keeps that stack
 * matching the live screens. Helpers pad a title bar below the status bar and start other screens.
 */
package com.github.tvbox.osc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.base.ActivityStack;

public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;

    public abstract int getLayoutResID();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Pushed before init runs, so init already finds this screen on the stack.
        ActivityStack.activities.push(this);
        setContentView(getLayoutResID());
        // Must follow setContentView, because the views init looks up exist only after it.
        init();
    }

    @Override
    protected void onDestroy() {
        // Without this removal the shared stack would keep destroyed screens.
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }

    /** Pads the title bar by the status bar's height, so it sits below the status bar. */
    public void initRootView(View titleBar) {
        // Looks up the platform's status bar height resource. The id is 0 when it is absent, and
        // then no padding is added.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (titleBar != null && id > 0) {
            // Adds to the current top padding, so calling this twice pads twice.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getResources().getDimensionPixelSize(id),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }

    public void openActivity(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    public void openActivity(Class<?> screen, Bundle bundle) {
        startActivity(new Intent(this, screen).putExtras(bundle));
    }
}
