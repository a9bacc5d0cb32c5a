/*
 * A dialog fragment that builds an AlertDialog from texts kept in its arguments and forwards
 * button presses to a DialogClickInterface. newInstance stores the texts and type in a Bundle and
 * the callback in a field, and onCreateDialog reads them back. dismiss sets a flag that
 * DialogManager checks before reusing an instance.
 */
package com.elmetra.play.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A message with one button (DialogType.SINGLE, reported through onSingleBtnClick) or two
 * (DialogType.EXCUTE: onPositiveBtnClick / onNegativeBtnClick). Each button closes it.
 */
public class ExcuteInfoDialogFragment extends DialogFragment {
    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    /**
     * Held only in memory, not in the arguments: when the system recreates the fragment this is
     * null, and the buttons then only close the dialog.
     */
    private DialogClickInterface dialogClickInterface;
    /**
     * Set by dismiss; DialogManager hands back an instance found by tag only while this is false.
     */
    private boolean dismissed;

    static ExcuteInfoDialogFragment newInstance(DialogType type, String title, String content, String positive,
                                                String negative, DialogClickInterface clickInterface) {
        ExcuteInfoDialogFragment fragment = new ExcuteInfoDialogFragment();
        Bundle args = new Bundle();
        // The type travels as its enum name; onCreateDialog compares names, so any type but SINGLE
        // gets two buttons.
        args.putString(KEY_TYPE, type.name());
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_POSITIVE, positive);
        args.putString(KEY_NEGATIVE, negative);
        fragment.setArguments(args);
        fragment.dialogClickInterface = clickInterface;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = args.getString(KEY_TITLE);
        // A null or empty title leaves the dialog without a title row.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getString(KEY_CONTENT));
        if (DialogType.SINGLE.name().equals(args.getString(KEY_TYPE))) {
            builder.setPositiveButton(args.getString(KEY_POSITIVE), (dialog, which) -> {
                if (dialogClickInterface != null) {
                    dialogClickInterface.onSingleBtnClick();
                }
            });
        } else {
            builder.setPositiveButton(args.getString(KEY_POSITIVE), (dialog, which) -> {
                if (dialogClickInterface != null) {
                    dialogClickInterface.onPositiveBtnClick();
                }
            });
            builder.setNegativeButton(args.getString(KEY_NEGATIVE), (dialog, which) -> {
                if (dialogClickInterface != null) {
                    dialogClickInterface.onNegativeBtnClick();
                }
            });
        }
        return builder.create();
    }

    /**
     * Safe at any time, also after the host saved its state or before the show went through.
     */
    @Override
    public void dismiss() {
        dismissed = true;
        // Before the fragment is added there is no manager, and only the flag changes.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    boolean isDismissed() {
        return dismissed;
    }
}
