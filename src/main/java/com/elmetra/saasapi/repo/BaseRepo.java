/*
 * Copies device and account settings from SaasConfig once, at construction, and works out the
 * values that requests send. MAC, dp value, SN, country and language each use a control object
 * when the config supplies one, queried on every call, so later changes are picked up. Country and
 * language fall back to a non-empty configured value and then to ConfigUtil. Terminal type prefers
 * a non-empty string override over the enum.
 */
package com.elmetra.saasapi.repo;

import android.text.TextUtils;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.base.CountryCodeControl;
import com.elmetra.saasapi.base.DpValueControl;
import com.elmetra.saasapi.base.LanguageCodeControl;
import com.elmetra.saasapi.base.MacControl;
import com.elmetra.saasapi.base.SnControl;
import com.elmetra.saasapi.bean.enu.TerminalType;
import com.elmetra.saasapi.util.ConfigUtil;

public class BaseRepo {

    protected String buildType;

    protected String productId;

    protected String channelId;

    protected String brandId;

    protected String deviceSetId;

    protected final String deviceName;

    /**
     * Mac地址
     */
    private final String mac;

    /**
     * When non-null, getMac ignores the stored mac.
     */
    private final MacControl macControl;
    private final String dpValue;

    /**
     * When non-null, getDpValue ignores the stored dpValue.
     */
    private final DpValueControl dpValueControl;

    /**
     * Holds the string value of the configured function type, not the enum itself.
     */
    protected String functionType;

    /**
     * 指定国家代码
     */
    protected String countryCode;

    /**
     * 指定语言代码
     */
    protected String langCode;

    /**
     * When non-null, getLangCode ignores langCode and ConfigUtil.
     */
    protected final LanguageCodeControl languageCodeControl;

    /**
     * When non-null, getCountryCode ignores countryCode and ConfigUtil.
     */
    protected final CountryCodeControl countryCodeControl;


    protected String iconResolution;

    /**
     * Empty string for TerminalType.Undefined; otherwise the enum name, such as "TV".
     */
    private final String terminalType;
    /**
     * Used in place of terminalType when it is non-empty.
     */
    private final String terminalTypeStr;

    private final String sn;
    /**
     * When non-null, getSn ignores the stored sn.
     */
    private final SnControl snControl;

    protected final String accessKey;
    protected final String accessSecretKey;
    protected final String osVersion;

    /**
     * config.getFunctionType() and config.getTerminalType() are dereferenced here, so a null from
     * either throws a NullPointerException during construction.
     */
    public BaseRepo(SaasManager.SaasConfig config) {
        buildType = config.getBuildType();
        productId = config.getProductId();
        channelId = config.getChannelId();
        brandId = config.getBrandId();
        deviceSetId = config.getDeviceSetId();
        mac = config.getMac();
        macControl = config.getMacControl();
        dpValue = config.getDpValue();
        dpValueControl = config.getDpValueControl();
        functionType = config.getFunctionType().getValue();
        countryCode = config.getCountryCode();
        langCode = config.getLangCode();
        iconResolution = config.getIconResolution();
        terminalType = getUndefinedTerminal(config.getTerminalType());
        terminalTypeStr = config.getTerminalTypeStr();
        sn = config.getSn();
        snControl = config.getSnControl();
        accessKey = config.getAccessKey();
        accessSecretKey = config.getAccessSecretKey();
        deviceName = config.getDeviceName();
        languageCodeControl = config.getLanguageCodeControl();
        countryCodeControl = config.getCountryCodeControl();
        osVersion = config.getOsVersion();
    }

    protected String getMac() {
        return macControl != null ? macControl.getMac() : mac;
    }

    protected String getDpValue() {
        return dpValueControl != null ? dpValueControl.getDpValue() : dpValue;
    }

    protected String getSn() {
        return snControl != null ? snControl.getSn() : sn;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. With a null override and TerminalType.TV this
     * returns "TV"; with Undefined it returns "".
     */
    protected String getTerminalType() {
        return !TextUtils.isEmpty(terminalTypeStr) ? terminalTypeStr : terminalType ;
    }

    /**
     * Undefined is compared before name() is called; a null argument is not Undefined, so name()
     * throws.
     */
    protected String getUndefinedTerminal(TerminalType terminalType) {
        return TerminalType.Undefined == terminalType ? "" : terminalType.name();
    }


    protected String getCountryCode() {
        // The order is control, then a non-empty countryCode, then ConfigUtil. With no control and
        // countryCode "", the result is ConfigUtil.getCountryCode().
        return countryCodeControl != null ? countryCodeControl.getCountryCode() : !TextUtils.isEmpty(countryCode) ? countryCode : ConfigUtil.getCountryCode();
    }

    protected String getLangCode() {
        // Same order as getCountryCode: control, then a non-empty langCode, then ConfigUtil.
        return languageCodeControl != null ? languageCodeControl.getLangCode() : !TextUtils.isEmpty(langCode) ? langCode : ConfigUtil.getLangCode();
    }

}
