/*
 * Popup form for a multi-API list entry. onCreate pre-fills the name and URL fields from itemData
 * when one is supplied. It then hands both fields and this popup to a MultiApiSaveListener, which
 * reaches the item, position, callback and list through the getters. The list is fetched from
 * CacheManager under "yykz_multi_api_manager_list" in the constructor.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.base.ApiItem;
import androidx.base.CacheManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.base.MultiApiSaveListener;
import kotlin.Unit;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

public final class MultiApiManagerAddPopup extends CenterPopupView {
    public final ApiItem itemData;
    public static final int DEFAULT_POSITION = 0;
    public final int position;
    public final Function0<Unit> saveClick;
    public final ArrayList<ApiItem> data;

    @Override
    public void onCreate() {
        EditText et_name = findViewById(R.id.et_name);
        EditText et_url = findViewById(R.id.et_url);
        // When there is no item, the fields keep whatever the layout provides.
        if (itemData != null) {
            et_name.setText(itemData.name);
            et_url.setText(itemData.url);
        }

        findViewById(R.id.tvSave).setOnClickListener(new MultiApiSaveListener(et_name, et_url, this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_multi_api_manager_add;
    }

    public MultiApiManagerAddPopup(Context context, ApiItem itemData, int position, Function0<Unit> saveClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Context and saveClick are required to be non-null; itemData may be null.
        Intrinsics.checkNotNullParameter(saveClick, "saveClick");
        this.itemData = itemData;
        this.position = position;
        this.saveClick = saveClick;
        this.data = (ArrayList) CacheManager.getCache("yykz_multi_api_manager_list");
    }

    public final ArrayList<ApiItem> getData() {
        return this.data;
    }

    public final ApiItem getItemData() {
        return this.itemData;
    }

    public final int getPosition() {
        return this.position;
    }

    public final Function0<Unit> getSaveClick() {
        return this.saveClick;
    }
}
