/*
 * Stand-in for CZXing's ScanBoxView (me.devilsen.czxing), which no registry here serves: draws the
 * mask around the scan box, its border, its corners and the notice text under it.
 */
package me.devilsen.czxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

public class ScanBoxView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect box = new Rect();
    private int boxTopOffset;
    private int boxWidth;
    private int boxHeight;
    private int maskColor = Color.argb(0x99, 0, 0, 0);
    private int borderColor = Color.WHITE;
    private int cornerColor = Color.GREEN;
    private int scanLineColor = Color.GREEN;
    private String noticeText = "";

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        boxWidth = boxHeight = (int) (200 * density);
        paint.setTextSize(14 * density);
    }

    /** Moves the box from the centre by offset px (negative: up). */
    public void setBoxTopOffset(int offset) {
        boxTopOffset = offset;
        invalidate();
    }

    public void setMaskColor(int color) {
        maskColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setCornerColor(int color) {
        cornerColor = color;
        invalidate();
    }

    /** The scan line is drawn in the middle colour of the list. */
    public void setScanLineColor(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) {
            scanLineColor = colors.get(colors.size() / 2);
            invalidate();
        }
    }

    public void setBorderSize(int width, int height) {
        boxWidth = width;
        boxHeight = height;
        invalidate();
    }

    /** The box draws no flash light icon, so there is nothing to hide. */
    public void invisibleFlashLightIcon() {
    }

    public void setScanNoticeText(String text) {
        noticeText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int left = (w - boxWidth) / 2;
        int top = (h - boxHeight) / 2 + boxTopOffset;
        box.set(left, top, left + boxWidth, top + boxHeight);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, w, box.top, paint);
        canvas.drawRect(0, box.bottom, w, h, paint);
        canvas.drawRect(0, box.top, box.left, box.bottom, paint);
        canvas.drawRect(box.right, box.top, w, box.bottom, paint);

        // CZXing sweeps a gradient scan line in the colours given to setScanLineColor through the
        // box; here it is one fixed 2 px band of a single colour across the box's centre.
        paint.setColor(scanLineColor);
        canvas.drawRect(box.left, box.centerY() - 1, box.right, box.centerY() + 1, paint);

        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(borderColor);
        canvas.drawRect(box, paint);

        paint.setStrokeWidth(4 * density);
        paint.setColor(cornerColor);
        float c = 16 * density;
        canvas.drawLine(box.left, box.top, box.left + c, box.top, paint);
        canvas.drawLine(box.left, box.top, box.left, box.top + c, paint);
        canvas.drawLine(box.right, box.top, box.right - c, box.top, paint);
        canvas.drawLine(box.right, box.top, box.right, box.top + c, paint);
        canvas.drawLine(box.left, box.bottom, box.left + c, box.bottom, paint);
        canvas.drawLine(box.left, box.bottom, box.left, box.bottom - c, paint);
        canvas.drawLine(box.right, box.bottom, box.right - c, box.bottom, paint);
        canvas.drawLine(box.right, box.bottom, box.right, box.bottom - c, paint);

        if (!noticeText.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            float textWidth = paint.measureText(noticeText);
            canvas.drawText(noticeText, box.centerX() - textWidth / 2, box.bottom + 24 * density, paint);
        }
    }
}
