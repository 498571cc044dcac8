package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;

public final class sb extends tb {
    public sb(HomeDrawerPopup popup) {
        super(popup, MultiApiManagerActivity.class);
    }
}
