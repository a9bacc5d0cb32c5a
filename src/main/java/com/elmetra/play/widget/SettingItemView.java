/*
 * Settings row inflated from a layout, with an icon, a name label, an optional arrow, and a
 * right-side image and text. The icon, name and arrow visibility come from XML attributes read
 * before inflation and applied in initView. The right image and text keep their layout state until
 * a setter fills them in and makes them visible. Taps on the row container are passed to one
 * OnItemClickListener, if one is set.
 */
package com.elmetra.play.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;

public class SettingItemView extends RelativeLayout {
    private String nameText;
    private int iconId;

    private RelativeLayout itemRl;
    private ImageView icon;
    private TextView name;
    private ImageView arrowImg;
    private ImageView rightImg;
    private TextView rightTv;
    /**
     * The attribute defaults this to true, but without attributes it stays false, iconId stays 0
     * and nameText stays null.
     */
    private boolean isShowArrow;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);

    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
            nameText = ta.getString(R.styleable.SettingItemView_SettingItemView_name);
            // Falls back to the QR-code mipmap when the layout names no icon.
            iconId = ta.getResourceId(R.styleable.SettingItemView_SettingItemView_icon, R.mipmap.ic_qrcode);
            isShowArrow = ta.getBoolean(R.styleable.SettingItemView_SettingItemView_arrow_isShow, true);
            ta.recycle();
        }
    }

    private void viewInit(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_setting_item, this, true);
        // Runs after initFromAttributes in both constructors, because initView applies the values
        // read there.
        initView();

    }

    private void initView() {
        itemRl = findViewById(R.id.item_rl);
        icon = findViewById(R.id.icon);
        name = findViewById(R.id.name);
        arrowImg = findViewById(R.id.arrow_img);
        rightImg = findViewById(R.id.right_img);
        rightTv = findViewById(R.id.right_tv);
        icon.setImageResource(iconId);
        name.setText(nameText);
        arrowImg.setVisibility(isShowArrow ? VISIBLE : GONE);
        // The listener is checked at tap time, so it can be set at any point after construction.
        itemRl.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view);
            }
        });
    }

    /**
     * Setting an image also makes it visible. setRightText below does the same for the text.
     */
    public void setRightImg(int iconId) {
        rightImg.setImageResource(iconId);
        rightImg.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        rightTv.setText(text);
        rightTv.setVisibility(VISIBLE);
    }

    public void setRightTextDrawable(Drawable drawable1) {
        // The bounds are in pixels from dip2px: left 3dp, top 0, right 9dp, bottom 6dp. That gives
        // a 6dp square drawn 3dp in from its slot. setCompoundDrawables uses these bounds rather
        // than the drawable's own size. The text's visibility is left unchanged.
        Context context = getContext();
        // 设置View背景图片的显示区域坐标 ：setBounds(left, top, right, bottom)

        drawable1.setBounds(DeviceUtil.dip2px(context, 3), 0, DeviceUtil.dip2px(context, 9), DeviceUtil.dip2px(context, 6));
        rightTv.setCompoundDrawables(null, null, drawable1, null);
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
