package androidx.base;

import androidx.lifecycle.Observer;

import org.jupnp.model.meta.Device;

import java.util.List;

public final class kd implements Observer<List<Device>> {
    private final rf callback;

    public kd(rf callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(List<Device> devices) {
        callback.invoke(devices);
    }
}
