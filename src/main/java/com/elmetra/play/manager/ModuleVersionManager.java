/*
 * Holds two sets of per-module version numbers and compares them feature by feature. One set is
 * parsed from the bundled asset module.version.json when the single instance is built; the other
 * is parsed from a configuration string passed to parseTvVersionConfig. Each compare method parses
 * the matching pair of strings as floats. When they differ it shows one of two toast messages and
 * returns false; it returns true when they match, when either set is missing, or when parsing
 * throws. isTVVersionGreater instead checks a dotted app version taken from a separate
 * configuration string, and the resolution methods read maxSupportHeight from the TV set.
 */
package com.elmetra.play.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.play.modal.ModuleVersionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ModuleVersionManager {
    /**
     * Lazily created by getInstance and then reused for every later call.
     */
    private static ModuleVersionManager  mInstance;
    /**
     * Application context from getInstance, used for asset access, string resources and toasts.
     */
    private  Context                     mContext;
    private final String                 TAG = "ModuleVersionManager";
    /**
     * Filled by parseLocalVersionConfig and stays null if the asset cannot be opened or read.
     */
    private static ModuleVersionInfo     localModuleVersionInfo;
    /**
     * Null until parseTvVersionConfig succeeds, and reset to null when that parse throws; every
     * compare method checks it before reading values.
     */
    private ModuleVersionInfo            tvModuleVersionInfo;

    private ModuleVersionManager(Context context) {
        super();
        mContext = context;
        // Parsing here means the asset values are ready before any compare method can run.
        parseLocalVersionConfig(mContext);
    }

    public ModuleVersionInfo getTvModuleVersionInfo(){
        return tvModuleVersionInfo;
    }

    /**
     * Synchronized so concurrent first calls build only one instance; the application context is
     * stored, and the Context passed on later calls is ignored once the instance exists.
     */
    public synchronized static ModuleVersionManager getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new ModuleVersionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * 解析json文件
     */
    public void parseLocalVersionConfig(Context context) {
        String fileName = "module.version.json";
        try {
            InputStream is        = context.getAssets().open(fileName);
            JsonReader  jsonReader = new JsonReader(new InputStreamReader(is));
            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // comments or unquoted names.
            jsonReader.setLenient(true);
            localModuleVersionInfo = new Gson().fromJson(jsonReader, ModuleVersionInfo.class);
            is.close();
            LogUtil.e(TAG, "parseLocalVersionConfig toJson:" + new Gson().toJson(localModuleVersionInfo));
        } catch (IOException e) {
            // Only IOException is caught here, so a missing asset leaves localModuleVersionInfo as
            // it was.
            e.printStackTrace();
        }
    }

    /**
     * Stores the parsed TV set for the compare and resolution methods; any exception clears it,
     * which sends those methods to their missing-data results.
     */
    public void  parseTvVersionConfig(String config){
        try{
            tvModuleVersionInfo = new Gson().fromJson(config, ModuleVersionInfo.class);
            LogUtil.e(TAG, "parseTvVersionConfig toJson:" + new Gson().toJson(tvModuleVersionInfo));
        }catch (Exception e){
            e.printStackTrace();
            tvModuleVersionInfo = null;
            LogUtil.e(TAG,"parseTvVersionConfig e:"+e.toString());
        }
    }
    /**
     * Returns true when the appVersion in config is greater than or equal to currentVersion,
     * comparing the first three dot-separated parts as integers from left to right. Remote 2.1.0
     * against current 2.0.5 ties at index 0 and wins at index 1 (1 > 0), so it is true; 1.2.3
     * against 1.2.3 runs the loop out and is also true. A config that fails to parse or lacks
     * appVersion gives false.
     */
    public boolean isTVVersionGreater(String config, String currentVersion){
        LogUtil.d(TAG,"CONFIG:"+config);
        ModuleVersionInfo remoteModuleVersionInfo = null;
        try {
            remoteModuleVersionInfo = new Gson().fromJson(config, ModuleVersionInfo.class);
        }catch (Exception e){
            return false;
        }
        if (remoteModuleVersionInfo == null || remoteModuleVersionInfo.appVersion == null) {
            return false;
        }
        String remoteVersion = remoteModuleVersionInfo.appVersion;
        LogUtil.d(TAG, "currentVersion:" + remoteVersion);
        // Despite the names, currentVersions holds the parts of the remote version and
        // remoteVersions those of currentVersion, so a is remote and b is current.
        String[] currentVersions = remoteVersion.split("\\.");
        String[] remoteVersions  = currentVersion.split("\\.");
        // Both versions need at least three numeric parts; fewer parts or a non-numeric part
        // throws here, outside the try block.
        for(int i=0;i<3;i++){
            int a = Integer.parseInt(currentVersions[i]);
            int b = Integer.parseInt(remoteVersions[i]);
            if(a>b){
                LogUtil.d(TAG,remoteVersion+"大于"+currentVersion);
                return true;
            }else if(a<b){
                LogUtil.d(TAG,remoteVersion+"小于"+currentVersion);
                return false;
            }else if(a == b){
                continue;
            }
        }
        LogUtil.d(TAG,remoteVersion+"等于"+currentVersion);
        return true;
    }

    /**
     * Missing data on either side counts as compatible. type picks image, audio, video or
     * document, and any other value keeps the photo pair read before the switch. The variable
     * named tvVersion holds the asset value and localVersion the TV value, so tip1 shows when the
     * asset number is higher and tip2 when the TV number is higher; asset 2.0 against TV 1.5 shows
     * tip1 and returns false. A null dlna block or an unparsable string is caught and gives true.
     */
    public boolean compareDLNAVersion(String type){
        if(tvModuleVersionInfo == null || localModuleVersionInfo == null){
            return true;
        }
        try{
            float tvVersion    = Float.parseFloat(localModuleVersionInfo.dlna.photo);
            float localVersion = Float.parseFloat(tvModuleVersionInfo.dlna.photo);
            switch (type){
                case "image":
                    tvVersion    = Float.parseFloat(localModuleVersionInfo.dlna.photo);
                    localVersion = Float.parseFloat(tvModuleVersionInfo.dlna.photo);
                    break;
                case "audio":
                    tvVersion    = Float.parseFloat(localModuleVersionInfo.dlna.audio);
                    localVersion = Float.parseFloat(tvModuleVersionInfo.dlna.audio);
                    break;
                case "video":
                    tvVersion    = Float.parseFloat(localModuleVersionInfo.dlna.video);
                    localVersion = Float.parseFloat(tvModuleVersionInfo.dlna.video);
                    break;
                case "document":
                    tvVersion    = Float.parseFloat(localModuleVersionInfo.dlna.document);
                    localVersion = Float.parseFloat(tvModuleVersionInfo.dlna.document);
                    break;
            }
            // The label tvVersion in this log prints localVersion, the TV value, and the label
            // localVersion prints the asset value.
            LogUtil.e(TAG,"compareDLNAVersion tvVersion:"+ localVersion + ",localVersion:" + tvVersion +",mediaType:"+type);
            if(tvVersion > localVersion){
                ToastUtil.showToast(mContext,mContext.getString(R.string.version_sysn_tip1));
                return false;
            }else if(tvVersion < localVersion){
                ToastUtil.showToast(mContext,mContext.getString(R.string.version_sysn_tip2));
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }
    /**
     * True needs both the video and the audio track numbers to match. The asset-greater check runs
     * first, so asset video 2.0 against TV 1.0 combined with asset audio 1.0 against TV 2.0 shows
     * tip1, not tip2.
     */
    public boolean compareMirrorVersion(){
        if(tvModuleVersionInfo == null || localModuleVersionInfo == null){
            return true;
        }
        try{
            float tvVersion    = Float.parseFloat(localModuleVersionInfo.mirror.videoTrack);
            float localVersion = Float.parseFloat(tvModuleVersionInfo.mirror.videoTrack);

            float tvAudioVersion    = Float.parseFloat(localModuleVersionInfo.mirror.audioTrack);
            float localAudioVersion = Float.parseFloat(tvModuleVersionInfo.mirror.audioTrack);
            LogUtil.e(TAG,"compareMirrorVersion tvVersion:"+ localVersion + ",localVersion:" + tvVersion + ",localAudioVersion:" + tvAudioVersion + ",tvAudioVersion:" + localAudioVersion);
            if(tvVersion > localVersion || tvAudioVersion > localAudioVersion){
                ToastUtil.showToast(mContext,mContext.getString(R.string.version_sysn_tip1));
                return false;
            }else if(tvVersion < localVersion || tvAudioVersion < localAudioVersion){
                ToastUtil.showToast(mContext,mContext.getString(R.string.version_sysn_tip2));
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * With both sets present it compares the pair chosen by type as compareDLNAVersion does,
     * falling back to mouseMode for an unknown type. When either set is missing, only mouseMode
     * and airMouseMode are refused with tip1; every other type passes.
     */
    public boolean compareRemoteControlVersion(String type){
        if(tvModuleVersionInfo != null && localModuleVersionInfo != null) {
            try {
                float tvVersion    = Float.parseFloat(localModuleVersionInfo.remoteControl.mouseMode);
                float localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.mouseMode);
                switch (type) {
                    case "keyMode":
                        tvVersion = Float.parseFloat(localModuleVersionInfo.remoteControl.keyMode);
                        localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.keyMode);
                        break;
                    case "gestureMode":
                        tvVersion = Float.parseFloat(localModuleVersionInfo.remoteControl.gestureMode);
                        localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.gestureMode);
                        break;
                    case "mouseMode":
                        tvVersion = Float.parseFloat(localModuleVersionInfo.remoteControl.mouseMode);
                        localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.mouseMode);
                        break;
                    case "airMouseMode":
                        tvVersion = Float.parseFloat(localModuleVersionInfo.remoteControl.airMouseMode);
                        localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.airMouseMode);
                        break;
                    case "appList":
                        tvVersion = Float.parseFloat(localModuleVersionInfo.remoteControl.appList);
                        localVersion = Float.parseFloat(tvModuleVersionInfo.remoteControl.appList);
                        break;
                }
                LogUtil.e(TAG, "compareRemoteControlVersion tvVersion:" + localVersion + ",localVersion:" + tvVersion + ",remoteType:" + type);
                if (tvVersion > localVersion) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.version_sysn_tip1));
                    return false;
                } else if (tvVersion < localVersion) {
                    ToastUtil.showToast(mContext, mContext.getString(R.string.version_sysn_tip2));
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }else{
            if(type.equals("mouseMode") || type.equals("airMouseMode")){
                ToastUtil.showToast(mContext, mContext.getString(R.string.version_sysn_tip1));
               return false;
            }else {
                return true;
            }
        }
    }
    /**
     * True when there is no TV set, when the current device UUID contains ChipTrip, or when
     * maxSupportHeight is below 1920: 1080 gives true and 2160 gives false. An empty
     * maxSupportHeight on a non-ChipTrip device gives false.
     */
    public boolean isUseOlaOneScreenResolution(){
        if(tvModuleVersionInfo != null){
            LogUtil.e(TAG,"parseTvVersionConfig maxSupportHeight:"+ tvModuleVersionInfo.maxSupportHeight);
        }
        // The null check short-circuits, so the device lookup runs only when a TV set exists.
        if(tvModuleVersionInfo == null || DMSDeviceManager.getInstance(mContext).getCurrDevice().getUUID().contains("ChipTrip")){
            return true;
        }else if(tvModuleVersionInfo != null && !TextUtils.isEmpty(tvModuleVersionInfo.maxSupportHeight) && Integer.valueOf(tvModuleVersionInfo.maxSupportHeight) < 1920){
            return true;
        }
        return false;
    }

    public int getMaxSupportHeight(){
        // Falls back to 1280 when there is no TV set or no height value; otherwise the stored
        // string is parsed as is.
        if(tvModuleVersionInfo == null || TextUtils.isEmpty(tvModuleVersionInfo.maxSupportHeight)){
            return 1280;
        }
        return Integer.parseInt(tvModuleVersionInfo.maxSupportHeight);
    }

}
