/*
 * Title bar built from a layout holding a back image, an optional left label, a centre title, and
 * a right-side text button and image. Attributes choose the icons, texts, colours and which parts
 * show. viewInit then wires the clicks and applies those values through the public setters. The
 * right text and right image both report onRightClick and the title reports onCenterClick. The
 * back image reports onLeftClick and then, when isFinishActivity is set, sends a back key to the
 * hosting Activity. The host can change texts, visibility and icons afterwards through the
 * setters.
 */
package com.elmetra.play.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.dms.R;

public class TitleView extends RelativeLayout {
    /**
     * Id to identify the left button.
     */
    private static final int ID_LEFT_BUTTON = 0x100001;
    /**
     * Id to identify the right button.
     */
    private static final int ID_RIGHT_BUTTON = 0x100002;
    private static final int ID_CENTER_BUTTON = 0x100003;
    TextView mTitleName;
    private String titleName;
    ImageView mTitleBackIv;
    ImageView mTitleRightIv;
    TextView mTitleRightBt;
    private String titleRightTv;
    private int backImgSrc;
    private int rightImgSrc;
    private boolean backImgSrcIsShow;
    private boolean rightImgSrcShow;
    private boolean rightTvShow;
    private int titleRightTvColor = R.color.white;

    private OnTitleClickListener mOnTitleClickListener;
    /**
     * Defaults to true, so tapping back also sends a back key unless the layout attribute or
     * setFinishActivity turns it off.
     */
    private boolean isFinishActivity = true;
    TextView mLeftName;
    private String leftName;
    private boolean leftNameIsShow;

