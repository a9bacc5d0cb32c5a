/*
 * Keeps a single process-wide instance around MediaScannerManager. doScanMedia starts a fresh
 * mScanList and asks the scanner for one media type, passing itself as the IMediaSoftLinkListener.
 * The scanner's onMediaSoftLink and onAudioSoftLink callbacks append entries to that list. Once
 * the scan call returns, the collected list is posted to the caller's IScanResult on the main
 * thread.
 */
package com.elmetra.play.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.play.manager.interfaces.IMediaSoftLinkListener;
import com.elmetra.play.manager.interfaces.IScanResult;
import com.elmetra.play.manager.modal.LocalMediaInfo;

import java.util.ArrayList;

/**
 * 扫描手机媒体库（图片、视频、音频、文档）。查询由 MediaScannerManager 完成，结果在主线程交给列表页。
 */
public class MediaStoreManager implements IMediaSoftLinkListener {
    private static final String TAG = "MediaStoreManager";
    /**
     * The singleton is built from the application context, so it never holds on to an activity.
     */
    private static MediaStoreManager mInstance;
    private final MediaScannerManager mScannerManager;
    /**
     * Posting through the main looper lets list screens update views, whichever thread ran the
     * scan.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ArrayList<LocalMediaInfo> mScanList = new ArrayList<>();

    private MediaStoreManager(Context context) {
        mScannerManager = MediaScannerManager.getInstance(context);
    }

    /**
     * Static synchronization stops two threads from each creating an instance.
     */
    public synchronized static MediaStoreManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MediaStoreManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * With no callback, each type is scanned and its count logged, but no screen receives the
     * results. Each scan also replaces the previous type's list.
     */
    public void doScanMediaAll() {
        for (String type : new String[]{"image", "video", "audio", "document"}) {
            doScanMedia(type, null, null);
        }
    }

    /**
     * Runs on the caller's (pool) thread; onScanStart and onScanSuccess reach the list screen on
     * the main thread.
     */
    public synchronized void doScanMedia(String type, IScanResult iScanResult, MarkAble markAble) {
        if (iScanResult != null) {
            mMainHandler.post(iScanResult::onScanStart);
        }
        // A new list is created instead of clearing the old one, because the previous result may
        // already be posted and still be read on the main thread.
        mScanList = new ArrayList<>();
        try {
            switch (type) {
                case "image":
                    mScannerManager.scanImage(this, type);
                    break;
                case "video":
                    mScannerManager.scanVideo(this, type);
                    break;
                case "audio":
                    mScannerManager.scanMusic(this, type);
                    break;
                case "document":
                    mScannerManager.scanDocument(this, type);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "doScanMedia " + type + " error:" + e);
        }
        // The lambda gets its own reference, because the next scan replaces mScanList before the
        // posted runnable may run.
        ArrayList<LocalMediaInfo> result = mScanList;
        LogUtil.d(TAG, "doScanMedia " + type + " count:" + result.size());
        if (iScanResult != null) {
            mMainHandler.post(() -> iScanResult.onScanSuccess(type, result));
        }
    }

    @Override
    public void onMediaSoftLink(String dir, String localPath, String fileName, String folderName, String extra) {
        // Non-audio entries use localPath for both the local and web path slots.
        mScanList.add(new LocalMediaInfo(dir, localPath, localPath, fileName, folderName, extra));
    }

    @Override
    public void onAudioSoftLink(String dir, String localPath, String webPath, String fileName,
                                String folderName, String duration, String author) {
        // For audio, the duration fills the last constructor slot and the author is set
        // separately.
        LocalMediaInfo info = new LocalMediaInfo(dir, localPath, webPath, fileName, folderName, duration);
        info.setAuthor(author);
        mScanList.add(info);
    }
}
