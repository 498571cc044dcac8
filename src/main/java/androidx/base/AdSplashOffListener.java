/*
 * Handles a drawer click by storing "4" under ad_splash in Hawk and then hiding the entry that was
 * tapped.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.orhanobut.hawk.Hawk;

/** Drawer entry nameText: sets ad_splash to "4" and hides itself. */
public final class AdSplashOffListener implements View.OnClickListener {
    public AdSplashOffListener(HomeDrawerPopup popup) {
    }

    @Override
    public void onClick(View view) {
        Hawk.put("ad_splash", "4");
        // Hiding the entry means it cannot be tapped again on this drawer.
        view.setVisibility(View.GONE);
    }
}
