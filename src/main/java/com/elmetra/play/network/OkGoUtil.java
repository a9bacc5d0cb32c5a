/*
 * Helpers used by ApiServices to build and send requests. headerAuthorization signs a path plus a
 * timestamp with HMAC-SHA1 under the app secret key. getFieldsValue turns an object's own fields
 * into query parameters by reflection. uploadFile streams a file as the body of a blocking PUT. It
 * reports the outcome as the string flag SUCCESS or FAILURE instead of throwing.
 */
package com.elmetra.play.network;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.play.PlayerApplication;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class OkGoUtil {
    /**
     * Callers compare these flags with equals, for example the result check in
     * ApiServices.uploadPreSignedUrl.
     */
    public static final String FAILURE = "0";
    public static final String SUCCESS = "1";
    private static final String CHARSET = "utf-8"; // 设置编码
    /**
     * 100000 * 1000 = 100,000,000 ms, about 27.8 hours, which still fits in an int. It is used for
     * both the connect and the read timeout.
     */
    private static final int TIME_OUT = 100000 * 1000; // 超时时间,单位:ms
    private static final String TAG = "uploadFile";

    public static String headerAuthorization(String url) {
        // The timestamp is signed and is also sent as the last header segment, so the receiver can
        // rebuild the signed string.
        long timeStamp = System.currentTimeMillis();
        String encryptStr = url + timeStamp;
        String signature = HmacDigestUtil.signHmacSHA1(PlayerApplication.getAppContext().getSecretKey(), encryptStr);
        // The format is accessKey:signature:timestamp. For the path
        // "/user/device/regist/temporary" at time 123, the signed string is
        // "/user/device/regist/temporary123". If signing throws, signHmacSHA1 returns null and the
        // middle segment becomes "null".
        String authorizationValue = PlayerApplication.getAppContext().getAccessKey() + ":" + signature + ":" + timeStamp;
        LogUtil.e(TAG, "OkGo encryptStr:" + encryptStr + ",url:" + url);
        return authorizationValue;
    }

    public static HttpParams getFieldsValue(Object obj) {
        HttpParams mHttpParams = new HttpParams();
        // getDeclaredFields returns only the class's own fields, including private ones, which is
        // why setAccessible is needed. Inherited fields are not sent. obj must be non-null.
        Field[] fields = obj.getClass().getDeclaredFields();
        for (Field value : fields) {
            try {
                value.setAccessible(true);
                // String.valueOf turns a null field into "null", so the check below drops both
                // null and empty values. An int field of 0 is still sent as "0".
                String fieldValue = String.valueOf(value.get(obj));
                if (!TextUtils.isEmpty(fieldValue) && !fieldValue.equals("null")) {
                    LogUtil.e(TAG, "getFieldsValue key:" + value.getName() + ",value:" + fieldValue);
                    mHttpParams.put(value.getName(), fieldValue);
                }
            } catch (Exception e) {
                // A field that fails to read is skipped, and the remaining fields are still added.
                e.printStackTrace();
            }

        }
        return mHttpParams;
    }

    /**
     * 上传文件
     */
    public static String uploadFile(final File file, RequestConfig requestConfig) {
        int res = -1;
        String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
        String CONTENT_TYPE = "multipart/form-data"; //内容类型
        HttpURLConnection conn = null;
        DataOutputStream dos = null;

        try {
            // requestConfig.url must be a full absolute URL. A malformed one is caught below and
            // yields FAILURE.
            URL url = new URL(requestConfig.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true); // 允许输入流
            conn.setDoOutput(true); // 允许输出流
            conn.setUseCaches(false); // 不允许使用缓存
            conn.setRequestMethod("PUT"); // 请求方式
            conn.setRequestProperty("Charset", CHARSET); // 设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE);
            /**
             * 当文件不为空时执行上传
             */
            if (file != null) {
                dos = new DataOutputStream(conn.getOutputStream());

                /**
                 * 往流里写入文件数据
                 */
                InputStream is = new FileInputStream(file);
                try {
                    // Copies the file in 1 KB chunks until read returns -1. The finally block
                    // closes the file even if a write throws.
                    byte[] bytes = new byte[1024];
                    int len = 0;
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len);
                    }
                } finally {
                    is.close();
                }

                // Flushes the body before getResponseCode, which completes the request and reads
                // the status.
                dos.flush();
                /**
                 * 这里获取response的响应码
                 */
                res = conn.getResponseCode();
                Log.e(TAG, "response code:" + res + ",getResponseMessage:" + conn.getResponseMessage());
                // Only 200 counts as success, so any other status, including other 2xx codes, ends
                // in FAILURE.
                if (res == 200) {
                    return SUCCESS;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                try {
                    // For an error status, getInputStream throws IOException. That exception is
                    // logged here and disconnect still runs.
                    conn.getInputStream().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                conn.disconnect();
            }
        }

        // res stays -1 when the file is null or an exception occurs before the status is read,
        // which gives FAILURE.
        if (res == 200) {
            return SUCCESS;
        }
        return FAILURE;
    }
}
