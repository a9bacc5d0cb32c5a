/*
 * Stand-in for the TV (a device that can't be had here): a UPnP MediaRenderer with AVTransport and
 * RenderingControl whose modelDescription carries the TV's version JSON. It answers every action,
 * keeps transport state, position, volume and mute, records the Seek targets (the remote-control
 * XML) it gets, fetches the file it is told to play from the phone's HTTP server, and on a
 * setInterface command with a /postAppList URL POSTs its app list there. As a "Linux" TV (model
 * name with "Whale") it also reads remote-control XML documents on TCP 4123, and serves the socket
 * heartbeat on TCP 44123: a line each second to the phone, which answers "beat" (or "bye" when it
 * leaves); the connection ends when the TV stops.
 */
package com.elmetra.stub.tv;

import com.elmetra.base.BaseContracts;
import com.elmetra.dlna.cling.JvmUpnpServiceConfiguration;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.model.Channel;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * start opens the two Linux-only sockets before starting jUPnP and registering one MediaRenderer
 * whose AVTransport and RenderingControl instances read and write the public volatile fields.
 * Documents from both Seek and TCP 4123 go through onCommand. stop shuts these down in the reverse
 * order.
 */
public class TvStandIn {
    /** The version JSON a current TV puts in its modelDescription. */
    public static final String VERSION_JSON = "{\"appVersion\":\"1.0.0\",\"flavor\":\"elmetra\",\"mac\":\"02:00:00:00:00:01\","
            + "\"maxSupportHeight\":\"1080\",\"dlna\":{\"photo\":\"1.0\",\"video\":\"1.0\",\"audio\":\"1.0\",\"document\":\"1.0\"},"
            + "\"mirror\":{\"videoTrack\":\"1.0\",\"audioTrack\":\"1.0\",\"version\":1},"
            + "\"remoteControl\":{\"keyMode\":\"1.0\",\"gestureMode\":\"1.0\",\"mouseMode\":\"1.0\",\"airMouseMode\":\"1.0\",\"appList\":\"1.0\"},"
            + "\"deviceInfo\":{\"width\":\"1920\",\"height\":\"1080\",\"mirrorWidth\":\"1920\",\"mirrorHeight\":\"1080\"}}";
    /** The apps this TV reports: one a user may uninstall ("0"), one system app ("1"). */
    public static final String APP_LIST_JSON = "[{\"packageName\":\"com.tv.movies\",\"appName\":\"Movies\",\"icon\":\"iVBORw0KGgo=\",\"appType\":\"0\"},"
            + "{\"packageName\":\"com.tv.settings\",\"appName\":\"Settings\",\"icon\":\"iVBORw0KGgo=\",\"appType\":\"1\"}]";
    public static final int REMOTE_PORT = 4123;
    private static final Pattern KEY_CODE = Pattern.compile("keyCode=\"([^\"]*)\"");
    private static final Pattern TIME = Pattern.compile("\\d+:\\d{2}:\\d{2}");

    private final String friendlyName;
    private final String modelName;
    private final String modelDescription;
    private UpnpService upnpService;
    private ServerSocket remoteServer;
    private ServerSocket heartbeatServer;
    private final List<Socket> heartbeats = new CopyOnWriteArrayList<>();

    /** Seek targets other than times: the remote-control XML documents sent through DLNA. */
    public final List<String> seekTargets = new CopyOnWriteArrayList<>();
    /** Documents read on TCP 4123 (Linux TV), split after each </root>. */
    public final List<String> socketDocuments = new CopyOnWriteArrayList<>();
    /** URL given by SetAVTransportURI -> the bytes fetched from it. */
    public final Map<String, byte[]> fetched = new ConcurrentHashMap<>();
    public volatile String currentUri = "";
    public volatile String currentMetadata = "";
    public volatile TransportState state = TransportState.NO_MEDIA_PRESENT;
    public volatile String position = "00:00:00";
    public volatile int volume = 20;
    public volatile boolean mute;

    public TvStandIn(String friendlyName, String modelName, String modelDescription) {
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelDescription = modelDescription;
    }

    public boolean isLinux() {
        return modelName.toLowerCase().contains("whale");
    }

    public synchronized void start() throws Exception {
        if (isLinux()) {
            remoteServer = new ServerSocket(REMOTE_PORT);
            serve(remoteServer, this::readRemote, "tv remote 4123");
            heartbeatServer = new ServerSocket(BaseContracts.HEART_BEAT_PORT);
            serve(heartbeatServer, this::heartbeat, "tv heartbeat 44123");
        }
        upnpService = new UpnpServiceImpl(new TvConfiguration());
        upnpService.startup();
        upnpService.getRegistry().addDevice(createDevice());
    }

    public synchronized void stop() throws IOException {
        if (upnpService != null) {
            upnpService.shutdown();
            upnpService = null;
        }
        if (remoteServer != null) {
            remoteServer.close();
            remoteServer = null;
            heartbeatServer.close();
            heartbeatServer = null;
            for (Socket socket : heartbeats) {
                socket.close();
            }
        }
    }

    /**
     * jUPnP on the one interface that the system property elmetra.tv.interface names (tv0 in the
     * tests' network namespace), else on all: a TV seen under two addresses is dropped and found
     * again by the phone at each announcement.
     */
    private static class TvConfiguration extends JvmUpnpServiceConfiguration {
        private static final String INTERFACE = System.getProperty("elmetra.tv.interface");

