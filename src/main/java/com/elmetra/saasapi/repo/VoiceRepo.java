/*
 * Fetches the voice key and voice configuration from PpApi. Each call goes through the inherited
 * checkInvalidToken and sends the token together with the sales brand name read once from the
 * config.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.PpApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.VoiceConfig;
import com.elmetra.saasapi.bean.VoiceKey;

import io.reactivex.Observable;

public class VoiceRepo extends AuthRepo {

    private final PpApi ppApi;
    /**
     * Set once in the constructor and sent with both requests; whatever the config returns, null
     * included, is passed through unchanged.
     */
    private final String salesBrandName;

    public VoiceRepo(SaasManager.SaasConfig config, OrrClient orrClient) {
        super(config, orrClient);
        salesBrandName = config.getSalesBrandName();
        ppApi = orrClient.getApi(PpApi.class);
    }

    /**
     * 获取语音key
     */
    public Observable<BaseResponse<VoiceKey>> getVoiceKey() {
        return checkInvalidToken(token -> ppApi.getVoiceKey(token.getToken(), salesBrandName));
    }

    /**
     * 获取语音配置信息
     */
    public Observable<BaseResponse<VoiceConfig>> getVoiceConfig() {
        return checkInvalidToken(token -> ppApi.getVoiceConfig(token.getToken(), salesBrandName));
    }

}
