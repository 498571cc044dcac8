/*
 * Turns each device list update into new adapter data for the casting screen.
 */
package androidx.base;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

import org.jupnp.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands each new renderer list to the casting screen's adapter. */
public final class DeviceListCallback implements Function1<List<Device>, Unit> {
    private final DlnaActivity activity;

    public DeviceListCallback(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<Device> devices) {
        // A fresh copy is handed over, so the adapter owns its list and later changes to the
        // incoming list do not reach the rows shown.
        activity.getAdapter().setNewData(new ArrayList<>(devices));
        return Unit.INSTANCE;
    }
}
