/*
 * Draws a round remote-control keypad: four arrow bitmaps around a central OK button, and turns
 * touches into a segment index for clicks and long clicks. onMeasure picks a square size and has
 * initD rebuild the bitmaps at that size. onDraw sets the center point that onTouchEvent uses for
 * hit testing, and it places the arrows around that point. onTouchEvent stores the hit in
 * onClickState, which onDraw reads to show the pressed image. It reports a short tap to the click
 * listener, and a held touch through a delayed Handler message to the long-click listener.
 */
package com.elmetra.play.widget.remotecontrolview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;
import com.elmetra.play.util.DrawableUtils;
import com.elmetra.play.util.MathUtils;

import java.util.ArrayList;
import java.util.Date;

public class KeyControlView extends View {
    private OnMenuClickListener mMenuClickListener;
    /**
     * Values of onClickState besides a segment index 0..n-1: the center button, or neither center
     * nor ring.
     */
    public static final int DL_TOUCH_CENTER = -1;
    public static final int DL_TOUCH_OUTSIDE = -2;
    // 最近一次按下或移动的时间
    private long mTouchTime;
    /**
     * Delay in ms from the last DOWN or MOVE. At this delay the long-click message fires, and an
     * UP that comes later is not a click.
     */
    public int DL_DEFAULT_LONG_CLICK_TIME = 400;
    private float mRoundMenuDeviationDegree;
    private int mRoundMenuNumber;
    private boolean mHasCoreMenu;
    private float mCoreMenuRoundRadius;
    /**
     * Normal and pressed arrow bitmaps, filled by initD at indices 0..3.
     */
    private final ArrayList<Bitmap> mRoundMenuDrawableList = new ArrayList<Bitmap>();
    private final ArrayList<Bitmap> mRoundMenuDrawableListPress = new ArrayList<Bitmap>();
    private Bitmap mCoreMenuDrawable;

    private Bitmap mCoreMenuDrawablePress;
    private float mCoreX;
    private float mCoreY;
    /**
     * Current hit target: a segment index, DL_TOUCH_CENTER or DL_TOUCH_OUTSIDE. It is passed to
     * both listeners and picks the pressed image in onDraw.
     */
    private int onClickState = DL_TOUCH_OUTSIDE;
    public KeyControlView(Context context) {
        super(context);
        init(context,null);
    }

