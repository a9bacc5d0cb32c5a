/*
 * Asks the backend whether a newer build of this app exists and, if one does, shows an upgrade
 * prompt that leads to a download dialog. checkClientUpgrade sends the package name and installed
 * version code, then answers through an IClientUpgradeCallback: success gets the Upgrade only when
 * its digital sign matches the local signature and its version number is higher. Every other
 * outcome calls complete. The caller can then pass that Upgrade and a foreground Activity to
 * showUpgrade.
 */
package com.elmetra.play.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.elmetra.base.utils.AppUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.widget.dialog.DialogHelper;
import com.elmetra.play.widget.dialog.UpdateDownloadingDialog;
import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.BaseObserver;
import com.elmetra.saasapi.bean.Upgrade;

public class UpgradeUtil {
    private static final String TAG = "UpgradeUtil";

    public static void checkClientUpgrade(Context context, final IClientUpgradeCallback iClientUpgradeCallback) {
        try {
            SaasManager.getInstance().checkClientUpgrade(context.getPackageName(), String.valueOf(AppUtil.getPackageCode(context)), "1").subscribe(new BaseObserver<Upgrade>() {

                @Override
                public void onSuccess(Upgrade upgrade, String msg) {
                    if (upgrade != null) {
                        LogUtil.e(TAG, " ### requestUpgrade onSuccess ==" + upgrade + " Integer.parseInt(upgrade.getNewVersionNum())  = " + Integer.parseInt(upgrade.getNewVersionNum()) + " BuildConfig.VERSION_CODE ==" + 1);
                        String signature = DigitalSignUtil.getSignature(context, context.getPackageName());

                        LogUtil.e(TAG, "checkUpgrade signature:" + signature + "===getDigitalSign:" + upgrade.getDigitalSign());

                        // The signature check runs before the version check. A missing digital
                        // sign, or one that differs from the local signature ignoring case, calls
                        // complete even when the server offers a higher version.
                        if (TextUtils.isEmpty(upgrade.getDigitalSign()) || !upgrade.getDigitalSign().equalsIgnoreCase(signature)) {
                            iClientUpgradeCallback.complete();
                        } else if (Integer.parseInt(upgrade.getNewVersionNum()) > AppUtil.getPackageCode(context)) {
                            iClientUpgradeCallback.success(upgrade);
                        } else {
                            iClientUpgradeCallback.complete();
                        }

                    } else {
                        iClientUpgradeCallback.complete();
                    }
                }

                @Override
                public void onFail(ErrorType type, String msg) {
                    super.onFail(type, msg);
                    // A failed request ends the same way as "no upgrade": complete is called and
                    // success is not.
                    iClientUpgradeCallback.complete();
                    LogUtil.e(TAG, "requestUpgrade onFail ==" + msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showUpgrade(final Activity activity, final Upgrade upgrade) {

        DialogHelper.DialogModelBuilder dialogModelBuilder = new DialogHelper.DialogModelBuilder();
        // For a forced upgrade the cancel text is empty and the dialog cannot be cancelled, so
        // update is the only action offered. Otherwise a cancel button is shown, and its handler
        // does nothing itself.
        dialogModelBuilder.setTitle(activity.getString(R.string.version_content_show, upgrade.getNewVersionName()))
                .setContent(upgrade.getDescription())
                .setLeftText(upgrade.isForce() ? "" : activity.getString(R.string.btn_cancel))
                .setRightText(activity.getString(R.string.update))
                .setCancelable(!upgrade.isForce())
                .setiDialogBtnCallback(new DialogHelper.IDialogBtnCallback() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Tapping update hands the same Upgrade to UpdateDownloadingDialog, which
                        // starts showing the download.
                        new UpdateDownloadingDialog(activity, upgrade).showDown();

                    }

                });
        DialogHelper.showDialog(activity, dialogModelBuilder);
    }


    /**
     * success receives only an Upgrade that passed both the signature and the version checks.
     */
    public interface IClientUpgradeCallback {
        void success(Upgrade upgrade);

        void fail();

        void complete();
    }
}
