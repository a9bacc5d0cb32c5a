/*
 * A bottom-anchored input dialog that passes what the user types to a listener instead of keeping
 * it. When the text grows, the inserted substring goes to currInput. Six symbols are dropped
 * instead: the previous text is put back 50 ms later. The delete key and the keyboard's done
 * action reach onKey as KEYCODE_DEL and KEYCODE_ENTER. The keyboard opens 150 ms after the view is
 * built, with an input type picked by the flag given to show, and hiding the keyboard closes the
 * dialog.
 */
package com.elmetra.play.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.util.SoftKeyBoardListener;
import com.elmetra.play.widget.CodeInputEditText;

public class RemoteTextDialogFragment extends DialogFragment {
    private static final String TAG = "RemoteTextDialogFragment";

    private CodeInputEditText mEtText;
    private FrameLayout mFlContainer;
    private InputMethodManager inputMethodManager;

    private TextDialogClickListener textDialogClickListener;
    /**
     * Set by show(boolean, FragmentManager) and read only when the keyboard is opened, to pick one
     * of two input types; false selects the second.
     */
    private boolean isDigist=false;

    /**
     * Hiding the keyboard ends the input session by closing the dialog; keyboard-shown events are
     * ignored.
     */
    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener softKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
        }

        @Override
        public void keyBoardHide(int height) {
            //软键盘隐藏
            dismiss();
        }
    };

    /**
     * The arguments bundle stays empty; the listener and the digit flag are supplied through the
     * setter and show instead.
     */
    public static RemoteTextDialogFragment newInstance() {
        Bundle args = new Bundle();
        RemoteTextDialogFragment fragment = new RemoteTextDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setTextDialogClickListener(TextDialogClickListener textDialogClickListener) {
        this.textDialogClickListener = textDialogClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.transparentBackgroundDiaolg);

        // The context is cast to Activity, so this fragment must be hosted directly by an Activity
        // when onCreate runs.
        SoftKeyBoardListener.setListener((Activity) getContext(), softKeyBoardChangeListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_remote_input, container, false);
        initView(rootView);
        // DialogFragment creates its dialog before inflating the view, so getDialog already
        // returns it here.
        updateWindow();

        // Sets the container to the full screen width and 186 dp converted to pixels; skipped when
        // the inflated container has no layout params.
        if (mFlContainer.getLayoutParams() != null) {
            mFlContainer.getLayoutParams().width = DeviceUtil.getScreenWidth(getContext());
            mFlContainer.getLayoutParams().height = DeviceUtil.dip2px(getContext(), 186);
        }
        mFlContainer.setLayoutParams(mFlContainer.getLayoutParams());

        // Turning off state saving and clearing the text means a recreated dialog starts empty, so
        // text that was already sent is not sent again.
        mEtText.setSaveEnabled(false);
        mEtText.setText("");
        mEtText.setFocusableInTouchMode(true);
        mEtText.setFocusable(true);
        mEtText.requestFocus();

        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // The field reports each delete press here; it becomes a synthesized ACTION_DOWN
        // KEYCODE_DEL event for onKey, and anything the listener throws is logged and swallowed.
        mEtText.setDelKeyEventListener(new CodeInputEditText.OnDelKeyEventListener() {
            @Override
            public void onDeleteClick(EditText text) {
                LogUtil.e(TAG, "keyEvent onDeleteClick");
                try {

                    if (textDialogClickListener != null) {
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                        textDialogClickListener.onKey(text, KeyEvent.KEYCODE_DEL, event);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, "keyEvent onDeleteClick err:" + e.getMessage());
                }
            }
        });

        mEtText.addTextChangedListener(new TextWatcher() {
            // 记录未改变前字符串
            private String beforeText = "";
            // 记录改变后字符串
            private String afterText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 记录未改变前字符串
                beforeText = s.toString();
            }

            // Only growth is forwarded, as the substring from start for count characters. Example:
            // "ab" becomes "abc" with start 2 and count 1, so "c" is sent. Deletions and
            // same-length replacements send nothing from here.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afterText = s.toString();
                if (afterText.length() > beforeText.length()) {
                    String currTextChange = afterText.substring(start, start + count);
                    if (!TextUtils.isEmpty(currTextChange)) {
                        if (textDialogClickListener != null) {
                            switch (currTextChange) {
                                case "•":
                                case "…":
                                case "£":
                                case "¥":
                                case "₤":
                                case "€":
                                    // 这些字符不转发，恢复输入前的文字
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mEtText.setText(beforeText);
                                            // 光标移动到文字末尾
                                            CharSequence text = mEtText.getText();
                                            // setText puts the cursor at the start, so it is moved
                                            // back to the end of the restored text.
                                            if (text instanceof Spannable) {
                                                Spannable spanText = (Spannable) text;
                                                Selection.setSelection(spanText, text.length());
                                            }
                                        }
                                    }, 50);
                                    break;
                                default:
                                    textDialogClickListener.currInput(currTextChange);
                                    break;
                            }

                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Opens the keyboard 150 ms after this method returns, once the view has been attached to
        // the dialog.
        mEtText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethod(mEtText);
            }
        }, 150);

        mEtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action is sent as KEYCODE_ENTER along with the editor's event;
                // returning false keeps the default done handling as well.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textDialogClickListener.onKey(v, KeyEvent.KEYCODE_ENTER, event);
                }
                return false;
            }
        });

        return rootView;
    }

    /**
     * Anchors the dialog window to the bottom at full width, with a slide-up animation.
     */
    private void updateWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.BOTTOM;
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
            window.setWindowAnimations(R.style.anim_dialog_slide_from_bottom);
        }
    }

    private void initView(ViewGroup rootView) {
        mEtText = rootView.findViewById(R.id.et_text);
        mFlContainer = rootView.findViewById(R.id.fl_container);
    }

    /**
     * The flag is stored before showing, so it is already set when the delayed keyboard request
     * reads it.
     */
    public void show(boolean isDigist,FragmentManager fragmentManager) {
        this.isDigist=isDigist;
        super.show(fragmentManager, "remoteText");
    }

    /**
     * The keyboard is hidden even when the dialog stays open. Closing is skipped when there is no
     * fragment manager or its state is already saved, since committing after that point throws.
     */
    @Override
    public void dismiss() {
        hideInputMethod(mEtText);
        if (getFragmentManager() == null || getFragmentManager().isStateSaved()) {
            return;
        }
        super.dismiss();
    }

    /**
     * The digit flag selects one of two fixed input type values, and the type is set before the
     * keyboard is requested.
     */
    private void showInputMethod(EditText editText) {
        if (isDigist) {
            editText.setInputType(532626);
        } else {
            editText.setInputType(524433);
        }
        inputMethodManager.showSoftInput(editText, 0);
    }

    private void hideInputMethod(EditText editText) {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Receives everything the dialog captures: delete and done as key events, and inserted text as
     * strings.
     */
    public interface TextDialogClickListener {

        void onKey(View v, int keyCode, KeyEvent event);
        void currInput(String s);
    }
    /**
     * Bound to the looper of the thread that creates the fragment; used only to post the delayed
     * restore of dropped symbols.
     */
    private final Handler mHandler = new Handler();
}
