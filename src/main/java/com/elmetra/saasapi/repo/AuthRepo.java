/*
 * Builds token requests from the device settings held in BaseRepo, and wraps API calls that need a
 * token. getToken hands the device token request to TokenLoader. The user token methods pass every
 * response to UserTokenConsumer. Subclasses send each authenticated call through
 * checkInvalidToken, which drops a user token marked invalid, gets a token through checkNullToken,
 * builds the real request with the caller's wrapper, and passes the result to
 * InvalidTokenFunction. Every public method then applies RetryFunction and the RxUtil.ioToMain
 * transformer, in that order.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.AuthApi;
import com.elmetra.saasapi.api.UserApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.rx.RetryFunction;
import com.elmetra.saasapi.base.token.InvalidTokenFunction;
import com.elmetra.saasapi.base.token.NullTokenFunction;
import com.elmetra.saasapi.base.token.NullTokenRetryFunction;
import com.elmetra.saasapi.base.token.TokenHolder;
import com.elmetra.saasapi.base.token.TokenLoader;
import com.elmetra.saasapi.base.token.UserTokenConsumer;
import com.elmetra.saasapi.base.token.WrapTokenObservable;
import com.elmetra.saasapi.bean.Token;
import com.elmetra.saasapi.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AuthRepo extends BaseRepo {

    protected final AuthApi authApi;
    protected final UserApi userApi;

    /**
     * Both API instances are fetched once here; subclasses call this constructor before fetching
     * their own APIs.
     */
    public AuthRepo(SaasManager.SaasConfig config, OrrClient client) {
        super(config);
        authApi = client.getApi(AuthApi.class);
        userApi = client.getApi(UserApi.class);
    }

    /**
     * The request is built by getInnerToken but is not subscribed here; it is handed to
     * TokenLoader, and retry and the thread transform apply to what TokenLoader returns.
     */
    public Observable<BaseResponse<Token>> getToken() {
        return TokenLoader.getInstance().getTokenLocked(getInnerToken())
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }

    /**
     * MAC, dp value and SN are read through the getters, so a control object set in the config
     * wins at the time of each call. The terminal type is an empty string for Undefined, and "1"
     * is a fixed positional argument.
     */
    protected Observable<BaseResponse<Token>> getInnerToken() {
        return authApi.getToken(productId, brandId, deviceSetId, getMac(), getDpValue(), functionType, "1", iconResolution,
                getTerminalType(), getSn(), osVersion);
    }

    /**
     * doOnNext sits before retryWhen, so UserTokenConsumer sees the response from every
     * subscription, including retried ones.
     */
    public Observable<BaseResponse<Token>> getUserToken(String email, String pwd, String appId) {
        return getInnerUserToken(email, pwd, appId)
                .doOnNext(new UserTokenConsumer())
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }

    public Observable<BaseResponse<Token>> refreshUserToken(String refreshToken) {

        return userApi.refreshUserToken(refreshToken)
                .doOnNext(new UserTokenConsumer())
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());

    }

    protected Observable<BaseResponse<Token>> getInnerUserToken(String email, String pwd, String appId) {
        return userApi.getUserToken(productId, brandId, deviceSetId, getMac(), getDpValue(), deviceName, email, pwd, appId);
    }

    /**
     * Same request with null email, password and app id; in the shown code only checkNullToken
     * uses it, as a fallback given to NullTokenRetryFunction.
     */
    protected Observable<BaseResponse<Token>> getInnerUserToken() {
        return userApi.getUserToken(productId, brandId, deviceSetId, getMac(), getDpValue(), deviceName, null, null, null);
    }

    /**
     * Starts from a single placeholder item 1 that NullTokenFunction turns into a Token; errors go
     * to NullTokenRetryFunction along with both request builders. A new chain is built on each
     * call and subscribes on the io scheduler.
     */
    private Observable<Token> checkNullToken() {
        return Observable.just(1).flatMap(new NullTokenFunction())
                .retryWhen(new NullTokenRetryFunction(getInnerToken(), getInnerUserToken()))
                .subscribeOn(Schedulers.io());
    }

    protected <T> Observable<BaseResponse<T>> checkInvalidToken(WrapTokenObservable<T> observable) {

        // This check and clear run when checkInvalidToken is called, not when the returned
        // Observable is subscribed.
        if (TokenHolder.getInstance().isUserTokenInvalid()) {
            TokenHolder.getInstance().clearUserToken();
        }

        // checkNullToken is built twice. The first supplies the token for the initial wrap; the
        // second is a separate chain handed to InvalidTokenFunction with the wrapper, so it can
        // get a token again and rebuild the request.
        return checkNullToken().flatMap(observable::wrap)
                .flatMap(new InvalidTokenFunction(checkNullToken(), observable))
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }
}
