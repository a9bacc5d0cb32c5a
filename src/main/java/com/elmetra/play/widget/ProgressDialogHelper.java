/*
 * Creates, shows and returns a progress dialog built from a layout. Neither outside taps nor the
 * back key close it, so the caller must keep the returned Dialog and dismiss it.
 */
package com.elmetra.play.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elmetra.dms.R;

public class ProgressDialogHelper {

    public static Dialog showProgressDialog(Context context) {
        Dialog progressDialog = new Dialog(context, R.style.NormalDialogStyle);
        View progressView = View.inflate(context, R.layout.widget_dialog_progress, null);
        progressDialog.setContentView(progressView);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);//true: able to be canceled by backKey

        progressDialog.show();
        return progressDialog;
    }
}
