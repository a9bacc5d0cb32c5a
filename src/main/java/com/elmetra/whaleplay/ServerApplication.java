/*
 * Application subclass of PlayerApplication that sets up process-wide tooling as soon as the base
 * context is attached, then answers the parent's configuration getters with fixed values. Only the
 * upgrade flag comes from BuildConfig; the credential strings and the server type are literal
 * constants.
 */
package com.elmetra.whaleplay;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.mobile.whaleplay.BuildConfig;
import com.elmetra.play.PlayerApplication;

import io.reactivex.plugins.RxJavaPlugins;

public class ServerApplication extends PlayerApplication {

    @Override
    public void onCreate() {
        // Adds nothing beyond the parent's startup.
        super.onCreate();

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate or any later code touches them.
        MultiDex.install(this);
        // Without a global handler, RxJava 2 rethrows undeliverable errors and crashes the
        // process; here they are only printed.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        // getPackageName needs the base context, so this must stay after the super call.
        LogUtil.setAppTag(this.getPackageName());
    }

    /**
     * 校验应用更新标识，是否开启应用更新
     *
     * @return true 开启 false 不开启
     */
    @Override
    public Boolean isShowUpgrade() {
        // Fixed when the app is built, not decided at runtime.
        return BuildConfig.show_upgrade;
    }

    /**
     * 获取 服务器鉴权 AccessKey
     */
    @Override
    public String getAccessKey() {
        return "YOUR_ACCESS_KEY";
    }

    /**
     * 获取 服务器鉴权 SecretKey
     */
    @Override
    public String getSecretKey() {
        return "YOUR_SECRET_KEY";
    }

    /**
     * 获取 服务器鉴权 ProductId
     */
    @Override
    public String getProductId() {
        return "YOUR_PRODUCT_ID";
    }

    /**
     * 获取 服务器鉴权 DeviceSetId
     */
    @Override
    public String getDeviceSetId() {
        return "YOUR_DEVICE_SET_ID";
    }

    /**
     * 获取 服务器鉴权 BrandId
     */
    @Override
    public String getBrandId() {
        return "YOUR_BRAND_ID";
    }

    /**
     * 平台服务器类型 正式 / 测试
     */
    @Override
    public String getBuildType() {
        // Always returns "prod", whatever the build variant.
        return "prod";
    }
}
