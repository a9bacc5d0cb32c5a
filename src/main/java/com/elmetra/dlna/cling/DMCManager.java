/*
 * Sends UPnP control actions to the TV that connect chose. AVTransport carries setting the media
 * URL, play, pause, stop, seek and the position and transport queries; RenderingControl carries
 * mute and volume. connect stores the device's two services, setDataSource stores the media, and
 * start registers the file with DLNAManager's HTTP server, sets its URL and metadata on the TV,
 * and chains a play on success. Every action goes through execute, which needs DLNAManager's
 * control point. Each success, data result or failure is posted to the main handler for the
 * caller's callback. A control whose service is missing does nothing and never calls back.
 */
package com.elmetra.dlna.cling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dlna.cling.bean.DeviceInfo;
import com.elmetra.dlna.cling.bean.MediaInfo;
import com.elmetra.dlna.cling.listener.DLNAControlCallback;
import com.elmetra.dlna.cling.listener.DLNADeviceConnectListener;

import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.support.avtransport.callback.GetPositionInfo;
import org.jupnp.support.avtransport.callback.GetTransportInfo;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.Seek;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.SeekMode;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.support.renderingcontrol.callback.GetVolume;
import org.jupnp.support.renderingcontrol.callback.SetMute;
import org.jupnp.support.renderingcontrol.callback.SetVolume;

import java.io.File;

import fi.iki.elonen.NanoHTTPD;

/**
 * 控制已连接的电视（渲染设备）：AVTransport 与 RenderingControl 动作。One instance per process;
 * every result reaches its callback on the main thread, after the call has returned.
 */
public class DMCManager {
    private static final String TAG = "DMCManager";
    /**
     * The single instance is created from the application context on the first getInstance call;
     * later context arguments are ignored.
     */
    private static DMCManager mInstance;
    /**
     * The service types findService matches against, built from the type name alone with
     * UDAServiceType's default version.
     */
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");

    /**
     * The application context, so holding it for the life of the process keeps no Activity alive.
     */
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private DLNADeviceConnectListener mConnectListener;
    /**
     * Set by connect and kept until the next successful connect; a failed connect leaves the
     * previous device's services in place.
     */
    private Service mAVTransportService;
    private Service mRenderingControlService;
    private MediaInfo mMediaInfo;

    private DMCManager(Context context) {
        mContext = context;
    }

