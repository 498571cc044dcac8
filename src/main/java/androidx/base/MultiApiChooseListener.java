/*
 * Same choose behaviour as the source list, except the tapped url is stored under
 * yykz_multi_api_manager_url.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.MultiApiManagerActivity;

public final class MultiApiChooseListener extends ApiChooseListener {
    public MultiApiChooseListener(MultiApiManagerActivity activity) {
        super("yykz_multi_api_manager_url");
    }
}
