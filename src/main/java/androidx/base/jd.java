package androidx.base;

import android.view.View;

import com.github.tvbox.osc.ui.activity.DlnaActivity;

/** Refresh: searches for renderers again; those found stay listed. */
public final class jd implements View.OnClickListener {
    private final DlnaActivity activity;

    public jd(DlnaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        jr.OooO00o.OooO0oo().OooO(null, 60);
    }
}
