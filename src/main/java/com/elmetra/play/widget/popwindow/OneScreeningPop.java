/*
 * Shows a full-screen white panel while mirroring is running, with a control to stop mirroring and
 * one to change the mirroring clarity. Stopping calls onFinish(false) and dismisses. Choosing a
 * clarity in the nested SelectClarityPop stores it in MirrorManager, calls onFinish(true) and
 * dismisses this panel too. The clarity label is read from MirrorManager when the panel is built
 * and again on each showPop, so it reflects the setting at the time of showing.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.mirror.manager.MirrorManager;

public class OneScreeningPop extends PopupWindow {
    private LinearLayout popLayout;
    private Context context;
    private TextView mMirroring_tv;
    private View parent;
    private OnFinishMirrorInterface onFinishMirrorInterface;
    /**
     * Built once in initPop and shown from the clarity row; its selection callback closes this
     * panel as well.
     */
    private SelectClarityPop mSelectClarityPop;
    private long preTime = 0;
    private TextView mClarityTv;

    public OneScreeningPop(final Context context) {
        super(context);
        this.context = context;
        initPop();
    }

    public void setOnFinishMirrorInterface(OnFinishMirrorInterface onPopItemClickInterface) {
        this.onFinishMirrorInterface = onPopItemClickInterface;
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_one_screening, null);
        RelativeLayout rl_mirror = parent.findViewById(R.id.finish_mirror_ll);
        mMirroring_tv = parent.findViewById(R.id.mirroring_tv);
        // The mirroring label is selected and takes focus here and again after each showing.
        mMirroring_tv.setSelected(true);
        mMirroring_tv.setFocusable(true);
        mMirroring_tv.requestFocus();
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not dismiss; the panel fills the screen, so only the stop or clarity
        // paths close it.
        setOutsideTouchable(false);
        setClippingEnabled(false);
        ColorDrawable dw = new ColorDrawable(0xFFFFFFFF);
        setBackgroundDrawable(dw);
        popLayout = parent.findViewById(R.id.ll_mirroring);
        mClarityTv = parent.findViewById(R.id.tv_clarity);
        mClarityTv.setText(MirrorManager.getClarity().name);
        initData();

        // The callback runs before dismiss, so the listener learns about the stop while the panel
        // is still showing.
        rl_mirror.setOnClickListener(v -> {
            if (onFinishMirrorInterface != null) {
                onFinishMirrorInterface.onFinish(false);
            }
           dismiss();
        });

        mSelectClarityPop = new SelectClarityPop(context);
        mSelectClarityPop.setOnPopItemClickInterface(new SelectClarityPop.OnPopItemClickInterface() {
            @Override
            public void onClick(MirrorManager.Clarity type) {
                LogUtil.i("selectClarityPop","select "+type.name());

                 // The new clarity is saved globally before the listener is told, so a listener
                 // that reads MirrorManager.getClarity in onFinish sees the new value.
                 MirrorManager.setClarity(type);
                if (onFinishMirrorInterface!=null){
                    onFinishMirrorInterface.onFinish(true);
                }
                dismiss();
            }
        });

        parent.findViewById(R.id.rl_clarity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClarityPop.showPop();
            }
        });
    }

    public void showPop() {
        // Refreshed before showing because the clarity may have changed since the panel was built.
        mClarityTv.setText(MirrorManager.getClarity().name);
        showAtLocation(parent, Gravity.TOP, 0, 0);
        mMirroring_tv.requestFocus();
    }

    private void initData() {

    }


    public interface OnFinishMirrorInterface {

        void onFinish(boolean isClarityChange);
    }

}
