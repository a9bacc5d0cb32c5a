/*
 * Shows one row of a sortable list that can switch between normal and edit mode. The children at
 * indices 1 to 3 are looked up once inflation finishes. setEdit shows or hides the sort view and
 * moves the tip view's right margin. close hides the sort view again and notifies the
 * OnStateChangeListener. A ViewDragHelper is attached, and computeScroll keeps redrawing while it
 * settles.
 */
package com.elmetra.play.widget.dragsortlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elmetra.mirror.manager.util.DeviceUtil;

public class DragSortItemLayout extends RelativeLayout {
    private ViewDragHelper mDragHelper;
    private View mContentView;
    private View mTipView;
    private View mSortView;


    /**
     * 是否处于编辑状态
     */
    private boolean isEdit;

    public DragSortItemLayout(Context context) {
        this(context, null);
    }

    public DragSortItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragSortItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // tryCaptureView returns false for every child, so touches never make the helper capture a
        // view; a tracked position change only triggers a redraw.
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return false;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                invalidate();
            }
        });
    }

    /**
     * 设置拖动监听
     *
     * @param onStateChangeListener
     */
    public void setOnDragStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }



    private OnStateChangeListener mOnStateChangeListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index, so the layout must hold at least four children in this
        // order; index 0 is not kept, and a missing index leaves the field null, making setEdit or
        // close throw.
        mContentView = getChildAt(1);
        mTipView = getChildAt(2);
        mSortView = getChildAt(3);
    }

    @Override
    public void computeScroll() {
        invalidate();
        super.computeScroll();
        // While continueSettling reports more motion, another animation frame is requested.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 设置编辑状态
     *
     * @param isEdit
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        mSortView.setVisibility(isEdit ? VISIBLE : GONE);

        // Fresh MATCH_PARENT params replace the tip view's existing ones, dropping any XML rules;
        // only the right margin differs, 34 in edit mode and 12 otherwise, passed through
        // DeviceUtil.dip2px.
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = DeviceUtil.dip2px(getContext(), isEdit ? 34.0F : 12.0F);
        mTipView.setLayoutParams(params);
        invalidate();
    }

    /**
     * 关闭
     */
    public void close() {
        // isEdit and the tip margin keep their edit-mode values; only setEdit(false) restores
        // them.
        mSortView.setVisibility(GONE);
        invalidate();
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onClose(this);
        }
    }



    /**
     * 拖动页面改变监听
     */
    public interface OnStateChangeListener {
        /**
         * 关闭的时候
         */
        void onClose(DragSortItemLayout dragSortItemLayout);
    }

    /**
     * 监听列表如何处理
     */
    public interface OnItemSortListener {
        //位置改变
        void onItemMove(int fromPosition, int t0ItemPosition);

        //选择Item
        void onStartDrags(RecyclerView.ViewHolder viewHolder);
    }

}
