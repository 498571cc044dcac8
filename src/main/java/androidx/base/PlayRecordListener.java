/*
 * Drawer action that reopens the latest play record in an episode drawer, or shows a short toast
 * when there is none.
 */
package androidx.base;

import android.view.View;
import android.widget.Toast;

import com.github.tvbox.osc.popup.EpisodeDrawerPopup;
import com.github.tvbox.osc.popup.HomeDrawerPopup;
import com.github.tvbox.osc.popup.OnEpisodeListener;

import java.util.List;

/** Drawer entry: the episode drawer on the newest play record, for the home screen to play. */
public final class PlayRecordListener implements View.OnClickListener {
    private final HomeDrawerPopup popup;

    public PlayRecordListener(HomeDrawerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        // Only the newest record is fetched, since no other record is needed.
        List<ca> history = PlayHistory.newest(1);
        if (history.isEmpty()) {
            Toast.makeText(popup.activity, "暂无播放记录", Toast.LENGTH_SHORT).show();
            return;
        }
        // The home activity must implement OnEpisodeListener, or this cast fails. It is passed to
        // the drawer as that drawer's listener.
        new EpisodeDrawerPopup(popup.activity, history.get(0), (OnEpisodeListener) popup.activity).show();
    }
}
