/*
 * Advertises this device over DNS-SD and discovers peers of the same service type, passing
 * resolved peers and lost service names to an NsdServiceInfoListener. Registration publishes a
 * freshly chosen port together with screen size and a random six-digit code as attributes. Each
 * discovery start builds a new discovery listener, each found service gets its own resolve
 * listener, and a resolved service becomes an NsdServiceItem with string attributes. Discovery
 * start and stop requests are queued on one single-thread executor, so a stop runs after any start
 * submitted before it.
 */
package com.elmetra.mirror.manager.util;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.DisplayMetrics;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.view.interfaces.NsdServiceInfoListener;
import com.elmetra.mirror.view.modal.NsdServiceItem;

import java.io.IOException;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NsdHelper {

    private final String TAG = "NsdHelper";
    /**
     * Used for both registration and discovery; found or lost services of any other type are
     * ignored.
     */
    private final String SERVICE_TYPE = "_elmetra_mirror._tcp.";//注册的服务类型

    private Context mContext;
    private NsdManager nsdManager;
    private NsdManager.RegistrationListener mRegistrationListener;  //注册监听
    private NsdManager.DiscoveryListener mDiscoveryListener;        //服务发现监听
    private NsdManager.ResolveListener mResolverListener;           //客户端服务发现解析监听，可以获取IP和端口

    private ExecutorService executor;

    /**
     * While null, services are still resolved and logged but nothing is reported.
     */
    private NsdServiceInfoListener nsdServiceInfoListener;

    public void setNsdServiceInfoListener(NsdServiceInfoListener nsdServiceInfoListener) {
        this.nsdServiceInfoListener = nsdServiceInfoListener;
    }

    private static NsdHelper nsdHelper;

    /**
     * Lazily created shared instance; the context passed on the first call is the one kept, later
     * ones are ignored.
     */
    public static NsdHelper getInstance(Context context){
        if(nsdHelper==null){
            nsdHelper=new NsdHelper(context);
        }
        return nsdHelper;
    }

    public NsdHelper(Context context) {
        // Discovery start and stop run in order on this thread, not the caller's.
        this.executor = Executors.newSingleThreadExecutor();
        mContext = context;
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
        // Created once and reused, because unregisterService must receive the same listener
        // instance that registerService got.
        mRegistrationListener = new NsdManager.RegistrationListener() {

            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {

            }

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {

            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                // Service has been unregistered.  This only happens when you call
                // NsdManager.unregisterService() and pass in this listener.

            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
            }
        };
    }

    public void registerNsdService() {
        NsdServiceInfo info = new NsdServiceInfo();
        info.setServiceName("nsdTestName");
        int port = 0;
        try {
            // Binding to port 0 lets the system choose a free port, which is read and released so
            // the advertised port was unused at that moment; if binding fails the port stays 0.
            ServerSocket socket = new ServerSocket(0);
            port = socket.getLocalPort();
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        info.setPort(port);
        info.setServiceType(SERVICE_TYPE);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Attribute values go out as strings; the resolving side receives them as bytes and
        // decodes them.
        info.setAttribute("width",dm.widthPixels+"");//设置自定义键值对
        info.setAttribute("height",dm.heightPixels+"");
        // nextInt(900000) yields 0 to 899999, so the code always falls in 100000 to 999999, six
        // digits.
        int castCode = 100000 + new SecureRandom().nextInt(900000);
        info.setAttribute("castCode",String.valueOf(castCode));
        nsdManager.registerService(info, NsdManager.PROTOCOL_DNS_SD, mRegistrationListener);
    }

    public void unregisterNsdService() {
        // Exceptions are swallowed, so calling this without an earlier registration does not throw
        // to the caller.
        try {
            if (null != nsdManager)
                nsdManager.unregisterService(mRegistrationListener);//取消注册服务
        } catch (Exception e) {
        }
    }

    public void discoverServices() {
        executor.execute(() ->
        {
            // A fresh listener is needed for each start because NsdManager rejects a listener that
            // is still in use by an active discovery.
            createDiscoverListener();
            nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        });

    }

    public void stopServiceDiscovery() {
        executor.execute(() -> {
            try {
                // Nothing to stop if discovery was never started on this instance.
                if (mDiscoveryListener == null) {
                    return;
                }
                nsdManager.stopServiceDiscovery(mDiscoveryListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void createDiscoverListener() {
        mDiscoveryListener = new NsdManager.DiscoveryListener() {

            @Override
            public void onDiscoveryStarted(String regType) {

            }

            @Override
            public void onServiceFound(NsdServiceInfo service) {
                //找到服务
                if (service.getServiceType().equals(SERVICE_TYPE)) {
                    // Each found service gets a new resolve listener; the field keeps only the
                    // most recent one.
                    createResolverListener();
                    nsdManager.resolveService(service, mResolverListener);//再次去找IP和端口
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo service) {
                // When the network service is no longer available.
                if (nsdServiceInfoListener != null && service.getServiceType().equals(SERVICE_TYPE)) {
                    //移除服务
                    nsdServiceInfoListener.nsdLost(service.getServiceName());
                }
                LogUtil.i(TAG, "onServiceLost nsdServiceInfo--> " + service);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {

            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {

            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {

            }

        };
    }

    private void createResolverListener() {
        mResolverListener = new NsdManager.ResolveListener() {

            @Override
            public void onResolveFailed(NsdServiceInfo service, int errorCode) {
                LogUtil.i(TAG, "onResolveFailed nsdServiceInfo--> " + service);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo service) {
                NsdServiceItem nsdServiceItem = new NsdServiceItem();
                // The port is stored as text and the host as its literal address string.
                nsdServiceItem.port = service.getPort() + "";
                nsdServiceItem.serviceName = service.getServiceName();
                nsdServiceItem.hostAddress = service.getHost().getHostAddress();
                HashMap hashMap = new HashMap<String, String>();
                try {
                    // With no attributes the method returns here, so the listener is not told and
                    // the log line is not written.
                    if (service.getAttributes() == null) {
                        return;
                    } else {
                        Iterator it = service.getAttributes().entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            // Null values are skipped; the others are decoded with the platform
                            // default charset.
                            if (entry.getValue() == null) {
                                continue;
                            }

                            String value = new String((byte[]) entry.getValue());
                            hashMap.put(entry.getKey(), value);
                        }
                    }
                } catch (Exception ex) {
                    // A failure part way through keeps the entries copied before it, and
                    // processing continues.
                    ex.printStackTrace();
                }
                nsdServiceItem.arrMap = hashMap;
                // Only services carrying at least one non-null attribute are reported as added.
                if (nsdServiceInfoListener != null && nsdServiceItem.arrMap.size() > 0) {

                    nsdServiceInfoListener.nsdAdd(nsdServiceItem);
                }
                LogUtil.i(TAG, "onServiceResolved nsdServiceInfo--> " + service);
            }
        };
    }

}
