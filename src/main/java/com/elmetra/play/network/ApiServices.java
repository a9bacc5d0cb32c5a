/*
 * Sends this app's backend requests through OkGo and passes each result to the
 * IRequestResultCallback. getPolicy queries the main host and hands the raw body to its callback.
 * The SaaS calls build their query from the RequestConfig's view model through OkGoUtil and parse
 * the reply with SassCallback, which also shows and hides the progress dialog. uploadPreSignedUrl
 * does a blocking PUT of a file on a pool thread and reports back on the main thread. The SaaS
 * calls treat errorCode 0 as success.
 */
package com.elmetra.play.network;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.play.PlayerApplication;
import com.elmetra.play.modal.bean.BlackBean;
import com.elmetra.play.modal.bean.PreSignedBean;
import com.elmetra.play.modal.bean.TemporaryBean;
import com.elmetra.play.modal.response.PolicyResponse;
import com.elmetra.play.modal.response.SassResponse;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServices {
    /**
     * A cached pool makes threads on demand and reuses idle ones. In this class only
     * uploadPreSignedUrl submits work to it.
     */
    private final static ExecutorService executorService = Executors.newCachedThreadPool();//创建线程池
    private final static String TAG = "ApiServices";
    /**
     * One handler is shared by every upload. Each uploadPreSignedUrl call replaces it with a new
     * handler bound to the main looper.
     */
    private static Handler handler;

    /**
     * get the terms-of-use policy
     */
    public static void getPolicy(IRequestResultCallback iRequestResultCallback) {
        // Only onSuccess is overridden, so this method never calls the callback's onFail. The body
        // is passed on as it is, with no errorCode check.
        OkGo.<PolicyResponse>get(UrlConfig.POLICY)
                .params("productid", PlayerApplication.getAppContext().getProductId())
                .params("categoryid", PlayerApplication.getAppContext().getDeviceSetId())
                .params("area", Locale.getDefault().getLanguage())
                .execute(new NetCallback<PolicyResponse>() {
                    @Override
                    public void onSuccess(Response<PolicyResponse> responseonse) {
                        iRequestResultCallback.onSuccess(responseonse.body());
                    }
                });
    }

    public static void preSignedUrlForFeedback(RequestConfig requestConfig) {
        // The Authorization signature covers only the path, not the host, so the same header
        // scheme works for every environment returned by getSAASHost.
        OkGo.<SassResponse<PreSignedBean>>get(UrlConfig.getSAASHost() + UrlConfig.preSignedUrlForFeedback)
                .headers("Authorization", OkGoUtil.headerAuthorization(UrlConfig.preSignedUrlForFeedback))
                .params(OkGoUtil.getFieldsValue(requestConfig.baseViewModel))
                .execute(new SassCallback<SassResponse<PreSignedBean>>(requestConfig) {
                    @Override
                    public void onSuccess(Response<SassResponse<PreSignedBean>> responseonse) {
                        LogUtil.d(TAG, "OkGo responseonse:" + responseonse.body().data);
                        // When errorCode is not 0, errorMsg is only shown as a toast. The caller
                        // gets neither onSuccess nor onFail.
                        if (responseonse.body().errorCode == 0) {
                            requestConfig.iRequestResultCallback.onSuccess(responseonse.body().data);
                        } else {
                            ToastUtil.showToast(requestConfig.context, responseonse.body().errorMsg);
                        }
                    }

                });
    }

    /**
     * Sends the file to requestConfig.url, not to a UrlConfig path. The callback is called only
     * when OkGoUtil returns SUCCESS, so a failed upload produces no callback at all.
     */
    public static void uploadPreSignedUrl(RequestConfig requestConfig, String uploadFilePath) {
        final File file = new File(uploadFilePath);
        //创建主线程的handler
        handler = new Handler(Looper.getMainLooper());
        // uploadFile blocks on HttpURLConnection, and Android rejects network I/O on the main
        // thread, so the call runs on the pool.
        executorService.execute(() -> {
            String result = OkGoUtil.uploadFile(file, requestConfig);
            // Posts the result to the main looper, so the callback may touch views.
            handler.post(() -> {
                if (result.equals(OkGoUtil.SUCCESS)) {
                    requestConfig.iRequestResultCallback.onSuccess(result);
                }
            });
        });
    }

    public static void temporary(RequestConfig requestConfig) {
        OkGo.<SassResponse<TemporaryBean>>post(UrlConfig.getSAASHost() + UrlConfig.temporary)
                .headers("Authorization", OkGoUtil.headerAuthorization(UrlConfig.temporary))
                .params(OkGoUtil.getFieldsValue(requestConfig.baseViewModel))
                .execute(new SassCallback<SassResponse<TemporaryBean>>(requestConfig) {
                    @Override
                    public void onSuccess(Response<SassResponse<TemporaryBean>> responseonse) {
                        if (responseonse.body().errorCode == 0) {
                            requestConfig.iRequestResultCallback.onSuccess(responseonse.body().data);
                        } else {
                            ToastUtil.showToast(requestConfig.context, responseonse.body().errorMsg);
                        }
                    }

                });
    }

    public static void feedback(RequestConfig requestConfig) {
        // Unlike the other SaaS calls, this one sends no Authorization header. On success it
        // passes the whole SassResponse, not just data.
        OkGo.<SassResponse<BlackBean>>post(UrlConfig.getSAASHost() + UrlConfig.feedback)
                .params(OkGoUtil.getFieldsValue(requestConfig.baseViewModel))
                .execute(new SassCallback<SassResponse<BlackBean>>(requestConfig) {
                    @Override
                    public void onSuccess(Response<SassResponse<BlackBean>> responseonse) {
                        if (responseonse.body().errorCode == 0) {
                            requestConfig.iRequestResultCallback.onSuccess(responseonse.body());
                        } else {
                            // onFail gets the server's errorMsg before the toast shows it.
                            requestConfig.iRequestResultCallback.onFail(responseonse.body().errorMsg);
                            ToastUtil.showToast(requestConfig.context, responseonse.body().errorMsg);
                        }
                    }

                    @Override
                    public void onError(Response<SassResponse<BlackBean>> response) {
                        super.onError(response);
                        LogUtil.e(TAG, "feedback onError");
                        // Transport and parse errors reach onFail with an empty message, while
                        // server-side errors carry errorMsg.
                        requestConfig.iRequestResultCallback.onFail("");

                    }
                });
    }
}
