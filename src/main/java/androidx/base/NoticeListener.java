/*
 * Closes the drawer and shows the notice text from the shared config in a description dialog.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.dialog.DetailDescDialog;

/** Drawer entry: the loaded config's notice. */
public final class NoticeListener implements View.OnClickListener {
    private final HomeDrawerPopup popup;

    public NoticeListener(HomeDrawerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // The notice is read at click time, so it is whatever the last completed loadConfig
        // published.
        new DetailDescDialog(popup.activity, ApiConfig.get().notice).show();
    }
}
