/*
 * Runs the phone side of casting. It starts a UPnP stack on a worker thread, runs a NanoHTTPD
 * server on the phone that hands out cast files and accepts the TV's app list, and finds the
 * phone's Wi-Fi IPv4 address for building that server's URLs. init must come first. Until its
 * worker sets the UPnP service, searching, listener, pause and resume calls do nothing, and
 * getControlPoint returns null, which DMCManager turns into a failure. serveFile records a media
 * ID against a path in a concurrent map that the server's threads read; destroy shuts both down
 * and empties the map.
 */
package com.elmetra.dlna.cling;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dlna.cling.listener.DLNARegistryListener;
import com.elmetra.dlna.cling.listener.DLNAStateCallback;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.types.UDADeviceType;
import org.nanohttpd.webserver.WebServerInterfaceMethodConstants;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import fi.iki.elonen.NanoHTTPD;

/**
 * 手机端的 DLNA 入口：UPnP 协议栈（发现渲染设备、注册监听）、本机 IP，以及手机上的 HTTP 服务
 * （把要投的文件提供给电视，接收电视 POST 到 /postAppList 的应用列表）。
 */
public class DLNAManager {
    private static final String TAG = "DLNAManager";
    private static final String MEDIA_PATH = "/media/";
    private static DLNAManager mInstance;
    /**
     * The port is read when init starts the server and each time an address is built.
     */
    private static String mLocalHttpServerPort = "9566";

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** mediaId -> local path of the files the TV may fetch. */
    private final Map<String, String> mServedFiles = new ConcurrentHashMap<>();
    /**
     * volatile because the init worker thread writes it while other threads read it.
     */
    private volatile UpnpService mUpnpService;
    private LocalHttpServer mHttpServer;
    /**
     * Told when the UPnP stack starts or stops, and given the app lists the TV posts.
     */
    private DLNAStateCallback mStateCallback;

