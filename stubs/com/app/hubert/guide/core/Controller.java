/*
 * Stand-in for NewbieGuide's Controller (com.app.hubert.guide), which no registry here serves:
 * shows the pages one after the other as a plain overlay on the activity's decor view (a dim layer
 * with the highlights left clear, the page layout and the relative guides); a tap goes to the
 * next page, and after the last one the overlay is removed. A label is remembered in
 * SharedPreferences when its guide is shown, so it shows only once.
 */
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final List<GuidePage> pages;
    private GuideLayout overlay;
    private int current;

    public Controller(Activity activity, String label, List<GuidePage> pages) {
        this.activity = activity;
        this.label = label;
        this.pages = pages;
    }

    /**
     * Nothing is reported when this stub shows the guide, unlike the library, whose builder takes
     * an OnGuideChangedListener that gets onShowed here and onRemoved when the guide is removed.
     */
    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (pages.isEmpty() || isShowing() || (label != null && prefs.getBoolean(label, false))) {
            return;
        }
        if (label != null) {
            prefs.edit().putBoolean(label, true).apply();
        }
        current = 0;
        overlay = new GuideLayout(activity);
        // Moving to the next page tells no one in this stub, unlike the library, which calls the
        // OnPageChangedListener set on its builder with the new page index.
        overlay.setOnClickListener(v -> {
            if (++current < pages.size()) {
                overlay.showPage(pages.get(current));
            } else {
                remove();
            }
        });
        overlay.showPage(pages.get(0));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            dimPaint.setColor(Color.argb(0xB0, 0, 0, 0));
        }

        void showPage(GuidePage page) {
            this.page = page;
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (page.layoutRes != 0) {
                addView(inflater.inflate(page.layoutRes, this, false));
            }
            for (HighLight highLight : page.highLights) {
                if (highLight.relativeGuide != null) {
                    View guide = inflater.inflate(highLight.relativeGuide.layout, this, false);
                    guide.setTag(highLight);
                    addView(guide);
                }
            }
            invalidate();
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!(child.getTag() instanceof HighLight)) {
                    continue;
                }
                HighLight highLight = (HighLight) child.getTag();
                RectF rect = highLight.getRectF(this);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int padding = highLight.relativeGuide.padding;
                int x = (int) rect.left;
                int y = (int) rect.top;
                switch (highLight.relativeGuide.gravity) {
                    case Gravity.TOP:
                        y = (int) rect.top - padding - h;
                        break;
                    case Gravity.BOTTOM:
                        y = (int) rect.bottom + padding;
                        break;
                    case Gravity.LEFT:
                        x = (int) rect.left - padding - w;
                        break;
                    case Gravity.RIGHT:
                        x = (int) rect.right + padding;
                        break;
                    default:
                        break;
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path clear = new Path();
            if (page != null) {
                for (HighLight highLight : page.highLights) {
                    RectF rect = highLight.getRectF(this);
                    if (highLight.shape == HighLight.Shape.CIRCLE) {
                        float radius = (float) Math.hypot(rect.width(), rect.height()) / 2;
                        clear.addCircle(rect.centerX(), rect.centerY(), radius, Path.Direction.CW);
                    } else {
                        clear.addRoundRect(rect, highLight.round, highLight.round, Path.Direction.CW);
                    }
                }
            }
            clear.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(clear, dimPaint);
        }
    }
}
