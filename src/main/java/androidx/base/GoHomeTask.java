/*
 * A Runnable that opens the home screen and then finishes the splash.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.github.tvbox.osc.ui.activity.SplashActivity;

/** Leaves the splash for the home screen. */
public final class GoHomeTask implements Runnable {
    private final SplashActivity activity;

    public GoHomeTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openActivity(HomeActivity.class);
        // Finishing after the start removes the splash from the back stack, so pressing back from
        // home does not return to it.
        activity.finish();
    }
}