        @Override
        protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
            return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
                @Override
                protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                    return super.isUsableNetworkInterface(iface) && (INTERFACE == null || INTERFACE.equals(iface.getName()));
                }
            };
        }
    }

    @SuppressWarnings("unchecked")
    private LocalDevice createDevice() throws Exception {
        LocalService<AbstractAVTransportService> avTransport =
                new AnnotationLocalServiceBinder().read(AbstractAVTransportService.class);
        avTransport.setManager(new DefaultServiceManager<AbstractAVTransportService>(avTransport, null) {
            @Override
            protected AbstractAVTransportService createServiceInstance() {
                return new AVTransport();
            }
        });
        LocalService<AbstractAudioRenderingControl> renderingControl =
                new AnnotationLocalServiceBinder().read(AbstractAudioRenderingControl.class);
        renderingControl.setManager(new DefaultServiceManager<AbstractAudioRenderingControl>(renderingControl, null) {
            @Override
            protected AbstractAudioRenderingControl createServiceInstance() {
                return new RenderingControl();
            }
        });
        return new LocalDevice(
                new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(friendlyName.getBytes(StandardCharsets.UTF_8)))),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(friendlyName, new ManufacturerDetails("Elmetra"),
                        new ModelDetails(modelName, modelDescription, "1")),
                new LocalService[]{avTransport, renderingControl});
    }

    /** What the TV does with one remote-control document, from either transport. */
    private void onCommand(String xml) {
        Matcher keyCode = KEY_CODE.matcher(xml);
        if (xml.contains("name=\"setInterface\"") && keyCode.find() && keyCode.group(1).endsWith("/postAppList")) {
            String url = keyCode.group(1);
            new Thread(() -> post(url, APP_LIST_JSON), "tv postAppList").start();
        }
    }

    private static void post(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            fetched.put(url, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Accepts connections on a thread of its own and reads each on another. */
    private static void serve(ServerSocket server, Consumer<Socket> reader, String name) {
        new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> reader.accept(socket), name + " reader").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, name).start();
    }

    private void beat(Socket socket) {
        try {
            while (!socket.isClosed()) {
                socket.getOutputStream().write("beat\n".getBytes(StandardCharsets.UTF_8));
                Thread.sleep(1000);
            }
        } catch (IOException | InterruptedException e) {
            // the connection ended
        }
    }

    /** The phone writes "beat" per line it got and "bye" when it leaves, with no line ends. */
    private void heartbeat(Socket socket) {
        heartbeats.add(socket);
        new Thread(() -> beat(socket), "tv heartbeat writer").start();
        StringBuilder got = new StringBuilder();
        byte[] buffer = new byte[256];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                got.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                if (got.indexOf("bye") >= 0) {
                    break;
                }
                got.delete(0, Math.max(0, got.length() - 2));
            }
        } catch (IOException e) {
            // the connection ended
        } finally {
            heartbeats.remove(socket);
        }
    }

    private void readRemote(Socket socket) {
        StringBuilder pending = new StringBuilder();
        byte[] buffer = new byte[4096];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                pending.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                int end;
                while ((end = pending.indexOf("</root>")) >= 0) {
                    String document = pending.substring(0, end + "</root>".length());
                    pending.delete(0, end + "</root>".length());
                    socketDocuments.add(document);
                    onCommand(document);
                }
            }
        } catch (IOException e) {
            // the phone closed the connection
        }
    }

    private class AVTransport extends AbstractAVTransportService {
        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }

        @Override
        public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String uri, String metadata) {
            currentUri = uri;
            currentMetadata = metadata == null ? "" : metadata;
            state = TransportState.STOPPED;
            position = "00:00:00";
            new Thread(() -> fetch(uri), "tv fetch").start();
        }

        /**
         * The next URI is ignored and not kept, whereas under the UPnP AVTransport standard a
         * renderer stores it to play after the current item.
         */
        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String uri, String metadata) {
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(currentUri, currentMetadata);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            // The duration is fixed at one hour, and both track times are the position from the
            // last Seek or reset. Nothing advances the position while PLAYING, unlike a real
            // renderer, whose relative time moves on during playback.
            return new PositionInfo(1, "01:00:00", currentMetadata, currentUri, position, position, 0, 0);
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        public void stop(UnsignedIntegerFourBytes instanceId) {
            state = TransportState.STOPPED;
            position = "00:00:00";
        }

        @Override
        public void play(UnsignedIntegerFourBytes instanceId, String speed) {
            // The speed argument is ignored and no playback clock starts: only the reported state
            // changes.
            state = TransportState.PLAYING;
        }

        @Override
        public void pause(UnsignedIntegerFourBytes instanceId) {
            state = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
            // The unit argument is ignored. A target such as 00:01:30 becomes the position
            // whatever unit was named, and any other target, such as a remote-control XML
            // document, is recorded and handed to onCommand.
            if (TIME.matcher(target).matches()) {
                position = target;
            } else {
                seekTargets.add(target);
                onCommand(target);
            }
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
        }

        /**
         * The requested mode is dropped, so getTransportSettings goes on reporting default
         * settings.
         */
        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            // This list is fixed whatever the transport state, unlike a renderer that reports only
            // the actions allowed in its current state.
            return new TransportAction[]{TransportAction.Play, TransportAction.Pause, TransportAction.Stop, TransportAction.Seek};
        }
    }

    private class RenderingControl extends AbstractAudioRenderingControl {
        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            return mute;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            mute = desiredMute;
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue().intValue();
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }
    }

    /** Runs a TV on this machine's network until killed: args [friendly name] [model name]. */
    public static void main(String[] args) throws Exception {
        TvStandIn tv = new TvStandIn(args.length > 0 ? args[0] : "Whale TV_Living Room",
                args.length > 1 ? args[1] : "AndroidTV X1", VERSION_JSON);
        tv.start();
        System.out.println("TV stand-in " + tv.friendlyName + " (" + tv.modelName + ") running");
        Thread.currentThread().join();
    }
}
