/*
 * Saves live popup entries under the base rules, writing the list under yykz_live_manager_list,
 * the key LiveItemClickListener refreshes from.
 */
package androidx.base;

import android.widget.EditText;

import com.github.tvbox.osc.ui.dialog.LiveManagerAddPopup;

public class LiveSaveListener extends ApiSaveListener {
    public LiveSaveListener(EditText etName, EditText etUrl, LiveManagerAddPopup popup) {
        super(etName, etUrl, popup, popup.getData(), popup.getItemData(), popup.getPosition(), "yykz_live_manager_list", popup.getSaveClick());
    }
}
