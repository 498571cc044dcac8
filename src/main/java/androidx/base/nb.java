package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.EpgManagerActivity;

public final class nb extends tb {
    public nb(HomeDrawerPopup popup) {
        super(popup, EpgManagerActivity.class);
    }
}
