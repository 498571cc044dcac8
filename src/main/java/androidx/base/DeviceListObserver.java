/*
 * Bridges LiveData to the callback: each device list the LiveData delivers on the main thread goes
 * straight to DeviceListCallback.
 */
package androidx.base;

import androidx.lifecycle.Observer;

import org.jupnp.model.meta.Device;

import java.util.List;

public final class DeviceListObserver implements Observer<List<Device>> {
    private final DeviceListCallback callback;

    public DeviceListObserver(DeviceListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(List<Device> devices) {
        callback.invoke(devices);
    }
}
