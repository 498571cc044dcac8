package com.github.tvbox.osc.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * No-op save callback, kept as one shared instance. It is the default when a caller gives no
 * callback.
 */
public final class ApiManagerAddPopup$EmptySaveClick extends Lambda<Unit> implements Function0<Unit> {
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
