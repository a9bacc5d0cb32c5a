/*
 * Calls that do not need a token, so this repo extends BaseRepo rather than AuthRepo. It updates
 * the Alexa configuration and checks for an app update from the values configured in BaseRepo.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.SmartTvApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.DataMapResponse;
import com.elmetra.saasapi.base.rx.DataObserver;
import com.elmetra.saasapi.bean.AlexaConfig;
import com.elmetra.saasapi.bean.ProductUpdateModel;
import com.elmetra.saasapi.util.RxUtil;

import io.reactivex.Observable;

public class SmartTvRepo extends BaseRepo {

    private final SmartTvApi smartTvApi;

    /**
     * Optional product id for the Alexa call; when null, updateAlexaConfig() uses productId
     * instead.
     */
    private final String ppProductId;

    private final String salesBrandName;

    public SmartTvRepo(SaasManager.SaasConfig config, OrrClient client) {
        super(config);
        smartTvApi = client.getApi(SmartTvApi.class);
        ppProductId = config.getPpProductId();
        salesBrandName = config.getSalesBrandName();
    }

    public Observable<DataMapResponse<AlexaConfig>> updateAlexaConfig(String ppProductId, String salesBrandName) {

        // Adds only the thread transform; this call has no retry.
        return smartTvApi.updateAlexaConfig(ppProductId, salesBrandName)
                .compose(RxUtil.ioToMain());
    }

    public Observable<DataMapResponse<AlexaConfig>> updateAlexaConfig() {

        return updateAlexaConfig(ppProductId != null ? ppProductId : productId, salesBrandName);
    }

    /**
     * Subscribes right away with the given observer and returns nothing. "0", "0.3" and "android"
     * are fixed arguments. countryCode and langCode are the raw fields, not getCountryCode or
     * getLangCode, so they may be null or empty.
     */
    public void checkAppUpdate(String productId, String channel, String otaProductId, String supplyId, String appVer,
                               DataObserver<ProductUpdateModel> observer) {
        smartTvApi.checkAppUpdate(productId, channel, otaProductId, supplyId, getDpValue(), getMac(),
                appVer, "0", "0.3", "android", countryCode, langCode).compose(RxUtil.ioToMain()).subscribe(observer);

    }

    public void checkAppUpdate(String appVer, DataObserver<ProductUpdateModel> observer) {
        // Config values fill the positional arguments: channelId as channel, brandId as
        // otaProductId, and deviceSetId as supplyId.
        checkAppUpdate(productId, channelId, brandId, deviceSetId, appVer, observer);
    }

}
