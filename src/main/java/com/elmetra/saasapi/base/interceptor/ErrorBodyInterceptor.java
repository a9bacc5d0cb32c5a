/*
 * Rewrites a JSON body carrying "data", "error", "message" and "requestId" into a BaseResponse
 * with the same four values. The result is serialised back to JSON as the new body. The data_map
 * variant copies only code and data; this one also keeps the message and request id. Any parse
 * failure leaves the original response.
 */
package com.elmetra.saasapi.base.interceptor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elmetra.saasapi.base.interceptor.base.ResponseBodyInterceptor;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.util.LogUtil;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorBodyInterceptor extends ResponseBodyInterceptor {

    public static final String ERROR_BODY_HEADER = "error_body" + ":" + "error_body_value";

    @Override
    protected String getConfigHeader() {
        return ERROR_BODY_HEADER;
    }

    @Override
    protected Response intercept(Response originResponse, String httpRequest, String responseBody) {
        Response response = originResponse;
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(responseBody, JsonObject.class);
            // "data" must be a JSON object, not null, an array or a primitive; otherwise the
            // exception is swallowed below.
            JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
            String data = dataObject.toString();
            int code = jsonObject.get("error").getAsInt();
            // "message" and "requestId" must both be present and non-null, or getAsString throws
            // and nothing is rewritten.
            String msg = jsonObject.get("message").getAsString();
            String requestId = jsonObject.get("requestId").getAsString();
            //转换数据
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setErrorCode(code);
            baseResponse.setData(JsonParser.parseString(data));
            baseResponse.setErrorMsg(msg);
            baseResponse.setRequestId(requestId);
            String changedData = gson.toJson(baseResponse);
            LogUtil.d(changedData);
            // A new body with the original content type replaces the old one; status and headers
            // are kept.
            response = originResponse.newBuilder().body(ResponseBody.create(changedData, originResponse.body().contentType())).build();
        } catch (Exception e) {
        }
        return response;
    }
}
