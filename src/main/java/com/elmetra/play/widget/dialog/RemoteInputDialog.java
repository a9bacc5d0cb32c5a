/*
 * Wraps a code input field in a dialog and reports edits one event at a time instead of as whole
 * text. Inserted characters go to TextDialogClickListener.currInput, and delete presses go to
 * onKey as a synthesized DEL key-down. The constructor finds the field, focuses it and attaches
 * both hooks. getEditText and getContextViewResource supply the field and layout to the
 * superclass.
 */
package com.elmetra.play.widget.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.widget.CodeInputEditText;

public class RemoteInputDialog  extends AboveInputMethodDialog {

    private CodeInputEditText mEtText;
    private TextDialogClickListener textDialogClickListener;
    private static final String TAG = "RemoteInputDialog";

    public RemoteInputDialog(Context context, TextDialogClickListener listener) {
        super(context);
        // The field is looked up right after super(context); if it is not found, no focus or
        // listeners are set up. Both hooks capture the listener parameter rather than the field,
        // so they keep the listener passed here.
        initView();
        this.textDialogClickListener = listener;
        if(mEtText != null){
            mEtText.setFocusableInTouchMode(true);
            mEtText.setFocusable(true);
            mEtText.requestFocus();
            mEtText.setDelKeyEventListener((v) -> {
                LogUtil.e(TAG,"keyEvent onDeleteClick");
                if (listener != null) {
                    try {
                        // Exceptions from the listener are caught and logged so a failing handler
                        // does not break deletion in the field.
                        listener.onKey(v, KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e(TAG,"keyEvent onDeleteClick err:"+e.getMessage());
                    }
                }
            });
            mEtText.addTextChangedListener(new TextWatcher() {
                private String beforeText = "";
                private String afterText = "";
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    beforeText = s.toString();
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    afterText = s.toString();
                    // Only growing text is reported: start and count mark the inserted span, so
                    // typing c after ab gives start 2, count 1 and reports c. A paste reports all
                    // pasted characters as one string, while deletions and same-length
                    // replacements report nothing here.
                    if (afterText.length() > beforeText.length()) {
                        // 新输入字符 count
                        String newChar = afterText.substring(start, start + count);
                        if (!TextUtils.isEmpty(newChar)) {
                            if (listener != null) {
                                listener.currInput(newChar);
                            }
                        }
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected EditText getEditText() {
        return mEtText;
    }

    @Override
    protected int getContextViewResource() {
        return  R.layout.dialog_remote_input;
    }
    private void initView() {
        mEtText = findViewById(R.id.et_text);
    }

    public interface TextDialogClickListener {
        void currInput(String newChar);
        void onKey(View v, int keyCode, KeyEvent event);
    }
}