    public KeyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public KeyControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Defaults used when attributes are absent: center button shown, 4 segments, no angular
     * offset.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.RemoteControlView);
        mHasCoreMenu = typedArray.getBoolean(R.styleable.RemoteControlView_RCHasCoreMenu,true);
        mRoundMenuNumber = typedArray.getInteger(R.styleable.RemoteControlView_RCRoundMenuNumber,4);
        mRoundMenuDeviationDegree = typedArray.getInteger(R.styleable.RemoteControlView_RCRoundMenuDeviationDegree,0);
        typedArray.recycle();
    }

    int roundMenuDrawableWidth;//方向旋转控件的宽和高
    /**
     * Field initializers run after the View constructor, so getContext() is usable here. The 20 dp
     * is added to both measured sides as a margin.
     */
    int extendSpace = DeviceUtil.dip2px(getContext(),20);//扩展尺寸,留边用


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is min(width, height), capped at 260 dp. Example: a spec of 1080×900 px with
        // 260 dp = 780 px gives a measured size of 780 + extendSpace on both sides.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int imageSize = w < h ? w : h;
        if(imageSize > DeviceUtil.dip2px(getContext(),260)){
            imageSize = DeviceUtil.dip2px(getContext(),260);
            h = imageSize;
        }else {
            h = imageSize;
        }
        int ww = imageSize + extendSpace;
        int hh = h + extendSpace;
        setMeasuredDimension(ww, hh);
        if (imageSize > 0) {
            initD(imageSize);
        }
    }

    /**
     * Runs on every measure pass with a positive size. Example: imageSize 600 gives arrows sized
     * 400 and a center radius of 160.
     */
    void initD(int imageSize) {
        int drawableSize = imageSize * 2 / 3;
        Resources resources = getResources();
        // Entries from earlier passes are dropped and the new bitmaps fill index 0..3. Index
        // order is right, down, left, up, matching the touch segments.
        mRoundMenuDrawableList.clear();
        mRoundMenuDrawableListPress.clear();
        mRoundMenuDrawableList.add(0, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_right_n), drawableSize));
        mRoundMenuDrawableList.add(1, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_down_n), drawableSize));
        mRoundMenuDrawableList.add(2, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_left_n), drawableSize));
        mRoundMenuDrawableList.add(3, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_up_n), drawableSize));

        mRoundMenuDrawableListPress.add(0, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_right_s), drawableSize));
        mRoundMenuDrawableListPress.add(1, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_down_s), drawableSize));
        mRoundMenuDrawableListPress.add(2, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_left_s), drawableSize));
        mRoundMenuDrawableListPress.add(3, DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_up_s), drawableSize));

        // The up arrow is converted a second time only to read its width; this width, less 10 px,
        // sets where onDraw places every arrow.
        roundMenuDrawableWidth = DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_up_n), drawableSize).getWidth()-10;//方向控件的宽和高
        mCoreMenuRoundRadius = drawableSize * 2 / 5f;//中心按钮半径
        mCoreMenuDrawablePress = DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_ok_s), mCoreMenuRoundRadius);//ok按钮
        mCoreMenuDrawable = DrawableUtils.drawableToBitmap(resources.getDrawable(R.mipmap.btn_ok_n), mCoreMenuRoundRadius);//ok按钮
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Stored for onTouchEvent, so hit testing uses the center from the last draw.
        mCoreX = getWidth()/2f;
        mCoreY =  getHeight()/2f;
        // Draws only the segments that initD supplies bitmaps for in both lists.
        if (mRoundMenuNumber > 0) {
            int drawCount = Math.min(mRoundMenuNumber, Math.min(mRoundMenuDrawableList.size(), mRoundMenuDrawableListPress.size()));
            for (int i = 0; i < drawCount; i++) {
                Bitmap drawable = mRoundMenuDrawableList.get(i);
                Bitmap drawable1 = mRoundMenuDrawableListPress.get(i);
                if (i == onClickState) {
                    drawable = drawable1;
                }
                if (drawable != null) {
                    // Each arrow is placed on its side of the center, centered across the other
                    // axis. Example: with a width of 390 and a center of (400, 400), the right
                    // arrow's top-left is (400, 205) and the top arrow's is (205, 10).
                    Matrix matrix = new Matrix();
                    /**
                     *  right
                     */
                    if (i == 0) {
                        matrix.postTranslate(mCoreX , mCoreY - roundMenuDrawableWidth / 2f);
                    }
                    /**
                     *   bottom
                     */
                    else if (i == 1) {
                        matrix.postTranslate(mCoreX-roundMenuDrawableWidth/2f, mCoreY);
                    }
                    /**
                     *  left
                     */
                    else if (i == 2) {
                        matrix.postTranslate(mCoreX-roundMenuDrawableWidth, mCoreY - roundMenuDrawableWidth / 2f);
                    }
                    /**
                     * top
                     */
                    else if (i == 3) {
                        matrix.postTranslate(mCoreX-roundMenuDrawableWidth/2f, mCoreY-roundMenuDrawableWidth);
                    }
                    canvas.drawBitmap(drawable, matrix, null);
                }
            }
        }
        if (mHasCoreMenu && mCoreMenuDrawable != null) {
            Bitmap drawable = null;
            if (onClickState == DL_TOUCH_CENTER) {
                drawable = mCoreMenuDrawablePress;
            } else {
                drawable = mCoreMenuDrawable;
            }
            // The button is drawn with its top-left at the center minus the radius on both axes.
            canvas.drawBitmap(drawable, mCoreX - mCoreMenuRoundRadius, mCoreY - mCoreMenuRoundRadius, null);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE://移动绘制
                mTouchTime = new Date().getTime();
                float x = event.getX();
                float y = event.getY();
                double distance = MathUtils.getDistanceFromTwoSpot(mCoreX, mCoreY, x, y);
                LogUtil.d("KeyControlView","onTouchEvent mCoreX="+mCoreX+" mCoreY="+mCoreY+" textX="+x+" textY="+y+" distance="+distance +" mCoreMenuRoundRadius="+mCoreMenuRoundRadius);
                // Hit test by distance from the center: within the radius is the OK button. Up to
                // half the measured width minus half the margin, which is imageSize / 2, is a ring
                // segment. Anything farther is outside.
                if (distance <= mCoreMenuRoundRadius) {
                    onClickState = DL_TOUCH_CENTER;
                } else if (distance <= getMeasuredWidth() / 2f - extendSpace / 2f) {
                    float perDegree = 360f / mRoundMenuNumber;
                    double rotationBetweenLines = MathUtils.getRotationBetweenLines(mCoreX, mCoreY, x, y);
                    // Shifts the angle by half a segment and the offset, then divides. Example
                    // with 4 segments and no offset: an angle of 100 gives (100 + 360 − 45) % 360
                    // = 55, so 55 / 90 → 0; an angle of 140 gives 95 → 1.
                    onClickState = (int) ((rotationBetweenLines + 360 - perDegree / 2 - (int) mRoundMenuDeviationDegree) % 360 / perDegree);
                    // Guard that folds an index past the last segment back to 0.
                    if (onClickState >= mRoundMenuNumber) {
                        onClickState = 0;
                    }
                } else {
                    onClickState = DL_TOUCH_OUTSIDE;
                }
                // Every DOWN or MOVE restarts the long-click timer, so only a touch held still
                // long enough gets a long click.
                mHandler.removeMessages(1);
                mHandler.sendEmptyMessageDelayed(1,DL_DEFAULT_LONG_CLICK_TIME);
                invalidate();
                break;
            case MotionEvent.ACTION_UP://抬起,按下时间短于长按时间则触发单击事件
                mHandler.removeMessages(1);
                long currentTime = new Date().getTime();
                long elapsed = currentTime - mTouchTime;
                // The time is measured from the last DOWN or MOVE. A click is reported with
                // whatever onClickState holds, even DL_TOUCH_OUTSIDE.
                if (elapsed < DL_DEFAULT_LONG_CLICK_TIME) {
                    LogUtil.d("onClickState","onClickState:"+onClickState);
                    if (mMenuClickListener!=null){
                        mMenuClickListener.OnMenuClick(onClickState);
                    }
                }
                // After the release, no segment stays shown as pressed.
                onClickState = DL_TOUCH_OUTSIDE;
                invalidate();
                break;
            // Cancelled gestures drop the pending long click and report no click.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                mHandler.removeMessages(1);
                onClickState = DL_TOUCH_OUTSIDE;
                invalidate();
                break;
        }
        // The raw event goes to this listener for every action, after the state above is updated.
        if (mTouchListener!=null){
            mTouchListener.OnTouch(event);
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    private OnMenuLongClickListener mMenuLongClickListener;
    private OnMenuTouchListener mTouchListener;

    public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
    }

    public void setOnMenuLongClickListener(OnMenuLongClickListener menuLongClickListener) {
        mMenuLongClickListener = menuLongClickListener;
    }
    public void setOnMenuTouchListener(OnMenuTouchListener touchListener) {
        mTouchListener = touchListener;
    }

    /**
     * Bound to the looper of the thread that creates the view. It reads onClickState when the
     * delay runs out, so the long click reports where the finger is at that moment.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1){
                if (mMenuLongClickListener!=null){
                    mMenuLongClickListener.OnMenuLongClick(onClickState);
                }
            }
        }
    };

    /**
     * Takes effect for the next timer started and the next UP comparison.
     */
    public void setLongClickTime(int millisecond) {
        DL_DEFAULT_LONG_CLICK_TIME = millisecond;
        invalidate();
    }


    public void setHasCoreMenu(boolean b) {
        mHasCoreMenu = b;
        invalidate();
    }

    /**
     * Changes both the hit radius and the draw offset; the next initD sets it again from the size.
     */
    public void setCoreMenuRoundRadius(float radius) {
        mCoreMenuRoundRadius = radius;
        invalidate();
    }

    /**
     * Replaced again by initD on the next measure pass.
     */
    public void setCoreMenuDrawable(Drawable drawable) {
        mCoreMenuDrawable = DrawableUtils.drawableToBitmap(drawable);
        invalidate();
    }

    /**
     * Changes the segment angle used by hit testing. onDraw still draws at most the four bitmaps
     * from initD.
     */
    public void setRoundMenuNumber(int roundMenuNumber) {
        mRoundMenuNumber = roundMenuNumber;
        invalidate();
    }

    /**
     * A later measure pass replaces a bitmap set here.
     */
    public void setRoundMenuDrawable(int position, Drawable drawable) {
        // Positions outside both the segment count and the current list are ignored.
        if (position < 0 || position >= mRoundMenuNumber || position >= mRoundMenuDrawableList.size()) {
            return;
        }
        Bitmap bitmap = DrawableUtils.drawableToBitmap(drawable);
        mRoundMenuDrawableList.set(position, bitmap);
        invalidate();
    }
}
