package androidx.base;

import android.view.View;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.dialog.DetailDescDialog;

/** Drawer entry: the loaded config's notice. */
public final class xb implements View.OnClickListener {
    private final HomeDrawerPopup popup;

    public xb(HomeDrawerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        new DetailDescDialog(popup.activity, ApiConfig.get().notice).show();
    }
}
