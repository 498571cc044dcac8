package androidx.base;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.activity.LiveManagerActivity;

public final class ub extends tb {
    public ub(HomeDrawerPopup popup) {
        super(popup, LiveManagerActivity.class);
    }
}
