/*
 * Handles taps on a details dialog's description. It passes the video's description through the
 * dialog's cleanDesc and shows the result in a separate DetailDescDialog on the same context.
 */
package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.dialog.DetailDescDialog;
import com.github.tvbox.osc.ui.dialog.DetailsDialog;

/** Tapping the description shows it cleaned in a dialog of its own. */
public final class DescClickListener implements View.OnClickListener {
    private final DetailsDialog dialog;

    public DescClickListener(DetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new DetailDescDialog(dialog.getContext(), dialog.cleanDesc(dialog.mVideo.des)).show();
    }
}
