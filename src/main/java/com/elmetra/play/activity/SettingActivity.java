/*
 * Builds a settings screen that shows the stored device name and an auto-connect switch, opens the
 * naming, help, feedback and about screens, and checks a server for a newer app build. onCreate
 * binds views and listeners in setupView, then initData draws the switch from its saved state and
 * starts the upgrade check. A successful check stores the result in upgradeInfo, and the version
 * row reads that field on click to decide whether to call showUpgrade. The device name and
 * auto-connect flag live in SharePreferenceUtil, so this screen only mirrors them.
 */
package com.elmetra.play.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elmetra.base.BaseActivity;
import com.elmetra.base.utils.AppUtil;
import com.elmetra.dms.R;
import com.elmetra.play.util.SharePreferenceUtil;
import com.elmetra.play.widget.SettingItemView;
import com.elmetra.play.widget.TitleView;
import com.elmetra.play.widget.dialog.DialogClickInterface;
import com.elmetra.play.widget.dialog.DialogManager;
import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.BaseObserver;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.util.LogUtil;

@Deprecated
public class SettingActivity extends BaseActivity {
    private TitleView titleView;
    private TextView deviceName;
    private SettingItemView name, autoConnect, help, suggest, version, aboutUs;
    /**
     * Stays null until the server reports a version number higher than the installed package code;
     * the version row ignores clicks while it is null.
     */
    private Upgrade upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the saved name on every return to the screen, so a name stored while another
        // screen was in front shows up here.
        deviceName.setText(SharePreferenceUtil.getDevName(this));

    }

    void setupView() {
        titleView = findViewById(R.id.title_view);
        titleView.setTitleText(getResources().getString(R.string.title_setting));
        deviceName = findViewById(R.id.device_name);
        name = findViewById(R.id.set_name);
        autoConnect = findViewById(R.id.auto_connect);
        help = findViewById(R.id.help);
        suggest = findViewById(R.id.suggest);
        version = findViewById(R.id.version);
        aboutUs = findViewById(R.id.about_us);
        deviceName.setText(SharePreferenceUtil.getDevName(this));
        name.setOnItemClickListener(view -> startActivity(new Intent(SettingActivity.this, SetNameActivity.class)));

        autoConnect.setOnItemClickListener(view -> {
            // The new value is the inverse of what is stored, not of the icon, so the switch
            // follows the saved flag.
            boolean status = !SharePreferenceUtil.getAutoConnectStatus(SettingActivity.this);
            autoConnect.setRightImg(status ? R.mipmap.btn_open : R.mipmap.btn_close);
            SharePreferenceUtil.setAutoConnectStatus(SettingActivity.this, status);
        });

        help.setOnItemClickListener(view -> startActivity(new Intent(SettingActivity.this, HelpCenterActivity.class)));

        suggest.setOnItemClickListener(view -> startActivity(new Intent(SettingActivity.this, FeedbackActivity.class)));

        version.setOnItemClickListener(view -> {
            if (upgradeInfo != null) {
                showUpgrade();
            }
        });
        // Shows the installed version name with a leading V, e.g. V1.2.0.
        version.setRightText("V" + AppUtil.getVersionName(this));

        aboutUs.setOnItemClickListener(view -> startActivity(new Intent(SettingActivity.this, AboutUsActivity.class)));
    }

    void initData() {
        boolean status = SharePreferenceUtil.getAutoConnectStatus(SettingActivity.this);
        // Draws the switch once at start; after that only the click listener changes it.
        autoConnect.setRightImg(status ? R.mipmap.btn_open : R.mipmap.btn_close);
        checkClientUpgrade();
    }

    /**
     * Sends the package name and the installed package code to the server; the reply is handled on
     * the observer, so nothing here waits for it.
     */
    public void checkClientUpgrade() {
        LogUtil.d("checkClientUpgrade", "getPackageName():" + getPackageName() + "--AppUtil.getPackageCode(this):" + AppUtil.getPackageCode(this));
        try {
            SaasManager.getInstance()
                    .checkClientUpgrade(getPackageName(), "" + AppUtil.getPackageCode(this), "1")
                    .subscribe(new BaseObserver<Upgrade>() {
                        @Override
                        public void onSuccess(Upgrade upgrade, String successMsg) {
                            if (null != upgrade) {
                                //check the client version

                                LogUtil.d(" ### requestUpgrade onSuccess ==" + upgrade + " Integer.parseInt(upgrade.getNewVersionNum())  = "
                                        + Integer.parseInt(upgrade.getNewVersionNum()) + " BuildConfig.VERSION_CODE ==" + AppUtil.getPackageCode(SettingActivity.this));

                                // The new version number is parsed as an integer and compared with
                                // the package code, e.g. server 25 against installed 24 stores the
                                // reply and marks the version row; 24 or lower leaves upgradeInfo
                                // null.
                                if (Integer.parseInt(upgrade.getNewVersionNum()) > AppUtil.getPackageCode(SettingActivity.this)) {
                                    upgradeInfo = upgrade;
                                    version.setRightTextDrawable(getResources().getDrawable(R.drawable.version_tip));
                                }
                            }

                        }

                        @Override
                        public void onFail(ErrorType rc, String msg) {
                            super.onFail(rc, msg);
                            LogUtil.d("requestUpgrade onFail ==" + msg);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showUpgrade() {
        // Must only run with upgradeInfo set, which the version row's click guard ensures.
        String title = getResources().getString(R.string.version_content_show, upgradeInfo.getNewVersionName());
        String content = upgradeInfo.getDescription();
        String positiveString = getResources().getString(R.string.exit);
        String negativeString = getResources().getString(R.string.update);
        DialogClickInterface dialogClickInterface = new DialogClickInterface() {
            @Override
            public void onPositiveBtnClick() {
                // This callback opens the Google Play listing for the app.
                AppUtil.gotoGooglePlay(SettingActivity.this);
            }

            @Override
            public void onNegativeBtnClick() {

            }

            @Override
            public void onSingleBtnClick() {

            }
        };
        // A forced upgrade gets a dialog with the single update button and no way to dismiss it by
        // choice; otherwise a two-button dialog is shown.
        if (upgradeInfo.isForce()) {
            //强制升级
            DialogManager.showSimpleInfoDialog(this, title, negativeString, content, dialogClickInterface);
        } else {
            DialogManager.showSimpleExcuteDialog(this, title, content, positiveString, negativeString, dialogClickInterface);
        }
    }


}