    private int titleColor = R.color.white;


    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        viewInit(context);

    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        mOnTitleClickListener = onTitleClickListener;
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        viewInit(context);
    }

    /**
     * Nothing is sent unless the view's context is itself an Activity. A key-down event is
     * delivered straight to Activity.onKeyDown, followed by a key-up to Activity.onKeyUp when the
     * down event was tracked, so the result depends on how that Activity handles them.
     */
    private void sendKeyBackEvent() {
        Context context = getContext();
        if (context instanceof Activity) {
            if (isFinishActivity) {
                KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                if (((Activity) context).onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent) && keyEvent.isTracking()) {
                    ((Activity) context).onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeAction(keyEvent, KeyEvent.ACTION_UP));
                }
            }
        }
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            rightImgSrcShow = ta.getBoolean(R.styleable.TitleView_TitleView_title_right_tv_resource_isShow, false);
            // The right image falls back to the QR-code mipmap, but stays hidden unless its isShow
            // attribute is true.
            rightImgSrc = ta.getResourceId(R.styleable.TitleView_TitleView_title_right_tv_resource, R.mipmap.ic_qrcode);

            titleRightTv = ta.getString(R.styleable.TitleView_TitleView_title_right_tv);
            rightTvShow = ta.getBoolean(R.styleable.TitleView_TitleView_title_right_tv_isShow, false);
            // getColor returns a resolved colour value, white by default, and viewInit passes it
            // straight to setTextColor.
            titleRightTvColor = ta.getColor(R.styleable.TitleView_TitleView_title_right_tv_color, Color.WHITE);

            titleName = ta.getString(R.styleable.TitleView_TitleView_title_name);
            titleColor = ta.getColor(R.styleable.TitleView_TitleView_title_name_color, Color.WHITE);

            // The back image defaults to the black back arrow and is shown unless the attribute
            // says otherwise.
            backImgSrc = ta.getResourceId(R.styleable.TitleView_TitleView_title_back_resource, R.mipmap.ic_back_black);
            backImgSrcIsShow = ta.getBoolean(R.styleable.TitleView_TitleView_title_back_resource_isShow, true);
            isFinishActivity = ta.getBoolean(R.styleable.TitleView_TitleView_title_back_finish, true);

            leftName = ta.getString(R.styleable.TitleView_TitleView_title_left_name);
            leftNameIsShow = ta.getBoolean(R.styleable.TitleView_TitleView_title_left_name_isShow, false);
            ta.recycle();
        }

    }

    @SuppressLint({"ResourceAsColor", "InflateParams"})
    private void viewInit(Context context) {
        // Inflating into this before initView lets findViewById reach the title parts.
        LayoutInflater.from(context).inflate(R.layout.widget_title_view, this, true);
        initView();
        if (mTitleBackIv != null) {
            mTitleBackIv.setImageResource(backImgSrc);
            mTitleBackIv.setClickable(true);
            // The host's onLeftClick runs before the back key is sent to the Activity.
            mTitleBackIv.setOnClickListener(v -> {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onLeftClick(v);
                }
                sendKeyBackEvent();
            });
        }
        // The right text and right image share onRightClick, so the host tells them apart by the
        // view passed in.
        if (mTitleRightBt != null) {
            mTitleRightBt.setTextColor(titleRightTvColor);
            mTitleRightBt.setClickable(true);
            mTitleRightBt.setOnClickListener(v -> {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onRightClick(v);
                }
            });
        }


        if (mTitleRightIv != null) {
            mTitleRightIv.setClickable(true);
            mTitleRightIv.setOnClickListener(v -> {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onRightClick(v);
                }
            });
        }

        if (mTitleName != null) {
            mTitleName.setTextColor(titleColor);
            mTitleName.setClickable(true);
            mTitleName.setOnClickListener(v -> {
                if (mOnTitleClickListener != null) {
                    mOnTitleClickListener.onCenterClick(v);
                }
            });
        }

        // Here the left label's visibility comes only from leftNameIsShow.
        if (mLeftName != null) {
            mLeftName.setVisibility(leftNameIsShow ? VISIBLE : GONE);
            setLeftName(leftName);
        }

        setRightLabelShow(rightTvShow);
        setRightImgShow(rightImgSrcShow);
        // Null attributes become empty strings. setRightTv ignores empty text, so the right button
        // keeps its layout text when no attribute is given. setTitleText, by contrast, does set an
        // empty title.
        setRightTv(TextUtils.isEmpty(titleRightTv) ? "" : titleRightTv);
        setTitleText(TextUtils.isEmpty(titleName) ? "" : titleName);
        setLeftShow(backImgSrcIsShow);
    }


    private void initView() {
        mLeftName = findViewById(R.id.left_tv);
        mTitleBackIv = findViewById(R.id.title_back_iv);
        mTitleName = findViewById(R.id.title_name);
        mTitleRightBt = findViewById(R.id.title_right_bt);
        mTitleRightIv = findViewById(R.id.title_right_iv);
        // rightImgSrc has already been read from the attributes by this point, since
        // initFromAttributes runs first.
        mTitleRightIv.setImageResource(rightImgSrc);
    }


    /**
     * The flag is read on each back tap, so a change takes effect from the next tap.
     */
    public void setFinishActivity(boolean finishActivity) {
        isFinishActivity = finishActivity;
    }

    /**
     * 设置标题
     */
    public void setTitleText(String strTitle) {
        if (mTitleName != null) {
            mTitleName.setText(strTitle);
        }
    }

    /**
     * 设置中间文字图标
     */
    public void setTitleDrawable(Drawable drawable1) {
        if (mTitleName != null) {
            Context context = getContext();
            // The bounds are in pixels: 6dp to 19dp across and 2dp to 13dp down. That gives a 13dp
            // by 11dp image to the right of the title text, drawn at these bounds rather than its
            // own size.
            drawable1.setBounds(DeviceUtil.dip2px(context, 6), DeviceUtil.dip2px(context, 2), DeviceUtil.dip2px(context, 19), DeviceUtil.dip2px(context, 13));
            mTitleName.setCompoundDrawables(null, null, drawable1, null);
        }

    }

    /**
     * GONE removes the back image from the layout, so neighbouring views can take its space.
     */
    public void setLeftShow(boolean isShow) {
        if (mTitleBackIv != null) {
            mTitleBackIv.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setLeftNameShow(boolean isShow) {
        if (mLeftName != null) {
            mLeftName.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setLeftName(String value) {
        if (mLeftName != null) {
            mLeftName.setText(value);
        }
    }

    public void setRightLabelShow(boolean isShow) {
        if (mTitleRightBt != null) {
            mTitleRightBt.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setRightImgShow(boolean isShow) {
        if (mTitleRightIv != null) {
            mTitleRightIv.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    public void setLeftImg(int src) {
        if (mTitleBackIv != null) {
            mTitleBackIv.setImageResource(src);
        }
    }

    /**
     * Returns the view itself, so callers can change it beyond what these setters offer.
     */
    public View getRightImg() {
        return mTitleRightIv;
    }

    /**
     * Null or empty text is ignored and the current label stays, so this method cannot clear the
     * right text.
     */
    public void setRightTv(String values) {
        if (mTitleRightBt != null && !TextUtils.isEmpty(values)) {
            mTitleRightBt.setText(values);
        }
    }

    /**
     * Each callback gets the tapped view. onLeftClick runs before any back-key dispatch.
     */
    public interface OnTitleClickListener {
        void onRightClick(View view);

        void onCenterClick(View view);

        void onLeftClick(View view);

    }
}
