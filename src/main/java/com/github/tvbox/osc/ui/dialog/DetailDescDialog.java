/*
 * Center popup showing one piece of text, required non-null at construction, in the tvDesc view of
 * dialog_detail_desc. onCreate writes it once when the popup is built.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.CenterPopupView;

public final class DetailDescDialog extends CenterPopupView {
    public final String content;

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.tvDesc)).setText(content);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_detail_desc;
    }

    public DetailDescDialog(Context context, String content) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }
}
