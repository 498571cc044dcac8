/*
 * Shared drawer action: dismiss the drawer, then open a screen class from the drawer's activity.
 * Subclasses pick the EPG, live or multi-source screen.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.ApiManagerActivity;

/** Drawer entry that closes the drawer and opens a list screen; here the source list. */
public class OpenApiManagerListener implements View.OnClickListener {
    private final HomeDrawerPopup popup;
    /**
     * Activity class to open, fixed when the listener is built.
     */
    private final Class<?> screen;

    public OpenApiManagerListener(HomeDrawerPopup popup) {
        this(popup, ApiManagerActivity.class);
    }

    protected OpenApiManagerListener(HomeDrawerPopup popup, Class<?> screen) {
        this.popup = popup;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // The drawer is dismissed first, so it is already closed when the user comes back.
        popup.dismiss();
        popup.activity.openActivity(screen);
    }
}
