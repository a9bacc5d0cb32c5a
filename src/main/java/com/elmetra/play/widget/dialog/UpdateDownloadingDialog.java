/*
 * Downloads an upgrade APK with OkGo into the app's files directory, shows its progress, then
 * installs it. showDown starts the request and shows the dialog. Progress callbacks update the bar
 * and the percent text. Success sets the bar to 100, closes the dialog and installs the file.
 * Errors show a toast and start the request again while the dialog is still showing. Closing the
 * dialog cancels the requests on OkGo's client, and a forced upgrade makes the dialog
 * non-cancelable.
 */
package com.elmetra.play.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.elmetra.base.utils.AppUtil;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.ToastUtil;
import com.elmetra.dms.R;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.util.LogUtil;

import java.io.File;

import okhttp3.OkHttpClient;

public class UpdateDownloadingDialog extends Dialog {

    int retryCount=0;
    TextView tvTitle;
    View view;
    LayoutInflater inflater;
    ProgressBar progressBar;
    Upgrade mUpgrade;
    String filePath;
    String fileName;
    Context mContext;
    int downLoadId;
    TextView tv_progress;
    private boolean isDownloadFinish = false;
    public UpdateDownloadingDialog(Context context) {
        super(context);
    }

    /**
     * The context must be an Activity, for its inflater. filePath ends with a separator, so
     * filePath + fileName is the full path; a version name v gives "<package>_v.apk".
     */
    public UpdateDownloadingDialog(Context context, Upgrade upgrade) {
        super(context, R.style.NormalDialogStyle);
        this.mUpgrade = upgrade;
        inflater = ((Activity) context).getLayoutInflater();
        this.mContext = context;

        if (mUpgrade != null) {
            filePath = context.getFilesDir().getAbsolutePath() + File.separator;
            fileName = context.getPackageName() + "_" + upgrade.getNewVersionName() + ".apk";
        }
        LogUtil.d("UpdateDialog filePath === " + filePath);

        initView();
    }

    boolean isDownLoading;

    private void initView() {
        view = inflater.inflate(R.layout.dialog_upgrade_downloading, null);
        addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getWindow().setAttributes(getWindowParams(getWindow()));

        tvTitle = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.progress_bar);
        tv_progress = findViewById(R.id.tv_progress);

        tvTitle.setText(tvTitle.getResources().getString(R.string.version_content_show, mUpgrade.getNewVersionName()));

        // A forced upgrade cannot be cancelled with back or an outside tap.
        setCancelable(!mUpgrade.isForce());
    }

    /**
     * Centers the window at 90% of the screen width, truncated to an int; a 1080 px screen gives
     * 972.
     */
    public static WindowManager.LayoutParams getWindowParams(Window window) {
        WindowManager.LayoutParams wlp = window.getAttributes();
        int width = (int) (DeviceUtil.getScreenWidth(window.getContext()) * 0.9);
        wlp.width = width;
        wlp.gravity = Gravity.CENTER;
        return wlp;
    }

    /**
     * Cancels every request on OkGo's shared client, not only this dialog's tagged download.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        LogUtil.d("UpdateDownloadingDialog dismiss ... ");
        OkHttpClient okHttpClient = OkGo.getInstance().getOkHttpClient();
        OkGo.cancelAll(okHttpClient);
    }


    /**
     * retryCount is a field and is never reset. Retries run while it is 0 to 3, so up to four
     * retries follow the first attempt.
     */
    void execServerDownFile(Context context, String url){
        downLoadFile(context,url, new FileDownloadUtilsListener() {
            @Override
            public void completed() {
                isDownLoading=false;

                LogUtil.d("FileDownloader completed>>"+filePath+fileName);
                progressBar.setProgress(100);
                dismiss();
                AppUtil.install(context, filePath + fileName);
            }

            @Override
            public void error(Throwable e) {
                ToastUtil.showToast(context, e.getMessage());
                LogUtil.d("FileDownloader error>>" + e.getMessage());
                // A download that the dismissal cancelled is not started again.
                if (retryCount <= 3 && isShowing()) {
                    retryCount += 1;
                    execServerDownFile(context, url);
                }
            }
            @Override
            public void progress(long writeKBytes, long totalKBytes) {
                isDownLoading=true;
                // Integer percent: 512 written of 2048 total gives 51200 / 2048 = 25.
                long nowByte = writeKBytes * 100 / totalKBytes;
                int prgsr = (int) nowByte;
                LogUtil.d("FileDownloader progress>>>>" + prgsr);
                progressBar.setProgress(prgsr);
                tv_progress.setText(prgsr+"%");
            }
        });
    }

    /**
     * The request is started before the dialog is shown.
     */
    public void showDown(){
        execServerDownFile(mContext,mUpgrade.getDownloadUrl());
        show();
    }

    /**
     * The request is tagged with this dialog, written by FileCallback to filePath plus fileName,
     * and its success, progress and error callbacks are passed on to the given listener.
     */
    public void downLoadFile(final Context mContext, String downUrl, final FileDownloadUtilsListener fileDownloadUtilsListener) {
        OkGo.<File>get(downUrl)
                .tag(this)
                .execute(new FileCallback(filePath, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        fileDownloadUtilsListener.completed();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        fileDownloadUtilsListener.progress(progress.currentSize, progress.totalSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The library's default error handling runs first, then the exception is
                        // passed on, which may start a retry.
                        super.onError(response);

                        fileDownloadUtilsListener.error(response.getException());
                        Log.e("downLoadFile"," onError:"+response.message()+"--body:"+(response.body())
                                +"-getException:"+response.getException()
                       );
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public interface FileDownloadUtilsListener {

        void completed();

        void error(Throwable e);
        void progress(long writeKBytes,long totalKBytes);
    }


}
