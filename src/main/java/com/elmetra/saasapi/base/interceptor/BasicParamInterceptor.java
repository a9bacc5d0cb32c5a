/*
 * Builds the parameter map that BaseParamInterceptor receives for each request: country code,
 * language code, OS type name, Android version and app version. Country and language each use the
 * first source available. The control object comes first if one was passed. Next is the
 * constructor string if it is not empty, and last is ConfigUtil.
 */
package com.elmetra.saasapi.base.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.elmetra.saasapi.base.CountryCodeControl;
import com.elmetra.saasapi.base.LanguageCodeControl;
import com.elmetra.saasapi.base.interceptor.base.BaseParamInterceptor;
import com.elmetra.saasapi.bean.enu.OsType;
import com.elmetra.saasapi.util.ConfigUtil;

import java.util.HashMap;

import okhttp3.Request;

public class BasicParamInterceptor extends BaseParamInterceptor {

    private final CountryCodeControl countryCodeControl;
    private final LanguageCodeControl languageCodeControl;
    private final OsType osType;
    private final String countryCode;
    private final String langCode;
    private final Context context;

    /**
     * Either control may be null, and either string may be null or empty. Only osType must be
     * non-null, because name() is called on it for every request.
     */
    public BasicParamInterceptor(Context context, String countryCode, String langCode, CountryCodeControl countryCodeControl, LanguageCodeControl languageCodeControl, OsType osType) {
        this.context = context;
        this.countryCode = countryCode;
        this.langCode = langCode;
        this.countryCodeControl = countryCodeControl;
        this.languageCodeControl = languageCodeControl;
        this.osType = osType;
    }

    @Override
    public HashMap<String, String> getParamMap(Request request) {
        HashMap<String, String> params = new HashMap<>();
        params.put("countryCode", getCountryCode());
        params.put("langCode", getLangCode());
        params.put("osType", osType.name());
        params.put("androidVersion", ConfigUtil.getAndroidVersion());
        params.put("appVersion", ConfigUtil.getAppVersion(context));
        return params;
    }

    /**
     * A non-null control is asked on every call, so its answer can change between requests. For
     * example, a null control and a countryCode of "" fall through to ConfigUtil.getCountryCode().
     */
    private String getCountryCode(){
        if(countryCodeControl!=null){
            return countryCodeControl.getCountryCode();
        }else {
            if (!TextUtils.isEmpty(countryCode)) {
                return countryCode;
            }
            return ConfigUtil.getCountryCode();
        }
    }

    /**
     * Uses the same priority order as getCountryCode: the control, then the non-empty constructor
     * string, then ConfigUtil.
     */
    private String getLangCode() {
        if (languageCodeControl != null) {
            return languageCodeControl.getLangCode();
        } else {
            if (!TextUtils.isEmpty(langCode)) {
                return langCode;
            }
            return ConfigUtil.getLangCode();
        }
    }
}
