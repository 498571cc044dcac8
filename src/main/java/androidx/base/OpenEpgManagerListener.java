/*
 * Drawer entry that opens the EPG list screen through the shared open logic.
 */
package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.EpgManagerActivity;

public final class OpenEpgManagerListener extends OpenApiManagerListener {
    public OpenEpgManagerListener(HomeDrawerPopup popup) {
        super(popup, EpgManagerActivity.class);
    }
}
