/*
 * Skill and voice-setting calls that go through AuthRepo.checkInvalidToken. Each of those lambdas
 * builds its request from the device token and the user token of the Token it receives.
 * checkInvalidToken may run a lambda again to rebuild the request. getSkillScript is the one
 * exception: it uses no token, adds RetryFunction directly, and returns the script without a
 * BaseResponse wrapper.
 */
package com.elmetra.saasapi.repo;

import com.google.gson.Gson;
import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.SkillApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.rx.RetryFunction;
import com.elmetra.saasapi.bean.Skill;
import com.elmetra.saasapi.bean.SkillDetail;
import com.elmetra.saasapi.bean.SkillScript;
import com.elmetra.saasapi.bean.VoiceSetting;
import com.elmetra.saasapi.util.RxUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SkillRepo extends AuthRepo {

    private final SkillApi skillApi;

    public SkillRepo(SaasManager.SaasConfig config, OrrClient client) {
        super(config, client);
        skillApi = client.getApi(SkillApi.class);
    }

    public Observable<BaseResponse<VoiceSetting>> getVoiceSetting() {
        return checkInvalidToken(t -> skillApi.getVoiceSetting(t.getToken(), t.getUserToken()));
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public Observable<BaseResponse<String>> saveVoiceSetting(String primaryLanguage, String secondaryLanguage,
                                                             String timbre) {
        // The JSON body is built inside the lambda, so each rebuild of the request serialises the
        // three values again.
        return checkInvalidToken(t -> {
            // Keys follow HashMap iteration order in the JSON, not the order of the put calls.
            HashMap<String, String> map = new HashMap<>();
            map.put("primaryLanguage", primaryLanguage);
            map.put("secondaryLanguage", secondaryLanguage);
            map.put("timbre", timbre);
            Gson gson = new Gson();
            String jsonText = gson.toJson(map);
            // Sent with the media type application/json;charset=UTF-8.
            RequestBody requestBody = RequestBody.create(jsonText, MediaType.parse("application/json;charset=UTF-8"));
            return skillApi.saveVoiceSetting(t.getToken(), t.getUserToken(), requestBody);
        });
    }

    public Observable<BaseResponse<List<Skill>>> getSkillList(int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed on unchanged; no range check is made here.
        return checkInvalidToken(t -> skillApi.getSkillList(t.getToken(), t.getUserToken(), pageIndex, pageSize));
    }

    public Observable<BaseResponse<List<Skill>>> getMySkillList(int pageIndex, int pageSize) {
        return checkInvalidToken(t -> skillApi.getMySkillList(t.getToken(), t.getUserToken(), pageIndex, pageSize));
    }

    public Observable<BaseResponse<List<Skill>>> getMySkillList() {
        // Overload with no paging arguments, for the full list of the user's skills.
        return checkInvalidToken(t -> skillApi.getMySkillList(t.getToken(), t.getUserToken()));
    }

    public Observable<BaseResponse<SkillDetail>> getSkillDetail(String id) {
        return checkInvalidToken(t -> skillApi.getSkillDetail(t.getToken(), t.getUserToken(), id));
    }

    public Observable<BaseResponse<String>> subscribeSkill(String id) {
        // Subscribe, unsubscribe, enable and disable each send only the skill id with the two
        // tokens.
        return checkInvalidToken(t -> skillApi.subscribeSkill(t.getToken(), t.getUserToken(), id));
    }

    public Observable<BaseResponse<String>> unsubscribeSkill(String id) {
        return checkInvalidToken(t -> skillApi.unsubscribeSkill(t.getToken(), t.getUserToken(), id));
    }

    public Observable<BaseResponse<String>> enableSkill(String id) {
        return checkInvalidToken(t -> skillApi.enableSkill(t.getToken(), t.getUserToken(), id));
    }

    public Observable<BaseResponse<String>> disableSkill(String id) {
        return checkInvalidToken(t -> skillApi.disableSkill(t.getToken(), t.getUserToken(), id));
    }

    public Observable<SkillScript> getSkillScript(String skillId, String appVersion, String langVersion) {
        // No token is involved, so a token problem is not checked for and the request is not
        // rebuilt.
        return skillApi.getSkillScript(skillId, appVersion, langVersion)
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }


}
