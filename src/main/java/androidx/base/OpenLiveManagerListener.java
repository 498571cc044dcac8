/*
 * Drawer entry that opens the live list screen through the shared open logic.
 */
package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.LiveManagerActivity;

public final class OpenLiveManagerListener extends OpenApiManagerListener {
    public OpenLiveManagerListener(HomeDrawerPopup popup) {
        super(popup, LiveManagerActivity.class);
    }
}
