/*
 * Same choose behaviour as the source list, except the tapped url is stored under
 * yykz_custom_live_url.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.LiveManagerActivity;

public final class LiveChooseListener extends ApiChooseListener {
    public LiveChooseListener(LiveManagerActivity activity) {
        super("yykz_custom_live_url");
    }
}
