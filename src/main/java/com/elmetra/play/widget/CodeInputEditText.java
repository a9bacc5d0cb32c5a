/*
 * Gives a code-entry field one delete callback fed from two routes. An InputConnection wrapper
 * catches single-character deletes from a soft keyboard, and onKeyDown catches KEYCODE_DEL key
 * events.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports every delete press, also when its text is already empty: soft keyboards
 * delete through the InputConnection, hardware keys and empty fields send KEYCODE_DEL.
 */
public class CodeInputEditText extends AppCompatEditText {
    /**
     * Optional; with none set, both routes just do the default editing.
     */
    private OnDelKeyEventListener delKeyEventListener;

    public CodeInputEditText(Context context) {
        super(context);
    }

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        // The wrapper passes every call on to the field's own connection; only
        // deleteSurroundingText is looked at.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // One character back is the keyboard's delete key on a non-empty field.
                if (beforeLength == 1 && afterLength == 0 && delKeyEventListener != null) {
                    // The listener runs before the deletion is passed on, so the text it sees
                    // still holds the character about to go.
                    delKeyEventListener.onDeleteClick(CodeInputEditText.this);
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Fires on each key-down, so a held key that repeats reports several deletes; the default
        // handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_DEL && delKeyEventListener != null) {
            delKeyEventListener.onDeleteClick(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick(EditText editText);
    }
}
