/*
 * Shows a full-screen dimmed sheet at the bottom of the screen with three mirroring clarity
 * choices: 1080p, 720p and 480p. Each choice passes the matching MirrorManager.Clarity to the
 * registered listener, if there is one, and then closes. The cancel row, the ll_top area and a
 * finger lifted outside layout_2 close the sheet without a callback. The constructor wires
 * everything, so showPop only displays it.
 */
package com.elmetra.play.widget.popwindow;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elmetra.dms.R;
import com.elmetra.mirror.manager.MirrorManager;

public class SelectClarityPop extends PopupWindow {
    private Context context;
    // 父视图
    private View parent;
    private LinearLayout layout_2;

    public void setOnPopItemClickInterface(OnPopItemClickInterface onPopItemClickInterface) {
        this.onPopItemClickInterface = onPopItemClickInterface;
    }

    /**
     * May stay null; a choice still closes the sheet without reporting anything.
     */
    private OnPopItemClickInterface onPopItemClickInterface;

    @SuppressLint("WrongViewCast")
    public SelectClarityPop(Context context ) {
        super(context);

        this.context = context;
        initPop();
        initData();
    }
    private void initPop(){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        parent = inflater.inflate(R.layout.pop_window_select_clarity,
                null);
        LinearLayout ll_top = parent.findViewById(R.id.ll_top);
        setContentView(parent);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        // Dims the screen behind the sheet with 50% black (alpha 0x80).
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // Each option reports its clarity before closing, so the listener runs while the popup is
        // still showing.
        parent.findViewById(R.id.tv_1080p).setOnClickListener(v -> {
            if(onPopItemClickInterface!=null) {
                onPopItemClickInterface.onClick(MirrorManager.Clarity.CLARITY_1080P);
            }
            dismiss();
        });
        parent.findViewById(R.id.tv_720p).setOnClickListener(v -> {
            if(onPopItemClickInterface!=null) {
                onPopItemClickInterface.onClick(MirrorManager.Clarity.CLARITY_720P);
            }
            dismiss();
        });
        parent.findViewById(R.id.tv_480p).setOnClickListener(v -> {
            if(onPopItemClickInterface!=null) {
                onPopItemClickInterface.onClick(MirrorManager.Clarity.CLARITY_480P);
            }
            dismiss();
        });

        parent.findViewById(R.id.ll_cancel).setOnClickListener((v) -> {
            dismiss();
        });

        layout_2 = parent.findViewById(R.id.layout);

        ll_top.setOnClickListener(v -> {
            dismiss();
        });

        // Closes only when a finger lifts outside the rectangle made from layout_2's left, top,
        // width and height. Returning true consumes every touch on the root.
        parent.setOnTouchListener((v, event) -> {
            int width = layout_2.getWidth();
            int height = layout_2.getHeight();
            //内容区域顶部坐标
            int sTop = layout_2.getTop();
            //内容区域左侧坐标
            int sLeft = layout_2.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();

            //手指在内容区域外抬起时关闭弹窗
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < sLeft || x > sLeft + width || y < sTop
                        || y > sTop + height) {
                    dismiss();
                }
            }
            return true;
        });

    }
    /**
     * Anchored at the bottom with no offset; the sheet fills the screen because its width and
     * height are MATCH_PARENT.
     */
    public void showPop() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void initData() {

    }

    /**
     * Receives the chosen clarity; it is not called for cancel, for the ll_top area or for taps
     * outside.
     */
    public interface OnPopItemClickInterface {
        void onClick(MirrorManager.Clarity clarity);
    }
}
