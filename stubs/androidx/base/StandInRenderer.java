/*
 * Stand-in renderer (a TV or speaker on the network, which can't be had here): a jUPnP
 * LocalDevice, MediaRenderer:1 with AVTransport:1, that records the uri, metadata and play it
 * is sent. Put it in the cast manager's registry:
 *   CastManager.Companion.getInstance().getUpnpService().getRegistry().addDevice(new StandInRenderer().createDevice("Living room"));
 */
package androidx.base;

import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class StandInRenderer extends AbstractAVTransportService {
    public volatile String lastUri;
    public volatile String lastMetadata;
    public volatile boolean playing;
    public final CountDownLatch played = new CountDownLatch(1);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LocalDevice createDevice(String friendlyName) throws ValidationException {
        LocalService<AbstractAVTransportService> service = new AnnotationLocalServiceBinder().read(AbstractAVTransportService.class);
        service.setManager(new DefaultServiceManager<AbstractAVTransportService>(service, null) {
            @Override
            protected AbstractAVTransportService createServiceInstance() {
                return StandInRenderer.this;
            }
        });
        UDN udn = new UDN(UUID.nameUUIDFromBytes(friendlyName.getBytes(StandardCharsets.UTF_8)));
        return new LocalDevice(new DeviceIdentity(udn), new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(friendlyName, new ManufacturerDetails("Stand-in"), new ModelDetails("StandInRenderer")), service);
    }

    @Override
    public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String uri, String metadata) {
        lastUri = uri;
        lastMetadata = metadata;
    }

    @Override
    public void play(UnsignedIntegerFourBytes instanceId, String speed) {
        playing = true;
        played.countDown();
    }

    @Override
    public void stop(UnsignedIntegerFourBytes instanceId) {
        playing = false;
    }

    @Override
    public void pause(UnsignedIntegerFourBytes instanceId) {
        playing = false;
    }

    @Override
    public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
        return new MediaInfo(lastUri, lastMetadata);
    }

    @Override
    public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
        return new TransportInfo(playing ? TransportState.PLAYING : TransportState.STOPPED);
    }

    @Override
    public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
        // Always an empty PositionInfo with no track, duration or elapsed time, whatever uri has
        // been set or played.
        return new PositionInfo();
    }

    @Override
    public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
        return new DeviceCapabilities(new StorageMedium[] {StorageMedium.NETWORK});
    }

    @Override
    public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
        return new TransportSettings();
    }

    @Override
    protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
        return new TransportAction[] {TransportAction.Play, TransportAction.Stop, TransportAction.Pause};
    }

    @Override
    public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
        return new UnsignedIntegerFourBytes[] {getDefaultInstanceID()};
    }

    /**
     * This and each action below it through setRecordQualityMode are accepted and do nothing, so
     * seek, next or previous change nothing that the getters report.
     */
    @Override
    public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String uri, String metadata) {
    }

    @Override
    public void record(UnsignedIntegerFourBytes instanceId) {
    }

    @Override
    public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
    }

    @Override
    public void next(UnsignedIntegerFourBytes instanceId) {
    }

    @Override
    public void previous(UnsignedIntegerFourBytes instanceId) {
    }

    @Override
    public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
    }

    @Override
    public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
    }
}
