/*
 * Shows a details dialog's poster enlarged, in a plain Dialog whose only content is a new
 * ImageView.
 */
package androidx.base;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.tvbox.osc.ui.dialog.DetailsDialog;

/** Tapping the poster shows it large in a popup. */
public final class PosterClickListener implements View.OnClickListener {
    private final DetailsDialog dialog;
    private final ImageView posterView;

    public PosterClickListener(DetailsDialog dialog, ImageView posterView) {
        this.dialog = dialog;
        this.posterView = posterView;
    }

    @Override
    public void onClick(View view) {
        ImageView large = new ImageView(dialog.getContext());
        // The drawable already shown is reused, so nothing is loaded again. It is whatever the
        // poster view holds at tap time.
        large.setImageDrawable(posterView.getDrawable());
        // FIT_CENTER scales the whole picture to fit and keeps its aspect ratio, without cropping.
        large.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Dialog popup = new Dialog(dialog.getContext());
        // Matching the parent on both axes lets the picture grow as large as the dialog window
        // allows.
        popup.setContentView(large, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popup.show();
    }
}
