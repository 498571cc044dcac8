/*
 * Same choose behaviour as the source list, except the tapped url is stored under
 * yykz_custom_epg_url.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.EpgManagerActivity;

public final class EpgChooseListener extends ApiChooseListener {
    public EpgChooseListener(EpgManagerActivity activity) {
        super("yykz_custom_epg_url");
    }
}
