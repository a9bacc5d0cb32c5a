/*
 * Builds its dialog in code: a vertical box with a spinner and, when the arguments carry non-empty
 * text, a white line under it, on a rounded, partly transparent dark panel. The dismissed flag
 * lets DialogManager tell a live instance from a closed one when it finds this fragment by tag.
 */
package com.elmetra.play.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 正在执行：a spinner with an optional line of text, shown by DialogManager. Back closes it,
 * a touch outside does not.
 */
public class ProcessDialogFragment extends DialogFragment {
    static final String KEY_CONTENT = "content";
    private boolean dismissed;

    static ProcessDialogFragment newInstance(String content) {
        ProcessDialogFragment fragment = new ProcessDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Sizes are in dp scaled by density; e.g. at density 3 the padding is 60 px, the corner
        // radius 24 px and the gap above the text 30 px.
        float density = requireContext().getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(requireContext()));
        // Missing arguments or empty text give the spinner alone.
        String content = getArguments() == null ? null : getArguments().getString(KEY_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            TextView text = new TextView(requireContext());
            text.setText(content);
            text.setTextColor(Color.WHITE);
            text.setPadding(0, padding / 2, 0, 0);
            layout.addView(text);
        }
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded panel show, not the dialog's
            // default frame.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Safe at any time, also after the host saved its state or before the show went through.
     */
    @Override
    public void dismiss() {
        // The flag is set first, so a later lookup by tag won't hand back this instance even while
        // its removal is still pending.
        dismissed = true;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    boolean isDismissed() {
        return dismissed;
    }
}
