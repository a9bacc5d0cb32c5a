/*
 * Shows a full-screen dimmed sheet with two choices, taking a photo or picking from the album, and
 * reports the pick as a PhotoType to the registered listener before closing. The cancel row, the
 * ll_top area and a finger lifted outside layout_2 close the sheet with no callback. Views and
 * handlers are wired once in the constructor, and showPop only displays the sheet at the bottom.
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
import android.widget.TextView;

import com.elmetra.dms.R;

/**
 * 选择拍照或相册的弹窗
 */
public class SelectPhotoPop extends PopupWindow {
    private Context context;
    // 父视图
    private View parent;
    private LinearLayout layout_2;

    public void setOnPopItemClickInterface(OnPopItemClickInterface onPopItemClickInterface) {
        this.onPopItemClickInterface = onPopItemClickInterface;
    }

    /**
     * May stay null; the two choices still close the sheet without reporting anything.
     */
    private OnPopItemClickInterface onPopItemClickInterface;

    @SuppressLint("WrongViewCast")
    public SelectPhotoPop(Context context ) {
        super(context);

        this.context = context;
        initPop();
        initData();
    }
    private void initPop(){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        parent = inflater.inflate(R.layout.pop_window_select_photo,
                null);
        LinearLayout ll_top = parent.findViewById(R.id.ll_top);
        TextView take_photo_tv = parent.findViewById(R.id.take_photo_tv);
        TextView select_album_tv = parent.findViewById(R.id.select_album_tv);
        LinearLayout cancel_tv = parent.findViewById(R.id.cancel_tv);
        setContentView(parent);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        // The listener is called before dismiss, so it runs while the sheet is still showing.
        take_photo_tv.setOnClickListener(v -> {
            if(onPopItemClickInterface!=null) {
                onPopItemClickInterface.onClick(PhotoType.PhotoType_TYPE_TAKE_PHOTO);
            }
            dismiss();
        });

        // Works like the photo button but reports PhotoType_TYPE_SELECT_ALBUM.
        select_album_tv.setOnClickListener(v -> {
            if(onPopItemClickInterface!=null) {
                onPopItemClickInterface.onClick(PhotoType.PhotoType_TYPE_SELECT_ALBUM);
            }
            dismiss();
        });
        cancel_tv.setOnClickListener(v -> {
            dismiss();
        });

        layout_2 = parent.findViewById(R.id.layout);

        ll_top.setOnClickListener(v -> {
            dismiss();
        });

        // Dismisses only on ACTION_UP outside layout_2's rectangle. For example, with layout_2
        // spanning x 0–1080 and y 1500–1900, a lift at y 1200 closes the sheet and a lift at y
        // 1600 does not. All touches on the root are consumed.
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
    public void showPop() {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private void initData() {

    }

    /**
     * Each choice carries an int code in type, 0 for taking a photo and 1 for the album; listeners
     * receive the enum constant itself.
     */
    public enum  PhotoType{
        PhotoType_TYPE_TAKE_PHOTO(0),
        PhotoType_TYPE_SELECT_ALBUM(1);
        private int type;
        PhotoType(int type) {
            this.type = type;
        }
    }
    /**
     * Called only for the two choice buttons, never for cancel, the ll_top area or taps outside.
     */
    public interface OnPopItemClickInterface {
        void onClick(PhotoType type);
    }
}
