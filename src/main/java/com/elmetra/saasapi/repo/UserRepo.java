/*
 * Sends user behaviour records and feedback to UserApi as RxJava Observables. Both behaviour
 * methods pass through checkInvalidToken, inherited from AuthRepo, and send both the token and the
 * user token from the token object it supplies. Feedback bypasses that path: it sends the
 * inherited productId instead of a token, then applies RetryFunction through retryWhen and the
 * RxUtil.ioToMain transformer.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.UserApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.rx.RetryFunction;
import com.elmetra.saasapi.bean.Feedback;
import com.elmetra.saasapi.util.RxUtil;

import io.reactivex.Observable;

public class UserRepo extends AuthRepo {
    private final UserApi userApi;


    public UserRepo(SaasManager.SaasConfig config, OrrClient orrClient) {
        super(config, orrClient);
        userApi = orrClient.getApi(UserApi.class);
    }

    /**
     * 记录用户行为。
     * behaviorValue: 对应 behaviorType的值
     *
     * @param behaviorType
     * @param behaviorValue
     * @param behaviorSource
     * @param duration
     * @param success
     * @param remark
     * @param business
     * @return
     */
    public Observable<BaseResponse<String>> recordBehavior(String behaviorType, String behaviorValue,
                                                           String behaviorSource, long duration,
                                                           boolean success, String remark,
                                                           String business) {

        // All seven caller arguments follow the two tokens unchanged; duration is a long with no
        // unit or range check here.
        return checkInvalidToken(token -> userApi.recordBehavior(token.getToken(), token.getUserToken(),
                behaviorType, behaviorValue, behaviorSource, duration, success, remark, business));
    }


    /**
     * 同步记录用户行为
     *
     * @param data
     * @return
     */
    public Observable<BaseResponse<String>> recordBehaviorSync(String data) {
        return checkInvalidToken(token -> userApi.recordBehaviorSync(token.getToken(), token.getUserToken(), data));
    }


    /**
     * 上传反馈信息
     *
     * @param feedback 上传一次性用户反馈
     * @return
     */
    public Observable<BaseResponse<String>> feedback(Feedback feedback) {

        // feedback must not be null, since its getters are called at once. The Observable is built
        // when feedback() is called, before anyone subscribes.
        return userApi.feedback(productId,
                feedback.getClientType(),
                feedback.getClientId(),
                feedback.getContactName(),
                feedback.getContactEmail(),
                feedback.getFeedbackType(),
                feedback.getFeedbackModule(),
                feedback.getFeedbackContent(),
                feedback.getFeedbackFiles(),
                feedback.getFeedbackDeviceInfo(),
                feedback.getFeedbackErrorLog()
        ).retryWhen(new RetryFunction()).compose(RxUtil.ioToMain());

    }
}
