/*
 * A foreground service that runs the sending side of mirroring, controlled through its binder.
 * startShare and stopShare flip serverStatus on the caller's thread, adjust the stream volume, and
 * then queue MirrorManager's start or stop on one single-thread executor, so start and stop run in
 * order and never overlap. Notification calls from the executor are posted to the main-thread
 * handler. Stopping sends the ACTION_SERVICE_STATE broadcast, stops the send server and removes
 * the foreground notification; a socket disconnect reaches the same path through stopStopServer.
 */
package com.elmetra.mirror.view.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Surface;

import androidx.core.app.NotificationCompat;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mirror.R;
import com.elmetra.mirror.manager.MirrorManager;
import com.elmetra.mirror.manager.server.SocketAudioClientThread;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.mirror.view.interfaces.IVideoMirrorCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MirrorService extends Service {
    public static final int START_SERVER = 1;
    public static final int STOP_SERVER = 2;
    /**
     * Broadcast sent at the start of every teardown in stopServer.
     */
    public static final String ACTION_SERVICE_STATE = "action.Mirror.Service.State";
    private static final String TAG = MirrorService.class.getSimpleName();
    private static final String UNLOCK_NOTIFICATION_CHANNEL_ID = "unlock_notification";
    private final int NOTIFICATION_ID_ICON = 1;
    /**
     * Starts as STOP_SERVER and is changed before each queued start or stop, so a repeated request
     * is ignored while the first is pending.
     */
    private int serverStatus = STOP_SERVER;
    private SocketAudioClientThread socketAudioClientThread;
    /**
     * Having a single thread keeps startSendServer and stopServer in submission order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final IBinder mBinder = new MyBinder(this);
    /**
     * Created on the thread that builds the service, which is the main thread, so it posts
     * notification work there from the executor thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate()");
    }

    private void startSendServer(String ipAddress, int port) {
        // Runs on the executor thread; only the notification is moved to the main thread.
        mHandler.post(() -> buildNotification(R.mipmap.ic_launcher, getString(R.string.app_name), getString(R.string.mirror_running)));
        //投屏
        MirrorManager.setCurrMirrorType(1);
        // Passing this callback lets a socket disconnect stop the session through stopStopServer.
        MirrorManager.startSendServer(this, ipAddress, port, null, true, iVideoEncodeInitCallback);
    }

    IVideoMirrorCallback iVideoEncodeInitCallback = new IVideoMirrorCallback() {
        @Override
        public void socketDisconnected() {
            stopStopServer();
        }

        @Override
        public void onSurface(Surface encodeSurface) {

        }
    };


    public void stopStopServer() {
        // Acts only when started; switching to STOP_SERVER first means a disconnect and a user
        // stop together run the teardown only once.
        if (serverStatus == START_SERVER) {
            serverStatus = STOP_SERVER;
            DeviceUtil.adjustStreamVolumeUnMetu(this);
            executorService.execute(() -> stopServer());
        }
    }

    private void stopServer() {
        Intent intent = new Intent();
        intent.setAction(ACTION_SERVICE_STATE);
        // Listeners hear about the stop before MirrorManager tears down the send server.
        sendBroadcast(intent);
        MirrorManager.stopSendServer(false);
        mHandler.post(() -> deleteNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand");
        // The channel must exist before the notification is posted to it on Android O and later;
        // START_STICKY asks the system to recreate the service after it is killed.
        initNotificationChannel();
        buildNotification(R.mipmap.ic_launcher, getString(R.string.app_name), getString(R.string.mirror_running));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d(TAG, "onBind");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d(TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * 初始化notification_channel
     */
    private void initNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String unlockNotificationName = getString(R.string.app_name);
            String unlockNotificationContent = getString(R.string.mirror_running);
            int unlockNotificationImportance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(UNLOCK_NOTIFICATION_CHANNEL_ID, unlockNotificationName, unlockNotificationImportance);
            notificationChannel.setDescription(unlockNotificationContent);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 构建notification
     */
    private void buildNotification(int iconResId, String title, String msgContent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MirrorService.this, UNLOCK_NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(title)
                .setContentText(msgContent)
                .setSmallIcon(iconResId);
        Notification notification = builder.build();
        // FLAG_NO_CLEAR and FLAG_ONGOING_EVENT stop the user from clearing or swiping the
        // notification away.
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID_ICON, notification);
        // Uses id 1, the same value as NOTIFICATION_ID_ICON, so notify and startForeground share
        // one notification, which deleteNotification cancels.
        startForeground(1, notification);
        // On Android 10 and later the foreground service type is declared as media projection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上指定前台服务类型为媒体投影
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
    }

    private void deleteNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID_ICON);
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    /**
     * Returned from onBind; built with the service instance so its methods can read serverStatus
     * and use the executor.
     */
    public class MyBinder extends Binder {

        MirrorService mirrorService;

        public MyBinder() {
        }

        public MyBinder(MirrorService mirrorService) {
            this.mirrorService = mirrorService;
        }

        public int getServerStatus() {
            return mirrorService.serverStatus;
        }

        public void stopShare() {
            // Same guard as stopStopServer: the status changes at once and the teardown is queued
            // on the executor.
            if (getServerStatus() == START_SERVER) {
                serverStatus = STOP_SERVER;
                DeviceUtil.adjustStreamVolumeUnMetu(mirrorService);
                mirrorService.executorService.execute(() -> stopServer());
            }
        }

        public void startShare(String ipAddress, int port) {
            // Starts only from STOP_SERVER; setting START_SERVER before queuing means a second
            // call made while the first is still queued does nothing.
            if (getServerStatus() == STOP_SERVER) {
                serverStatus = START_SERVER;
                DeviceUtil.adjustStreamVolumeMetu(mirrorService);
                mirrorService.executorService.execute(() -> startSendServer(ipAddress, port));
            }
        }
    }
}
