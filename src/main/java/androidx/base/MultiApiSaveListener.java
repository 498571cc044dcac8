/*
 * Saves multi-source popup entries under the base rules, writing the list under
 * yykz_multi_api_manager_list, the key MultiApiItemClickListener refreshes from.
 */
package androidx.base;

import android.widget.EditText;

import com.github.tvbox.osc.ui.dialog.MultiApiManagerAddPopup;

public class MultiApiSaveListener extends ApiSaveListener {
    public MultiApiSaveListener(EditText etName, EditText etUrl, MultiApiManagerAddPopup popup) {
        super(etName, etUrl, popup, popup.getData(), popup.getItemData(), popup.getPosition(), "yykz_multi_api_manager_list", popup.getSaveClick());
    }
}
