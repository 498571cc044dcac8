/*
 * Closes the drawer and opens the home screen again, passing useCache as true in the extras.
 */
package androidx.base;

import android.os.Bundle;
import android.view.View;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.HomeActivity;

/** Drawer entry: the home screen again, from the cached config. */
public final class BackCacheListener implements View.OnClickListener {
    private final HomeDrawerPopup popup;

    public BackCacheListener(HomeDrawerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        Bundle bundle = new Bundle();
        // The flag has the same name as ApiConfig.loadConfig's parameter for reusing the last
        // fetched text.
        bundle.putBoolean("useCache", true);
        popup.activity.openActivity(HomeActivity.class, bundle);
    }
}