    public synchronized static DMCManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DMCManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        mConnectListener = listener;
    }

    /** Selects info's renderer services at once, then tells the listener. */
    public void connect(DeviceInfo info) {
        // A DeviceInfo without a device is treated like a device that has no AVTransport.
        Service avTransport = info.getDevice() == null ? null : info.getDevice().findService(AV_TRANSPORT);
        Service renderingControl = info.getDevice() == null ? null : info.getDevice().findService(RENDERING_CONTROL);
        // Without AVTransport nothing can be cast, so the listener gets onDisconnect with
        // ERROR_NO_AVTRANSPORT. A missing RenderingControl is accepted and only makes mute and
        // volume do nothing.
        if (avTransport == null) {
            LogUtil.e(TAG, "connect: no AVTransport on " + info);
            mMainHandler.post(() -> {
                if (mConnectListener != null) {
                    mConnectListener.onDisconnect(info, DLNADeviceConnectListener.TYPE_DLNA,
                            DLNADeviceConnectListener.ERROR_NO_AVTRANSPORT);
                }
            });
            return;
        }
        mAVTransportService = avTransport;
        mRenderingControlService = renderingControl;
        // The listener is posted even when connect runs on the main thread, so it is called after
        // connect returns. It is read when the post runs, so a listener set just after connect is
        // still reached.
        mMainHandler.post(() -> {
            if (mConnectListener != null) {
                mConnectListener.onConnect(info, DLNADeviceConnectListener.CONNECTED);
            }
        });
    }

    public void setDataSource(MediaInfo info) {
        mMediaInfo = info;
    }

    /** Hands the file to the phone's HTTP server, sets that URL on the TV, then plays it. */
    public void start(DLNAControlCallback callback) {
        MediaInfo info = mMediaInfo;
        // Missing media, a missing URI or no connected device fail through the callback with code
        // -1.
        if (info == null || info.getUri() == null || mAVTransportService == null) {
            post(() -> callback.onFailure(null, -1, "no media or no device"));
            return;
        }
        // The URL points at the phone's own HTTP server, so the TV fetches the file from the phone
        // using this ID.
        String url = DLNAManager.getInstance().serveFile(mContext, info.getMediaId(), info.getUri());
        execute(new SetAVTransportURI(mAVTransportService, url, createMetadata(info, url)) {
            @Override
            public void success(ActionInvocation invocation) {
                // Play is sent only after the TV accepts the URI, and with the same callback, so
                // start's caller gets one onSuccess from play or one onFailure from either step.
                play(callback);
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                fail(callback, invocation, response, msg);
            }
        }, callback);
    }

    public void play(DLNAControlCallback callback) {
        // With no AVTransport the call returns without ever invoking the callback; the same holds
        // for the other controls.
        if (mAVTransportService != null) {
            execute(new Play(mAVTransportService) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void pause(DLNAControlCallback callback) {
        if (mAVTransportService != null) {
            execute(new Pause(mAVTransportService) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void stop(DLNAControlCallback callback) {
        if (mAVTransportService != null) {
            execute(new Stop(mAVTransportService) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    /** target: a time "HH:MM:SS", or a whole remote-control XML document for the TV. */
    public void seekTo(String target, DLNAControlCallback callback) {
        if (mAVTransportService != null) {
            // REL_TIME makes the renderer read target as a time relative to the current track.
            execute(new Seek(mAVTransportService, SeekMode.REL_TIME, target) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void mute(boolean mute, DLNAControlCallback callback) {
        if (mRenderingControlService != null) {
            execute(new SetMute(mRenderingControlService, mute) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void setVolume(int volume, DLNAControlCallback callback) {
        if (mRenderingControlService != null) {
            // The value goes to the renderer unchanged; no range is checked here.
            execute(new SetVolume(mRenderingControlService, volume) {
                @Override
                public void success(ActionInvocation invocation) {
                    succeed(callback, invocation);
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void getVolume(DLNAControlCallback callback) {
        if (mRenderingControlService != null) {
            execute(new GetVolume(mRenderingControlService) {
                @Override
                public void received(ActionInvocation invocation, int volume) {
                    // A volume read reports through onReceived with the number, not through
                    // onSuccess.
                    post(() -> callback.onReceived(invocation, volume));
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void getPositionInfo(DLNAControlCallback callback) {
        if (mAVTransportService != null) {
            execute(new GetPositionInfo(mAVTransportService) {
                @Override
                public void received(ActionInvocation invocation, PositionInfo positionInfo) {
                    // PositionInfo holds the track duration and elapsed time as the renderer
                    // reports them.
                    post(() -> callback.onReceived(invocation, positionInfo));
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    public void getTransportInfo(DLNAControlCallback callback) {
        if (mAVTransportService != null) {
            execute(new GetTransportInfo(mAVTransportService) {
                @Override
                public void received(ActionInvocation invocation, TransportInfo transportInfo) {
                    // TransportInfo holds the renderer's transport state, such as playing or
                    // stopped.
                    post(() -> callback.onReceived(invocation, transportInfo));
                }

                @Override
                public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                    fail(callback, invocation, response, msg);
                }
            }, callback);
        }
    }

    private void execute(ActionCallback action, DLNAControlCallback callback) {
        // The control point is looked up on each action, so an action before init finishes or
        // after DLNAManager.destroy fails rather than using a stopped stack.
        ControlPoint controlPoint = DLNAManager.getInstance().getControlPoint();
        if (controlPoint == null) {
            // The failure still carries the action's prepared invocation, with code -1.
            post(() -> callback.onFailure(action.getActionInvocation(), -1, "UPnP service not running"));
            return;
        }
        // execute returns at once; the action's success, received or failure override runs later
        // on a jUPnP thread, which is why every result is posted.
        controlPoint.execute(action);
    }

    private void succeed(DLNAControlCallback callback, ActionInvocation invocation) {
        post(() -> callback.onSuccess(invocation));
    }

    private void fail(DLNAControlCallback callback, ActionInvocation invocation, UpnpResponse response, String msg) {
        // The code is chosen in order: the UPnP error code from the invocation's failure, then the
        // HTTP status of the response, and otherwise -1. For example, a response with status 404
        // and no failure set gives 404.
        int code = invocation != null && invocation.getFailure() != null ? invocation.getFailure().getErrorCode()
                : response != null ? response.getStatusCode() : -1;
        LogUtil.e(TAG, "action failed " + code + ": " + msg);
        post(() -> callback.onFailure(invocation, code, msg));
    }

    private void post(Runnable runnable) {
        // Main-thread delivery also means no callback runs before the calling method has returned.
        mMainHandler.post(runnable);
    }

    /** DIDL-Lite with one item of the media's kind (1 image, 2 video, 3 audio) and its URL. */
    private String createMetadata(MediaInfo info, String url) {
        // The MIME type comes from the file extension through NanoHTTPD's table; a file mapped to
        // video/mp4 gives the protocolInfo "http-get:*:video/mp4:*".
        String mimeType = NanoHTTPD.getMimeTypeForFile(info.getUri());
        // The size is the local file's length, which is 0 when the file is missing.
        Res res = new Res(new ProtocolInfo("http-get:*:" + mimeType + ":*"), new File(info.getUri()).length(), url);
        String title = info.getMediaName() == null ? "" : info.getMediaName();
        Item item;
        // Any media type other than image or audio, unknown values included, is sent as a video
        // item.
        switch (info.getMediaType()) {
            case MediaInfo.TYPE_IMAGE:
                // The arguments are the media ID as item ID, "0" as parent ID, the title, an empty
                // creator and the one resource.
                item = new ImageItem(info.getMediaId(), "0", title, "", res);
                break;
            case MediaInfo.TYPE_AUDIO:
                item = new AudioItem(info.getMediaId(), "0", title, "", res);
                break;
            default:
                item = new VideoItem(info.getMediaId(), "0", title, "", res);
                break;
        }
        DIDLContent content = new DIDLContent();
        content.addItem(item);
        try {
            return new DIDLParser().generate(content);
        } catch (Exception e) {
            LogUtil.e(TAG, "createMetadata: " + e);
            // On failure the metadata is empty, and SetAVTransportURI is still sent with the URL
            // alone.
            return "";
        }
    }
}
