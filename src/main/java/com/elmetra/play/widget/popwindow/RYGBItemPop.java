/*
 * Shows a strip of four colour buttons that each send one remote-control key event through the
 * shared DMSDeviceManager. Each button sends event code 0 with its own key name: red, yellow,
 * green or blue. The pop is 108 dp tall, full width, and closes when the user releases a touch
 * outside its inner layout or touches outside the window.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;
import com.elmetra.play.widget.ButtonClickAnimView;

public class RYGBItemPop extends PopupWindow {
    private LinearLayout popLayout;
    private Context context;

    private View parent;
    private DMSDeviceManager dmsDeviceManager;

    private ButtonClickAnimView fl_R;
    private ButtonClickAnimView fl_G;
    private ButtonClickAnimView fl_Y;
    private ButtonClickAnimView fl_B;


    public RYGBItemPop(final Context context) {
        super(context);
        this.context = context;
        initPop();
    }


    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_rygb_item, null);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A fixed height of 108 dp, converted to pixels for the current screen density.
        setHeight(DeviceUtil.dip2px(context,108));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
        setBackgroundDrawable(dw);
        popLayout = parent.findViewById(R.id.layout);
        fl_R = parent.findViewById(R.id.fl_R);
        fl_Y = parent.findViewById(R.id.fl_Y);
        fl_G = parent.findViewById(R.id.fl_G);
        fl_B = parent.findViewById(R.id.fl_B);
        // Fetched once; each button click then uses this instance.
        dmsDeviceManager = DMSDeviceManager.getInstance(context);
        fl_R.setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(0,"TR_KEY_RED"));
        fl_Y.setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(0,"TR_KEY_YELLOW"));
        fl_G.setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(0,"TR_KEY_GREEN"));
        fl_B.setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(0,"TR_KEY_BLUE"));
        // Same release-outside test as the other pops: the variable named height holds the
        // layout's width and width its height, and an ACTION_UP beyond those bounds dismisses.
        // Every touch is consumed.
        parent.setOnTouchListener((v, event) -> {
            int height = popLayout.getWidth();
            int width = popLayout.getHeight();
            int top = popLayout.getTop();
            int left = popLayout.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < left || x > left + height || y < top || y > top + width) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /**
     * The offset of -180 dp lifts the pop well above the anchor's bottom edge; with a 108 dp
     * height, the strip ends 72 dp above that edge.
     */
    public void showPop(View view) {
        showAsDropDown(view,0,-DeviceUtil.dip2px(context,180));
    }

}
