/*
 * Application that sets up the server SDK, the OkGo HTTP client and image compression at start,
 * then follows every activity through lifecycle callbacks. It counts started activities to tell
 * whether any screen is visible. It also keeps the open screens other than the two main ones, so
 * callers can close them all at once. The SDK's build type and keys come from the getters at the
 * end of the class.
 */
package com.elmetra.play;

import android.app.Activity;
import android.os.Bundle;

import com.elmetra.mirror.manager.BaseApplication;
import com.elmetra.mobile.whaleplay.BuildConfig;
import com.elmetra.play.util.ImageCompressUtil;
import com.elmetra.saasapi.SaasManager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 播放器模块的Application：提供服务器配置，并记录前台状态与投屏页面
 */
public class PlayerApplication extends BaseApplication {

    /** The main tab screens, which stay open when the TV is lost; every other screen is a cast screen. */
    private static final List<String> MAIN_SCREENS = Arrays.asList(
            "com.elmetra.play.activity.MainActivity", "com.elmetra.play.activity.ScreenCastActivity");

    /**
     * LinkedHashSet keeps creation order and ignores a duplicate add. It is changed only from the
     * lifecycle callbacks, which run on the main thread.
     */
    private final Set<Activity> activeCastActivities = new LinkedHashSet<>();
    /**
     * Started minus stopped activities. When one screen opens another, the new one starts before
     * the old one stops, so the count stays above zero during the switch.
     */
    private int startedActivities;

    public static PlayerApplication getAppContext() {
        return (PlayerApplication) getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The builder reads its values from the getters below, so overriding them changes how the
        // SDK is set up.
        SaasManager.getInstance().init(new SaasManager.SaasConfig.Builder(this)
                .buildType(getBuildType())
                .accessKey(getAccessKey())
                .accessSecretKey(getSecretKey())
                .productId(getProductId())
                .deviceSetId(getDeviceSetId())
                .brandId(getBrandId())
                .build());
        OkGo.getInstance().init(this);
        ImageCompressUtil.init(this, false);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The match is by exact class name, so a subclass of a main screen counts as a
                // cast screen.
                if (!MAIN_SCREENS.contains(activity.getClass().getName())) {
                    activeCastActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing the activity on destroy means a caller never gets back a screen that is
                // already gone.
                activeCastActivities.remove(activity);
            }
        });
    }

    /**
     * True while at least one activity is between onStart and onStop. For example, it becomes
     * false once the user goes to the home screen.
     */
    public boolean isAppInForeground() {
        return startedActivities > 0;
    }

    /** A copy, so that a caller may finish the activities while it walks through them. */
    public Collection<Activity> getActiveCastActivities() {
        return new ArrayList<>(activeCastActivities);
    }

    @Override
    public String getFlavorName() {
        return BuildConfig.FLAVOR;
    }

    /** 是否开启应用更新 */
    public Boolean isShowUpgrade() {
        return false;
    }

    /** 服务器鉴权 AccessKey */
    public String getAccessKey() {
        return "";
    }

    /** 服务器鉴权 SecretKey */
    public String getSecretKey() {
        return "";
    }

    public String getProductId() {
        return "";
    }

    public String getDeviceSetId() {
        return "";
    }

    public String getBrandId() {
        return "";
    }

    /** 平台服务器类型: prod / dev / acc */
    public String getBuildType() {
        return "prod";
    }
}
