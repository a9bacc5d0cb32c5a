/*
 * Sends free text to the planner's direct skill endpoint through checkInvalidToken, so token
 * checks, retry and threading all come from AuthRepo.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.PlannerApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.bean.DirectResult;

import io.reactivex.Observable;

public class PlannerRepo extends AuthRepo {
    private final PlannerApi plannerApi;

    public PlannerRepo(SaasManager.SaasConfig config, OrrClient client) {
        super(config, client);
        plannerApi = client.getApi(PlannerApi.class);
    }


    public Observable<BaseResponse<DirectResult>> directSkill(String text) {
        // The first argument is always null; only the user token from the supplied Token is sent.
        return checkInvalidToken(t -> plannerApi.directSkill(null, t.getUserToken(), text));
    }
}
