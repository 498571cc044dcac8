/* Stand-in for XPopup's DrawerPopupView: the content as a drawer on the left of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        // Always opens at the start edge, whereas XPopup lets a drawer open from either side.
        return Gravity.START | Gravity.FILL_VERTICAL;
    }
}
