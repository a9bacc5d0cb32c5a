/*
 * Rewrites a JSON response body whose payload sits under "dataMap" into BaseResponse form. The
 * integer "error" becomes errorCode and the dataMap object becomes data. getConfigHeader gives the
 * marker string the ResponseBodyInterceptor base class is keyed on. Any parse failure returns the
 * response unchanged.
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

public class DataMapBodyInterceptor extends ResponseBodyInterceptor {

    public static final String DATA_MAP_BODY_HEADER = "data_map"+":"+"data_map_value";


    @Override
    protected String getConfigHeader() {
        return DATA_MAP_BODY_HEADER;
    }

    @Override
    protected Response intercept(Response originResponse, String httpRequest, String responseBody) {
        Response response = originResponse;
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(responseBody, JsonObject.class);
            // A missing key, or a "dataMap" that is not a JSON object, throws here; the catch then
            // returns the original response.
            JsonObject dataObject = jsonObject.get("dataMap").getAsJsonObject();
            String data = dataObject.toString();
            // "error" must be present and numeric; a message, if any, is not copied.
            int code = jsonObject.get("error").getAsInt();
            //转换数据
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setErrorCode(code);
            baseResponse.setData(JsonParser.parseString(data));
            String changedData = gson.toJson(baseResponse);
            LogUtil.d(changedData);
            // Only the body is swapped; the status and headers of the original response are kept,
            // and so is the body's content type.
            response = originResponse.newBuilder().body(ResponseBody.create(changedData, originResponse.body().contentType())).build();

        } catch (Exception e) {
        }
        return response;
    }
}
