package com.elmetra.play.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.elmetra.base.utils.LogUtil;

/**
 * ViewPager for zoomable photos. A pinch that ends while paging makes ViewPager see a pointer
 * index it no longer has; that touch is dropped instead of crashing.
 */
public class PhotoViewPager extends ViewPager {
    private static final String TAG = "PhotoViewPager";

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "onInterceptTouchEvent: " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "onTouchEvent: " + e.getMessage());
            return false;
        }
    }
}
