/*
 * Runs the settings screen: it shows the stored device name, flips the auto-connect preference,
 * opens the rename, help, feedback and about screens, and shows the app version. loadData sets the
 * auto-connect icon, starts an upgrade check and requests a temporary user token only when none is
 * stored. A successful upgrade check stores the result and marks the version row; tapping that row
 * then opens an upgrade dialog. The annotated view fields are filled by
 * SettingsFragment_ViewBinding, and every lifecycle method here uses them.
 */
package com.elmetra.play.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elmetra.base.utils.AppUtil;
import com.elmetra.dms.R;
import com.elmetra.play.PlayerApplication;
import com.elmetra.play.activity.AboutUsActivity;
import com.elmetra.play.activity.FeedbackActivity;
import com.elmetra.play.activity.HelpCenterActivity;
import com.elmetra.play.activity.SetNameActivity;
import com.elmetra.play.modal.bean.TemporaryBean;
import com.elmetra.play.modal.viewmodel.TemporaryViewModel;
import com.elmetra.play.network.ApiServices;
import com.elmetra.play.network.IRequestResultCallback;
import com.elmetra.play.network.RequestConfig;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.util.UpgradeUtil;
import com.elmetra.play.widget.SettingItemView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.DialogHelper;
import com.elmetra.play.widget.dialog.UpdateDownloadingDialog;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.util.LogUtil;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.set_name)
    SettingItemView name;
    @BindView(R.id.auto_connect)
    SettingItemView autoConnect;
    @BindView(R.id.help)
    SettingItemView help;
    @BindView(R.id.suggest)
    SettingItemView suggest;
    @BindView(R.id.version)
    SettingItemView version;
    @BindView(R.id.about_us)
    SettingItemView aboutUs;

    /**
     * Stays null until the upgrade check succeeds; until then, tapping the version row does
     * nothing.
     */
    private Upgrade upgradeInfo;
    /**
     * One instance is reused for every token request; getUserToken overwrites its userName each
     * time before sending.
     */
    private TemporaryViewModel temporaryViewModel = new TemporaryViewModel();

    @Override
    protected int getSubId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onResume() {
        // Read again on each resume so that a name changed in SetNameActivity shows when the user
        // comes back.
        deviceName.setText(SharePreferenceUtil.getDevName(mActivity));
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        deviceName.setText(SharePreferenceUtil.getDevName(mActivity));
    }

    @Override
    protected void initListener() {
        super.initListener();
        name.setOnItemClickListener(v -> startActivity(new Intent(mActivity, SetNameActivity.class)));
        autoConnect.setOnItemClickListener(v -> {
            // Reads the old state and shows the icon for the new one: if status is true, btn_close
            // is shown and false is saved. This matches loadData, which maps true to btn_open.
            boolean status = SharePreferenceUtil.getAutoConnectStatus(mActivity);
            autoConnect.setRightImg(status ? R.mipmap.btn_close : R.mipmap.btn_open);
            SharePreferenceUtil.setAutoConnectStatus(mActivity, !status);
        });
        help.setOnItemClickListener(v -> startActivity(new Intent(mActivity, HelpCenterActivity.class)));
        suggest.setOnItemClickListener(v -> startActivity(new Intent(mActivity, FeedbackActivity.class)));
        version.setOnItemClickListener(v -> {
            if (upgradeInfo != null) {
                showUpgrade();
            }
        });
        // Shows the version name with a "V" prefix, for example "V" plus "2.1" gives "V2.1".
        version.setRightText("V" + AppUtil.getVersionName(mActivity));
        aboutUs.setOnItemClickListener(v -> startActivity(new Intent(mActivity, AboutUsActivity.class)));
    }

    @Override
    protected void loadData() {
        super.loadData();
        boolean status = SharePreferenceUtil.getAutoConnectStatus(mActivity);
        autoConnect.setRightImg(status ? R.mipmap.btn_open : R.mipmap.btn_close);
        checkClientUpgrade();

        getUserToken();
    }

    private void getUserToken() {
        String userToken = SharePreferenceUtil.getString("user_token", "");
        // A stored non-empty token means no request is made; null or "" lets the request go ahead.
        if (!TextUtils.isEmpty(userToken)) {
            return;
        }
        // The user name is the product id followed directly by the current millisecond count, with
        // no separator.
        temporaryViewModel.userName = PlayerApplication.getAppContext().getProductId() + System.currentTimeMillis();
        // The request runs without a progress indicator. Only success saves the token, so after a
        // failure the next loadData tries again.
        ApiServices.temporary(new RequestConfig.Builder(mActivity)
                .setBaseViewModel(temporaryViewModel)
                .setIsShowProgress(false)
                .setiRequestResultCallback(new IRequestResultCallback<TemporaryBean>() {
                    @Override
                    public void onSuccess(TemporaryBean preSignedBean) {
                        SharePreferenceUtil.saveString("user_token", preSignedBean.userToken);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                })
                .build());
    }

    public void checkClientUpgrade() {
        // Logs the package name and package code before starting the check.
        LogUtil.d("checkClientUpgrade", "getPackageName():" + mActivity.getPackageName()
                + "--AppUtil.getPackageCode(this):" + AppUtil.getPackageCode(mActivity));
        // Any exception thrown while starting the check is printed and swallowed, which leaves
        // upgradeInfo null and the version row unmarked.
        try {
            UpgradeUtil.checkClientUpgrade(mActivity, new UpgradeUtil.IClientUpgradeCallback() {
                @Override
                public void success(Upgrade appVersionInfoBean) {
                    // Stores the result for showUpgrade and adds the tip drawable to the version
                    // row's text.
                    upgradeInfo = appVersionInfoBean;
                    version.setRightTextDrawable(getResources().getDrawable(R.drawable.version_tip));
                }

                @Override
                public void complete() {

                }

                @Override
                public void fail() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs upgradeInfo to be non-null; the only caller shown, the version row tap, checks this
     * first.
     */
    void showUpgrade() {
        DialogHelper.DialogModelBuilder builder = new DialogHelper.DialogModelBuilder();
        builder.setTitle(getString(R.string.version_content_show, upgradeInfo.getNewVersionName()))
                .setContent(upgradeInfo.getDescription())
                .setLeftText(upgradeInfo.isForce() ? "" : mActivity.getString(R.string.btn_cancel))
                .setRightText(getString(R.string.update))
                .setCancelable(!upgradeInfo.isForce())
                .setiDialogBtnCallback(new DialogHelper.IDialogBtnCallback() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // The application flag chooses between an in-app download dialog and
                        // opening the Google Play listing.
                        if (PlayerApplication.getAppContext().isShowUpgrade()) {
                            new UpdateDownloadingDialog(mActivity, upgradeInfo).showDown();
                        } else {
                            AppUtil.gotoGooglePlay(mActivity);
                        }
                    }
                });

        DialogHelper.showDialog(mActivity, builder);
    }
}
