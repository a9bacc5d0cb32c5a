/*
 * Shows a full-screen, dimmed popup with a numeric keypad whose keys each send one remote-control
 * event through the DMSDeviceManager instance obtained at creation. Digit and decimal-point keys
 * send type 1 with the key's character as text, while the delete key sends type 0 with a key name.
 * Releasing a touch outside the keypad's content view dismisses the popup.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.elmetra.dms.R;
import com.elmetra.play.manager.DMSDeviceManager;

public class DigitalKeyboardPop extends PopupWindow {

    private Context context;
    private View parent;
    private LinearLayout layout_2;

    private DMSDeviceManager dmsDeviceManager;

    public DigitalKeyboardPop(Context context) {
        super(context);
        this.context = context;
        initPop();
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_digital_keyboard, null);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        // ARGB black at half alpha dims whatever is under the keypad.
        ColorDrawable dw = new ColorDrawable(0x80000000);
        setBackgroundDrawable(dw);

        layout_2 = parent.findViewById(R.id.content);
        // Fetched once; every key listener below uses this same instance.
        dmsDeviceManager = DMSDeviceManager.getInstance(context);

        // Nothing is buffered here, so each press makes exactly one sendRemoteControlEvent call,
        // in press order.
        parent.findViewById(R.id.digital_1).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "1"));

        parent.findViewById(R.id.digital_2).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "2"));

        parent.findViewById(R.id.digital_3).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "3"));

        parent.findViewById(R.id.digital_4).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "4"));

        parent.findViewById(R.id.digital_5).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "5"));

        parent.findViewById(R.id.digital_6).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "6"));

        parent.findViewById(R.id.digital_7).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "7"));

        parent.findViewById(R.id.digital_8).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "8"));

        parent.findViewById(R.id.digital_9).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "9"));

        parent.findViewById(R.id.digital_0).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "0"));

        parent.findViewById(R.id.digital_point).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(1, "."));

        // Unlike the character keys, delete passes type 0 and a key name instead of text.
        parent.findViewById(R.id.digital_delete).setOnClickListener(v -> dmsDeviceManager.sendRemoteControlEvent(0, "TR_KEY_DELETE"));

        // Consumes all touches on the backdrop; on ACTION_UP outside the content box, from
        // getLeft/getTop plus width and height, the popup closes. Example: top 500 and height 400
        // mean a release at y 950 dismisses.
        parent.setOnTouchListener((view, motionEvent) -> {
            int w = layout_2.getWidth();
            int h = layout_2.getHeight();
            int dw1 = layout_2.getTop();
            int upx = layout_2.getLeft();
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (x < upx || x > upx + w || y < dw1 || y > dw1 + h) {
                    dismiss();
                }
            }
            return true;
        });
    }


    /**
     * The argument only supplies the window to attach to and shadows the parent field; the popup
     * is centered with no offset.
     */
    public void showPop(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
