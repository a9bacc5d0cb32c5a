/*
 * Shows dialog fragments on a host given as a MarkAble; for anything to appear, the host must be a
 * FragmentActivity that is still alive. managerOf picks the host's fragment manager, and show adds
 * a dialog under a fixed tag. Progress and Wi-Fi dialogs are first looked up by that tag, and a
 * found one is returned while it is not dismissed. Info dialogs share one tag but are not looked
 * up, so each call adds another.
 */
package com.elmetra.play.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elmetra.base.interfaces.MarkAble;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

/**
 * 弹窗管理：shows the app's progress and message dialogs on the host Activity (the MarkAble the
 * callers pass is always one). A host has at most one progress dialog and one Wi-Fi dialog
 * showing: asking again while one is up returns that one.
 */
public class DialogManager {
    private static final String TAG = "DialogManager";
    private static final String TAG_PROGRESS = "DialogManager.progress";
    private static final String TAG_WIFI = "DialogManager.wifi";
    private static final String TAG_INFO = "DialogManager.info";

    /**
     * Null when the host is not a FragmentActivity or is finishing or destroyed; every caller
     * treats null as "don't show".
     */
    private static FragmentManager managerOf(MarkAble markAble) {
        if (!(markAble instanceof FragmentActivity)) {
            LogUtil.e(TAG, "not a FragmentActivity: " + markAble);
            return null;
        }
        FragmentActivity activity = (FragmentActivity) markAble;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity.getSupportFragmentManager();
    }

    private static void show(FragmentManager manager, DialogFragment dialog, String tag) {
        // Showing after the host saved its state would throw, so the dialog is then silently not
        // added.
        if (manager != null && !manager.isStateSaved()) {
            dialog.show(manager, tag);
        }
    }

    /**
     * A progress spinner without text.
     */
    public static ProcessDialogFragment showSimpleProgress(MarkAble markAble) {
        return showContentProgress(markAble, null);
    }

    /**
     * A progress spinner with a line of text.
     */
    public static ProcessDialogFragment showContentProgress(MarkAble markAble, String content) {
        FragmentManager manager = managerOf(markAble);
        if (manager != null) {
            // Pending transactions run first so that a progress dialog added a moment ago can
            // already be found by its tag and isn't shown twice.
            manager.executePendingTransactions();
            Fragment shown = manager.findFragmentByTag(TAG_PROGRESS);
            if (shown instanceof ProcessDialogFragment && !((ProcessDialogFragment) shown).isDismissed()) {
                return (ProcessDialogFragment) shown;
            }
        }
        // When the host can't show it, the new dialog is still returned unshown. Its dismiss then
        // only sets the flag, so callers can dismiss it as usual.
        ProcessDialogFragment dialog = ProcessDialogFragment.newInstance(content);
        show(manager, dialog, TAG_PROGRESS);
        return dialog;
    }

    /**
     * A message with a single button, reported through onSingleBtnClick.
     */
    public static void showSimpleInfoDialog(MarkAble markAble, String title, String btnText, String content,
                                            DialogClickInterface dialogClickInterface) {
        show(managerOf(markAble), ExcuteInfoDialogFragment.newInstance(DialogType.SINGLE, title, content, btnText,
                null, dialogClickInterface), TAG_INFO);
    }

    /**
     * A message with a positive and a negative button.
     */
    public static void showSimpleExcuteDialog(MarkAble markAble, String title, String content, String positive,
                                              String negative, DialogClickInterface dialogClickInterface) {
        // EXCUTE gives the dialog both buttons; the positive and negative texts go to the matching
        // buttons.
        show(managerOf(markAble), ExcuteInfoDialogFragment.newInstance(DialogType.EXCUTE, title, content, positive,
                negative, dialogClickInterface), TAG_INFO);
    }

    /**
     * Tells the user that Wi-Fi is off; its positive button opens the Wi-Fi settings.
     */
    public static ExcuteInfoDialogFragment showWifiDisableDialog(MarkAble markAble) {
        FragmentManager manager = managerOf(markAble);
        if (manager != null) {
            Fragment shown = manager.findFragmentByTag(TAG_WIFI);
            if (shown instanceof ExcuteInfoDialogFragment && !((ExcuteInfoDialogFragment) shown).isDismissed()) {
                return (ExcuteInfoDialogFragment) shown;
            }
        }
        // The texts and the settings Intent need a Context; a host that isn't one gets null and no
        // dialog.
        Context context = markAble instanceof Context ? (Context) markAble : null;
        if (context == null) {
            return null;
        }
        ExcuteInfoDialogFragment dialog = ExcuteInfoDialogFragment.newInstance(DialogType.EXCUTE,
                context.getString(R.string.dialog_title), context.getString(R.string.wifi_disable_tip),
                context.getString(R.string.dialog_toSeting), context.getString(R.string.dialog_cancel),
                new DialogClickInterface() {
                    @Override
                    public void onNegativeBtnClick() {
                    }

                    @Override
                    public void onPositiveBtnClick() {
                        try {
                            // Started from the host's context; a device without a Wi-Fi settings
                            // screen throws, which is logged instead of crashing.
                            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        } catch (Exception e) {
                            LogUtil.e(TAG, "open wifi settings: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onSingleBtnClick() {
                    }
                });
        show(manager, dialog, TAG_WIFI);
        return dialog;
    }
}
