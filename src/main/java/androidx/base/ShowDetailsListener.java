/*
 * Drawer action that opens a details dialog for the latest play record's video, or shows a toast
 * when none can be shown.
 */
package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.ui.dialog.DetailsDialog;

import java.util.List;

/** Drawer entry: the details of the newest play record's video. */
public final class ShowDetailsListener implements View.OnClickListener {
    private final HomeDrawerPopup popup;

    public ShowDetailsListener(HomeDrawerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        List<ca> history = PlayHistory.newest(1);
        // A record without a video gets the same toast as an empty history, because the dialog is
        // built from that video.
        if (history.isEmpty() || history.get(0).video == null) {
            Toast.makeText(popup.activity, "暂无播放记录", Toast.LENGTH_SHORT).show();
            return;
        }
        new DetailsDialog(popup.activity, history.get(0).video).show();
    }
}