    private DLNAManager() {
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static DLNAManager getInstance() {
        if (mInstance == null) {
            mInstance = new DLNAManager();
        }
        return mInstance;
    }

    /**
     * Starts the phone's HTTP server and, on a worker thread, the UPnP stack; then onConnected
     * (or onDisconnected if the stack can't start) on the main thread.
     */
    public void init(Context context, DLNAStateCallback callback) {
        mStateCallback = callback;
        try {
            // The port string is parsed here, so a non-numeric one throws NumberFormatException
            // out of init. A bind failure (IOException) is only logged, and the UPnP stack still
            // starts.
            mHttpServer = new LocalHttpServer(Integer.parseInt(mLocalHttpServerPort));
            // false makes NanoHTTPD's listening thread a non-daemon thread.
            mHttpServer.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        } catch (IOException e) {
            LogUtil.e(TAG, "local http server: " + e);
        }
        // UPnP startup runs on its own thread so the caller is not blocked; the outcome comes back
        // through the main handler.
        new Thread(() -> {
            try {
                UpnpService upnpService = new UpnpServiceImpl(new PhoneUpnpServiceConfiguration());
                upnpService.startup();
                // The service is published only after startup succeeds, so other methods never see
                // a half-started stack.
                mUpnpService = upnpService;
                mMainHandler.post(callback::onConnected);
            } catch (Exception e) {
                LogUtil.e(TAG, "upnp start: " + e);
                mMainHandler.post(callback::onDisconnected);
            }
        }, "DLNAManager init").start();
    }

    /** Searches the network for renderers; those that answer reach the registered listeners. */
    public void startBrowser() {
        ControlPoint controlPoint = getControlPoint();
        if (controlPoint != null) {
            // Only devices of type MediaRenderer are searched for; replies arrive later through
            // the registry.
            controlPoint.search(new UDADeviceTypeHeader(new UDADeviceType("MediaRenderer")));
        }
    }

    public void registerListener(DLNARegistryListener listener) {
        // Calls made before the stack is up are dropped, not queued, so listeners have to be
        // registered after onConnected.
        if (listener != null && mUpnpService != null) {
            mUpnpService.getRegistry().addListener(listener);
        }
    }

    public void unregisterListener(DLNARegistryListener listener) {
        if (listener != null && mUpnpService != null) {
            mUpnpService.getRegistry().removeListener(listener);
        }
    }

    public void resume() {
        if (mUpnpService != null) {
            mUpnpService.getRegistry().resume();
        }
    }

    public void pause() {
        if (mUpnpService != null) {
            mUpnpService.getRegistry().pause();
        }
    }

    /** Stops the stack and the HTTP server; init may follow again. */
    public void destroy() {
        // The field is cleared before shutdown, so concurrent callers see null rather than a stack
        // that is stopping. onDisconnected fires only if a stack was running, and it runs on the
        // caller's thread, unlike init's posted callbacks.
        UpnpService upnpService = mUpnpService;
        mUpnpService = null;
        if (upnpService != null) {
            upnpService.shutdown();
            if (mStateCallback != null) {
                mStateCallback.onDisconnected();
            }
        }
        if (mHttpServer != null) {
            mHttpServer.stop();
            mHttpServer = null;
        }
        // Clearing the map means a later server answers URLs handed out earlier with Not Found.
        mServedFiles.clear();
    }

    ControlPoint getControlPoint() {
        UpnpService upnpService = mUpnpService;
        return upnpService == null ? null : upnpService.getControlPoint();
    }

    /** Lets the TV fetch the local file at path; returns its URL on the phone's HTTP server. */
    String serveFile(Context context, String mediaId, String path) {
        mServedFiles.put(mediaId, path);
        try {
            // The ID is URL-encoded into the path, and session.getUri in serve returns the decoded
            // path, so the map lookup uses the raw ID again. UnsupportedEncodingException, an
            // IOException, can't occur for UTF-8, which every JVM supports.
            return getLocalHttpServerAddress(context) + MEDIA_PATH + java.net.URLEncoder.encode(mediaId, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The phone's IPv4 address on the local network (Wi-Fi), or "" without one. */
    public static String getLocalIpStr(Context context) {
        // When a Wi-Fi network is found, only its interface is considered. With none (null), the
        // first interface that is up, is not loopback and has an IPv4 address is used, even if it
        // is not Wi-Fi.
        String wifiName = getWifiInterfaceName(context);
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                if (wifiName != null && !wifiName.equals(ni.getName())) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Only IPv4 addresses qualify, so an interface with only IPv6 addresses is
                    // passed over.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException e) {
            LogUtil.e(TAG, "getLocalIpStr: " + e);
        }
        return "";
    }

    private static String getWifiInterfaceName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return null;
            }
            // Networks that also carry the VPN transport are skipped, so a VPN reporting Wi-Fi as
            // its transport is not taken. A SecurityException (no network-state permission) is
            // logged, and null is returned.
            for (Network network : cm.getAllNetworks()) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(network);
                LinkProperties lp = cm.getLinkProperties(network);
                if (caps != null && lp != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return lp.getInterfaceName();
                }
            }
        } catch (SecurityException e) {
            LogUtil.e(TAG, "getWifiInterfaceName: " + e);
        }
        return null;
    }

    public static void setLocalHttpServerPort(String port) {
        mLocalHttpServerPort = port;
    }

    public static String getLocalHttpServerAddress(Context context) {
        return "http://" + getLocalIpStr(context) + ":" + mLocalHttpServerPort;
    }

    /** Registry listeners are told on the main thread (HomeFragment's sets LiveData values). */
    private class PhoneUpnpServiceConfiguration extends JvmUpnpServiceConfiguration {
        /**
         * Posting to the main handler runs every registry and remote listener callback on the main
         * thread, in the order they were posted.
         */
        private final Executor mainExecutor = mMainHandler::post;

        @Override
        public Executor getRegistryListenerExecutor() {
            return mainExecutor;
        }

        @Override
        public Executor getRemoteListenerExecutor() {
            return mainExecutor;
        }
    }

    /** GET /media/<id>: a file being cast; POST /postAppList: the TV's app list (JSON). */
    private class LocalHttpServer extends NanoHTTPD {
        LocalHttpServer(int port) {
            super(port);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String uri = session.getUri();
            try {
                if (Method.POST.equals(session.getMethod()) && WebServerInterfaceMethodConstants.POST_APP_LIST.equals(uri)) {
                    // The body length comes from Content-Length, so a missing header passes an
                    // empty body on. readFully blocks until that many bytes arrive, and throws
                    // EOFException, an IOException, if the stream ends first, which gives a 500
                    // response below.
                    String length = session.getHeaders().get("content-length");
                    byte[] body = new byte[length == null ? 0 : Integer.parseInt(length)];
                    new DataInputStream(session.getInputStream()).readFully(body);
                    if (mStateCallback != null) {
                        // This runs on the server's request thread, not the main thread.
                        mStateCallback.onResult(uri, new String(body, StandardCharsets.UTF_8));
                    }
                    return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "OK");
                }
                if (Method.GET.equals(session.getMethod()) && uri.startsWith(MEDIA_PATH)) {
                    // The part after "/media/" is the media ID. An unknown ID, or a path that is
                    // no longer a file, falls through to 404.
                    String path = mServedFiles.get(uri.substring(MEDIA_PATH.length()));
                    if (path != null && new File(path).isFile()) {
                        File file = new File(path);
                        // The file is streamed with its length as the response length, and with
                        // the MIME type NanoHTTPD derives from the extension.
                        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(path),
                                new FileInputStream(file), file.length());
                    }
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "serve " + uri + ": " + e);
                // I/O failures are answered with 500 and the exception text.
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
    }
}
