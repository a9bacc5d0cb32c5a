/*
 * Clips an image view's drawing to a rounded rectangle the size of the view. The radius is read
 * once from XML in the three-argument constructor, which the other constructors reach.
 */
package com.elmetra.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.elmetra.dms.R;

/**
 * ImageView with rounded corners; the corner radius is the RoundImageView_radius attribute
 * (6dp when unset).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp converted to pixels; for example, at density 3.0 this is 18px.
        float defaultRadius = 6 * context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        mRadius = ta.getDimension(R.styleable.RoundImageView_RoundImageView_radius, defaultRadius);
        // Recycling hands the array back to the system; it must not be read after this.
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of 0 or less skips clipping, so the view draws like a plain image view.
        if (mRadius > 0) {
            // The path is rebuilt on every draw so the clip follows size changes.
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.reset();
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
            // The clip is set before super.onDraw, so the image is cut to the rounded corners.
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
