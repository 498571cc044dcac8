/*
 * Saves EPG popup entries under the base rules, writing the list under yykz_epg_manager, the key
 * EpgItemClickListener refreshes from.
 */
package androidx.base;

import android.widget.EditText;

import com.github.tvbox.osc.ui.dialog.EpgManagerAddPopup;

public class EpgSaveListener extends ApiSaveListener {
    public EpgSaveListener(EditText etName, EditText etUrl, EpgManagerAddPopup popup) {
        super(etName, etUrl, popup, popup.getData(), popup.getItemData(), popup.getPosition(), "yykz_epg_manager", popup.getSaveClick());
    }
}
