package com.privitra.moodcheck.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dashed vertical line through the horizontal center, spanning the full view height.
 */
public class DottedVerticalLineView extends View {
    private Paint linePaint;

    /**
     * Only the XML-inflation constructor exists, so the view cannot be built from code with just a
     * Context.
     */
    public DottedVerticalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPaint();
    }

    private void setupPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK); // Set color
        linePaint.setStyle(Paint.Style.STROKE);
        // The 2px stroke straddles the center x, 1px on each side.
        linePaint.setStrokeWidth(2f); // Thickness of the line

        // Create the dotted effect
        float[] intervals = new float[]{10f, 6f}; // 10px drawn, 6px skipped
        // Phase 0 starts the pattern with a drawn dash at the top edge.
        DashPathEffect dotEffect = new DashPathEffect(intervals, 0);

        linePaint.setPathEffect(dotEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // Calculate X position for the line (center of the view)
        float startX = width / 2f;
        float startY = 0f;
        float endX = startX;
        float endY = height;

        // Draw dotted line from top to bottom in the center of the view
        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }
}
