/*
 * Clips only what the image view itself draws to a rounded rectangle, which is rebuilt at the
 * current size on every draw.
 */
package com.privitra.moodcheck.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that clips its content to rounded corners (10dp).
 */
public final class RoundedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Converted from dp to pixels once, at construction: at density 3 the radius is 30px.
     */
    private final float radius = 10 * getResources().getDisplayMetrics().density;

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving and restoring confines the clip to the image drawing, so nothing drawn after
        // onDraw returns is clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
