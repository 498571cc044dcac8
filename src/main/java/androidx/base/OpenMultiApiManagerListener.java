/*
 * Drawer entry that opens the multi-source list screen through the shared open logic.
 */
package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;

public final class OpenMultiApiManagerListener extends OpenApiManagerListener {
    public OpenMultiApiManagerListener(HomeDrawerPopup popup) {
        super(popup, MultiApiManagerActivity.class);
    }
}
