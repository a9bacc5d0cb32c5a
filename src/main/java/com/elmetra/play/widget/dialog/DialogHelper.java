/*
 * Builds and shows a centered dialog from a fluent DialogModelBuilder. Callers chain setters for
 * the title, content, button labels, cancelability and a click callback, then pass the builder to
 * showDialog. showDialog inflates the layout, fills it, sizes the window and shows the dialog.
 * Button clicks go to IDialogBtnCallback and then dismiss the dialog, while a non-cancelable
 * dialog turns the back key into a press-twice-to-exit check whose timestamp lives in one static
 * field.
 */
package com.elmetra.play.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;

import java.util.Date;

public class DialogHelper {
    /**
     * Time in milliseconds of the last back press that showed the exit hint; being static it is
     * shared by every dialog this class shows, and starting at 0 means the first press always
     * shows the hint.
     */
    private static long preTime;
    public static class DialogModelBuilder {
        IDialogBtnCallback iDialogBtnCallback;
        String title;
        String content;
        String leftText;
        String rightText;
        boolean isCancelable = true;
        public String getTitle() {
            return title;
        }
        public DialogModelBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
        public String getContent() {
            return content;
        }
        public DialogModelBuilder setContent(String content) {
            this.content = content;
            return this;
        }
        public String getLeftText() {
            return leftText;
        }
        public DialogModelBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }
        public String getRightText() {
            return rightText;
        }
        public DialogModelBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }
        public boolean isCancelable() {
            return isCancelable;
        }
        public DialogModelBuilder setCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }
        public IDialogBtnCallback getiDialogBtnCallback() {
            return iDialogBtnCallback;
        }
        public DialogModelBuilder setiDialogBtnCallback(IDialogBtnCallback iDialogBtnCallback) {
            this.iDialogBtnCallback = iDialogBtnCallback;
            return this;
        }
    }

    public static Dialog showDialog(Context context, DialogModelBuilder builder) {
        final Dialog backDialog = new Dialog(context,R.style.NormalDialogStyle);
        View contentView = View.inflate(context, R.layout.dialog_normal, null);
        TextView tvTitle = contentView.findViewById(R.id.title);
        TextView tvContent = contentView.findViewById(R.id.content);
        Button leftBtn = contentView.findViewById(R.id.left_btn);
        Button  rightBtn = contentView.findViewById(R.id.right_btn);

        // Title and each button are made visible only when their text is non-empty, so a null or
        // empty label leaves that view as the layout defines it; content is set unconditionally.
        if (!TextUtils.isEmpty(builder.title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(builder.title);
        }
        tvContent.setText(builder.content);
        if (!TextUtils.isEmpty(builder.leftText)) {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(builder.leftText);
        }
        if (!TextUtils.isEmpty(builder.rightText)) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(builder.rightText);
        }
        backDialog.setContentView(contentView);
        backDialog.setCanceledOnTouchOutside(true);
        backDialog.setCancelable(builder.isCancelable);
        Window window = backDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% of the screen width, truncated to int: on a 1080-pixel-wide screen the
        // dialog is 972 pixels wide.
        params.width = (int) (DeviceUtil.getScreenWidth(context)*0.9);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // The callback runs before dismiss, and with a null callback the click only closes the
        // dialog; the right button follows the same order.
        leftBtn.setOnClickListener((v)->{
            if (builder.iDialogBtnCallback != null) {
                builder.iDialogBtnCallback.onLeftClick();
            }
            backDialog.dismiss();
        });
        rightBtn.setOnClickListener((v)->{
            if (builder.iDialogBtnCallback != null) {
                builder.iDialogBtnCallback.onRightClick();
            }
            backDialog.dismiss();
        });
        backDialog.show();
        //不可取消时，2秒内连按两次返回键退出app
        backDialog.setOnKeyListener((dialogInterface,keyCodeId,event)->{
            if(keyCodeId == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN){
                // Only non-cancelable dialogs use the double-press check. Example: a press at
                // 10000 ms shows the hint and stores 10000; a press at 11500 ms is 1500 ms later,
                // not over 2000, so the process exits; a press at 12500 ms would instead show the
                // hint again and restart the window.
                if (!builder.isCancelable) {
                    long curTime = (new Date()).getTime();
                    if ((curTime - preTime) > 2000) {
                        Toast.makeText(context,context.getResources().getString(R.string.back),Toast.LENGTH_SHORT).show();
                        preTime = curTime;
                    } else {
                        //点击2次返回键关闭app
                        System.exit(0);
                    }
                    return false;
                }
            }
            // Returning false in every case leaves the back key to the dialog's default handling.
            return false;
        });
        return backDialog;
    }

    /**
     * Receives left and right button clicks from showDialog; each method runs just before the
     * dialog is dismissed.
     */
    public interface IDialogBtnCallback {
        void onLeftClick();
        void onRightClick();
    }


}
