/*
 * Reports the soft keyboard opening and closing by comparing the window's visible height across
 * layout passes. setListener builds an instance that hooks a global layout callback on the
 * activity's decor view. The first pass records the baseline height, and later passes compare
 * against it.
 */
package com.elmetra.play.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘显示/隐藏监听：watches how much of the Activity's window stays visible; a drop of more
 * than 200 px is the keyboard showing, a rise of as much is it hiding.
 */
public class SoftKeyBoardListener {
    private static final int MIN_CHANGE = 200;

    private final View rootView;
    /**
     * Baseline visible height; 0 means no layout pass has been seen yet. It only moves when a
     * change passes MIN_CHANGE, so smaller shifts are measured against the old value.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // E.g. with a baseline of 1920 and a visible height of 1100, the drop of 820 reports
            // keyBoardShow(820) and makes 1100 the baseline. Going back to 1920 then reports
            // keyBoardHide(820).
            if (rootViewVisibleHeight - visibleHeight > MIN_CHANGE) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_CHANGE) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
