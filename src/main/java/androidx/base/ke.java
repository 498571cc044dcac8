package androidx.base;

import com.github.tvbox.osc.ui.activity.LiveManagerActivity;

public final class ke extends ad {
    public ke(LiveManagerActivity activity) {
        super("yykz_custom_live_url");
    }
}
