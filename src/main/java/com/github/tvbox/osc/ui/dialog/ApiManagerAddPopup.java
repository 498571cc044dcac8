/*
 * Popup form with name and URL fields for an entry of the API list. When itemData is given,
 * onCreate copies its name and URL into the fields. The save button goes to an ApiSaveListener,
 * which receives both fields and this popup and can read the item, position, callback and list
 * through the getters. The list is read from CacheManager under "yykz_api_manager_list" in the
 * constructor. A second constructor applies Kotlin-style default arguments through a bit mask.
 */
package com.github.tvbox.osc.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.base.ApiItem;
import androidx.base.ApiSaveListener;
import androidx.base.CacheManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.github.tvbox.osc.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

public final class ApiManagerAddPopup extends CenterPopupView {
    public final ApiItem itemData;
    public static final int DEFAULT_POSITION = 0;
    public final int position;
    public final Function0<Unit> saveClick;
    public final ArrayList<ApiItem> data;

    public void onCreate() {
        EditText et_name = findViewById(R.id.et_name);
        EditText et_url = findViewById(R.id.et_url);
        // A null item leaves both fields as the layout defines them.
        if (this.itemData != null) {
            et_name.setText(this.itemData.name);
            et_url.setText(this.itemData.url);
        }

        findViewById(R.id.tvSave).setOnClickListener(new ApiSaveListener(et_name, et_url, this));
    }

    public int getImplLayoutId() {
        return R.layout.dialog_api_manager_add;
    }

    // Default-argument constructor: bit 2 of the mask defaults the item to null, bit 4 the position,
    // bit 8 the save callback
    public ApiManagerAddPopup(Context context, ApiItem itemData, int position, Function0 saveClick, int mask) {
        // Example: mask 6 gives a null item and position 0 but keeps the passed callback. Mask 0
        // passes every argument through unchanged.
        this(context, (mask & 2) != 0 ? null : itemData, (mask & 4) != 0 ? DEFAULT_POSITION : position,
                (mask & 8) != 0 ? EmptySaveClick.INSTANCE : saveClick);
    }

    public ApiManagerAddPopup(Context context, ApiItem itemData, int position, Function0<Unit> saveClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Context and saveClick must be non-null, while itemData may be null.
        Intrinsics.checkNotNullParameter(saveClick, "saveClick");
        this.itemData = itemData;
        this.position = position;
        this.saveClick = saveClick;
        this.data = (ArrayList) CacheManager.getCache("yykz_api_manager_list");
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

    /**
     * Stateless no-op callback shared through INSTANCE and used when the caller omits saveClick;
     * invoke runs the empty body and returns Unit.
     */
    public static final class EmptySaveClick extends Lambda<Unit> implements Function0<Unit> {
        public static final EmptySaveClick INSTANCE;

        @Override
        public Unit invoke() {
            this.invokeVoid();
            return Unit.INSTANCE;
        }

        public final void invokeVoid() {
        }

        public EmptySaveClick() {
            // Arity 0 matches Function0.
            super(0);
        }

        static {
            INSTANCE = new EmptySaveClick();
        }
    }
}
