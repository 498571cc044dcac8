package com.github.tvbox.osc.ui.dialog;

import androidx.base.Function0;
import androidx.base.Lambda;
import androidx.base.Unit;

/**
 * No-op save callback, kept as one shared instance. It is the default when a caller gives no
 * callback.
 */
public final class ApiManagerAddPopup$EmptySaveClick extends Lambda implements Function0<Unit> {
    public static final ApiManagerAddPopup$EmptySaveClick INSTANCE;

    @Override
    public Unit invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
    }

    public ApiManagerAddPopup$EmptySaveClick() {
        super(0);
    }

    static {
        ApiManagerAddPopup$EmptySaveClick instance = new ApiManagerAddPopup$EmptySaveClick();
        INSTANCE = instance;
    }
}
