/*
 * Stand-in for the cast manager library that the casting screen calls
 * (CastManager.Companion.getInstance()): written here on jUPnP. It finds renderers (devices with
 * AVTransport:1) in its UpnpService's registry and casts with SetAVTransportURI, the title in
 * DIDL-Lite metadata, then Play. jUPnP gets no network interface, so nothing leaves this machine;
 * renderers are put into getUpnpService().getRegistry() by the caller (see StandInRenderer).
 */
package androidx.base;

import android.content.Context;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CastManager extends DefaultRegistryListener {
    public static final Companion Companion = new Companion();
    public static final UDADeviceType RENDERER = new UDADeviceType("MediaRenderer", 1);
    public static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport", 1);

    public static final class Companion {
        private final CastManager instance = new CastManager();

        public CastManager getInstance() {
            return instance;
        }
    }

    private UpnpService upnpService;
    private final List<Device> renderers = new ArrayList<>();
    private Consumer<List<Device>> deviceListener;

    /** The running UpnpService, started on first use with no network interface. */
    public synchronized UpnpService getUpnpService() {
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl(new DefaultUpnpServiceConfiguration(false) {
                @Override
                protected NetworkAddressFactory createNetworkAddressFactory(int streamPort, int multicastPort) {
                    return new NetworkAddressFactoryImpl(streamPort, multicastPort) {
                        @Override
                        protected boolean isUsableNetworkInterface(NetworkInterface iface) {
                            return false;
                        }
                    };
                }
            });
            upnpService.startup();
            upnpService.getRegistry().addListener(this);
        }
        return upnpService;
    }

    /** Searches for devices of this type (renderers when null), answers allowed within the given seconds. */
    public void search(UDADeviceType type, int seconds) {
        getUpnpService().getControlPoint().search(new UDADeviceTypeHeader(type == null ? RENDERER : type), seconds);
    }

    /** Bind: starts the service for the screen. */
    public void bindCastService(Context context) {
        getUpnpService();
    }

    /** Unbind: shuts the service down and forgets its renderers. */
    public synchronized void unbindCastService(Context context) {
        if (upnpService != null) {
            upnpService.shutdown();
            upnpService = null;
        }
        synchronized (renderers) {
            renderers.clear();
        }
    }

    /** The listener gets the renderer list now and after every change. */
    public void setDeviceListener(Consumer<List<Device>> listener) {
        deviceListener = listener;
        notifyListener();
    }

    private void notifyListener() {
        Consumer<List<Device>> listener = deviceListener;
        if (listener != null) {
            synchronized (renderers) {
                listener.accept(new ArrayList<>(renderers));
            }
        }
    }

    @Override
    public void deviceAdded(Registry registry, Device device) {
        if (device.findService(AV_TRANSPORT) == null) {
            return;
        }
        synchronized (renderers) {
            renderers.add(device);
        }
        notifyListener();
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        synchronized (renderers) {
            renderers.remove(device);
        }
        notifyListener();
    }

    /** SetAVTransportURI with the title in DIDL-Lite metadata, then Play. */
    public void cast(Device renderer, String url, String title) {
        Service avTransport = renderer.findService(AV_TRANSPORT);
        ControlPoint controlPoint = getUpnpService().getControlPoint();
        controlPoint.execute(new SetAVTransportURI(avTransport, url, didl(url, title)) {
            @Override
            public void success(ActionInvocation invocation) {
                controlPoint.execute(new Play(avTransport) {
                    @Override
                    public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
                    }
                });
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String message) {
            }
        });
    }

    static String didl(String url, String title) {
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\">"
                + "<dc:title>" + xml(title) + "</dc:title><upnp:class>object.item.videoItem</upnp:class>"
                + "<res protocolInfo=\"http-get:*:video/*:*\">" + xml(url) + "</res></item></DIDL-Lite>";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
