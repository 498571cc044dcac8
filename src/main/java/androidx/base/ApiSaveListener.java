/*
 * Commits the name and url typed into an add popup to that popup's list and persists them. The
 * popup supplies the list, the entry being edited (null when adding), its position and a refresh
 * callback. A valid click changes the list, stores it under key, runs the callback and then closes
 * the popup. The EPG, live and multi-source save listeners reuse this class with their own keys.
 */
package androidx.base;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.github.tvbox.osc.ui.dialog.ApiManagerAddPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Saves an add popup's entry: refused when the name or url is empty, else added or put at position, then stored. */
public class ApiSaveListener implements View.OnClickListener {
    private final EditText etName;
    private final EditText etUrl;
    private final CenterPopupView popup;
    private final ArrayList<ApiItem> data;
    private final ApiItem itemData;
    private final int position;
    private final String key;
    private final Function0<Unit> saveClick;

    public ApiSaveListener(EditText etName, EditText etUrl, ApiManagerAddPopup popup) {
        this(etName, etUrl, popup, popup.getData(), popup.getItemData(), popup.getPosition(), "yykz_api_manager_list", popup.getSaveClick());
    }

    protected ApiSaveListener(EditText etName, EditText etUrl, CenterPopupView popup, ArrayList<ApiItem> data,
                              ApiItem itemData, int position, String key, Function0<Unit> saveClick) {
        this.etName = etName;
        this.etUrl = etUrl;
        this.popup = popup;
        this.data = data;
        this.itemData = itemData;
        this.position = position;
        this.key = key;
        this.saveClick = saveClick;
    }

    @Override
    public void onClick(View view) {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String url = etUrl.getText().toString().trim();
        if (name.isEmpty() || url.isEmpty()) {
            Toast.makeText(view.getContext(), "名称和地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // When editing, position must index an existing element of data. set replaces it in place
        // and keeps the order; for example, editing the third row replaces element 2.
        if (itemData == null) {
            data.add(new ApiItem(name, url));
        } else {
            data.set(position, new ApiItem(name, url));
        }
        // The whole list is written under key before the callback runs, because the callback
        // reloads the adapter from that same key.
        Hawk.put(key, data);
        saveClick.invoke();
        // The popup closes only after a successful save. A refused entry leaves it open with the
        // typed text.
        popup.dismiss();
    }
}
