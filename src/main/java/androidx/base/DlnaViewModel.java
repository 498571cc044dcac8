/*
 * Connects the cast manager's device listener to a LiveData as soon as the model is created.
 */
package androidx.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jupnp.model.meta.Device;

import java.util.List;

/** The casting screen's model: devices holds the renderers that the cast manager has found. */
public class DlnaViewModel extends ViewModel {
    public final MutableLiveData<List<Device>> devices = new MutableLiveData<>();

    public DlnaViewModel() {
        // postValue may be called from any thread and delivers to observers on the main thread, so
        // the listener need not run there.
        CastManager.Companion.getInstance().setDeviceListener(devices::postValue);
    }
}
