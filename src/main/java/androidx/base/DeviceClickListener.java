/*
 * Handles taps in the casting screen's renderer list. The tapped row's Device, together with the
 * screen's url and title, goes to the shared cast manager, and then the casting dialog opens.
 */
package androidx.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.tvbox.osc.ui.activity.DlnaActivity;
import com.github.tvbox.osc.ui.dialog.DlnaDialog;

import org.jupnp.model.meta.Device;

/** Tapping a renderer casts the screen's url and title to it and shows the casting dialog. */
public final class DeviceClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final DlnaActivity activity;

    public DeviceClickListener(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data must hold Device objects. The cast is requested before the dialog is
        // shown.
        CastManager.Companion.getInstance().cast((Device) adapter.getData().get(position), activity.url, activity.title);
        new DlnaDialog(activity).show();
    }
}
