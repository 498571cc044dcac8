/*
 * Center popup with a fixed layout and an empty onCreate. Its work is keeping the host activity in
 * immersive full-screen mode: hideSystemUi runs both when the popup is shown and when it is
 * dismissed. The activity is obtained through ActivityHelper each time.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.base.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.CenterPopupView;

public final class DlnaDialog extends CenterPopupView {
    @Override
    public void onCreate() {
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dlna;
    }

    public DlnaDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public void onShow() {
        this.hideSystemUi();
    }

    public void onDismiss() {
        this.hideSystemUi();
    }

    public final void hideSystemUi() {
        // The method starts from the decor view's current flags, so flags that are already set are
        // kept; the lines below only add flags and never clear them.
        int newUiOptions = ActivityHelper.getActivity(this).getWindow().getDecorView().getSystemUiVisibility();
        newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;  //hide navigation bar
        // In sticky immersive mode a swipe shows the bars briefly and hides them again without
        // clearing these flags.
        newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        ActivityHelper.getActivity(this).getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }
}
