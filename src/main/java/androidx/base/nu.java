package androidx.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jupnp.model.meta.Device;

import java.util.List;

/** The casting screen's model: OooO0O0 holds the renderers that the cast manager has found. */
public class nu extends ViewModel {
    public final MutableLiveData<List<Device>> OooO0O0 = new MutableLiveData<>();

    public nu() {
        jr.OooO00o.OooO0oo().setDeviceListener(OooO0O0::postValue);
    }
}
