/*
 * Reads and writes app settings in one private SharedPreferences file: a remote mode, the device
 * name, an auto-connect switch, and three string maps saved as JSON. getString and saveString
 * reach the file through the application's context; the other methods use the Context they are
 * given. Every write uses commit(), which writes synchronously, and each setter replaces the
 * stored value outright instead of merging. The map setters and getters share one layout: a JSON
 * array holding a single object whose members are the map entries.
 */
package com.elmetra.play.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.elmetra.play.PlayerApplication;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SharePreferenceUtil {

    /**
     * File name shared by every accessor; the constants below are the keys stored inside it.
     */
    public static final String preference_name = "LocalConfigSharePreference";
    public static final String remote_mode = "RemoteMode";
    public static final String dev_name = "dev_name";

    public static final String USER_TOKEN = "user_token";
    public static final String AUTO_CONNECT_STATUS = "auto_connect_status";
    public static final String AUTO_CONNECT_DEVICE = "auto_connect_device";
    public static final String currDevice_remote_extend = "currDevice_remote_extend_event";
    public static final String currDevice_remote_app = "currDevice_remote_app";

    /**
     * 获取SharedPreferences中字符串值
     *
     * @param key 字符串数据的键
     * @param dft 若值不存在时返回的默认值
     * @return 返回SharedPreferences中保存的这个值
     */
    public static String getString(String key, String dft) {
        // Returns dft when the key is absent. A value stored under the key with another type makes
        // getString throw ClassCastException.
        SharedPreferences sp = PlayerApplication.getAppContext().getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        return sp.getString(key, dft);
    }


    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = PlayerApplication.getAppContext().getSharedPreferences(
                preference_name, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes on the calling thread, so calling this from the main thread blocks it
        // until the file is written.
        editor.commit();
    }


    public static boolean commitRemoteMode(Context context, int mode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                preference_name, Context.MODE_PRIVATE).edit();
        editor.putInt(remote_mode, mode);
        editor.commit();
        // Returns true whatever commit() reported.
        return true;
    }

    public static int getRemoteMode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(preference_name,
                Context.MODE_PRIVATE);
        // 0 when no mode has been saved.
        return sp.getInt(remote_mode, 0);
    }

    public static boolean commitDevName(Context context, String devName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                preference_name, Context.MODE_PRIVATE).edit();
        editor.putString(dev_name, devName);
        editor.commit();
        return true;
    }

    public static String getDevName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(preference_name,
                Context.MODE_PRIVATE);
        // Falls back to Build.MODEL, the device model name, until a name has been committed.
        return sp.getString(dev_name, Build.MODEL);
    }

    public static boolean setAutoConnectStatus(Context context, boolean autoConnect) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE).edit();
        editor.putBoolean(AUTO_CONNECT_STATUS, autoConnect);
        editor.commit();
        return true;
    }

    public static boolean getAutoConnectStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        // Auto-connect defaults to on when it has never been set.
        return sp.getBoolean(AUTO_CONNECT_STATUS, true);
    }

    public static void setAutoConnectDevice(Context context, ConcurrentHashMap<String, String> mAutoConnectList) {
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> entries = mAutoConnectList.entrySet().iterator();
        // All entries go into one object, so the map {a=1, b=2} is stored as [{"a":"1","b":"2"}],
        // and an empty map is stored as [{}].
        JSONObject jsonObject = new JSONObject();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {

            }
        }
        jsonArray.put(jsonObject);
        SharedPreferences.Editor editor = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE).edit();
        // This compact JSON text is what getAutoConnectDevice parses back.
        editor.putString(AUTO_CONNECT_DEVICE, jsonArray.toString());
        editor.commit();
    }

    public static ConcurrentHashMap<String, String> getAutoConnectDevice(Context context) {
        ConcurrentHashMap<String, String> mAutoConnectList = new ConcurrentHashMap<>();
        SharedPreferences sp = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        JSONArray jsonArray;
        // A missing key yields "", which new JSONArray rejects with JSONException, so the method
        // then returns an empty map.
        String jsonStr = sp.getString(AUTO_CONNECT_DEVICE, "");
        try {
            jsonArray = new JSONArray(jsonStr);
            // Every object in the array is merged into one map, and a key seen twice keeps the
            // later value. If parsing fails partway, the entries already read are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonArray1 = jsonObject.names();
                if (jsonArray1 != null) {
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        String key = jsonArray1.getString(j);
                        // getString converts non-string JSON values, such as numbers, to their
                        // text form.
                        String value = jsonObject.getString(key);
                        mAutoConnectList.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {

        }
        return mAutoConnectList;
    }

    //currDevice_remote_extend 最近连接一次的远程信息
    public static void setCurrDeviceRemoteExtend(Context context, ConcurrentHashMap<String, String> datas) {
        // Same layout as setAutoConnectDevice, stored under currDevice_remote_extend and
        // overwriting the previous map.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> entries = datas.entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {

            }
        }
        jsonArray.put(jsonObject);
        SharedPreferences.Editor editor = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE).edit();
        editor.putString(currDevice_remote_extend, jsonArray.toString());
        editor.commit();
    }

    public static ConcurrentHashMap<String, String> getCurrDeviceRemoteExtend(Context context) {
        ConcurrentHashMap<String, String> datas = new ConcurrentHashMap<>();
        SharedPreferences sp = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        JSONArray jsonArray;
        // Missing or malformed data gives an empty or partly filled map instead of an exception,
        // as in getAutoConnectDevice.
        String jsonStr = sp.getString(currDevice_remote_extend, "");
        try {
            jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonArray1 = jsonObject.names();
                if (jsonArray1 != null) {
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        String key = jsonArray1.getString(j);
                        String value = jsonObject.getString(key);
                        datas.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {

        }
        return datas;
    }

    //currDevice_remote_app 最近连接一次的远程应用包名
    public static void setCurrDeviceRemoteApp(Context context, ConcurrentHashMap<String, String> datas) {
        // Same one-object array layout under currDevice_remote_app; the map passed in replaces
        // whatever was stored before.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> entries = datas.entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {

            }
        }
        jsonArray.put(jsonObject);
        SharedPreferences.Editor editor = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE).edit();
        editor.putString(currDevice_remote_app, jsonArray.toString());
        editor.commit();
    }

    public static ConcurrentHashMap<String, String> getCurrDeviceRemoteApp(Context context) {
        ConcurrentHashMap<String, String> datas = new ConcurrentHashMap<>();
        SharedPreferences sp = context.getSharedPreferences(preference_name, Context.MODE_PRIVATE);
        JSONArray jsonArray;
        // Reads back what setCurrDeviceRemoteApp wrote; a missing key returns an empty map.
        String jsonStr = sp.getString(currDevice_remote_app, "");
        try {
            jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                JSONArray jsonArray1 = jsonObject.names();
                if (jsonArray1 != null) {
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        String key = jsonArray1.getString(j);
                        String value = jsonObject.getString(key);
                        datas.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {

        }
        return datas;
    }
}
