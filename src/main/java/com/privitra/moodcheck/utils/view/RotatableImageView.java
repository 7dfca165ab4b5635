/*
 * Image view that rotates with the finger and picks a mood from the colour under a fixed point.
 * Touches rotate a matrix about the centre, and onDraw applies that matrix. A press shorter than
 * 150 ms instead turns the pressed point to the top through performClick. When a press ends, the
 * view renders itself to a bitmap, reads the pixel 40 px above the centre, and passes the mood
 * name that ToolbarHelper gives for that colour to the listener.
 */
package com.privitra.moodcheck.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.MoodSelectionListener;

import app.dialog.ToolbarHelper;

public final class RotatableImageView extends AppCompatImageView {
    /**
     * Angle of the finger from the centre at the previous event; each move rotates the image by
     * the change from this angle.
     */
    private float lastAngle;
    private MoodSelectionListener moodNameCallback;
    private final Matrix rotationMatrix;
    /**
     * Where the last press began; performClick rotates this point to the top and then resets it to
     * the top-centre.
     */
    private final PointF touchPoint;
    private long touchDownTime;

    public RotatableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rotationMatrix = new Matrix();
        this.touchPoint = new PointF();

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        setClickable(true);
    }

    /**
     * Calculates the angle in degrees from the center of the view to the touch point.
     *
     * @param x X-coordinate of the touch point.
     * @param y Y-coordinate of the touch point.
     */
    private float angleFromCenter(float x, float y) {
        float dx = x - (getWidth() / 2f);
        float dy = y - (getHeight() / 2f);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    /**
     * Returns the angle in degrees between two points.
     */
    private float angleBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    /**
     * Retrieves a bitmap snapshot of the current image view.
     */
    private Bitmap getBitmapFromView() {
        // The snapshot is drawn through onDraw, so it includes the current rotation; it is null
        // while the view has no size.
        setDrawingCacheEnabled(true);
        Bitmap cache = getDrawingCache();
        if (cache == null) return null;

        Bitmap bmp = Bitmap.createBitmap(cache);
        // Clearing the cache makes the next call render the view again rather than reuse this
        // snapshot.
        destroyDrawingCache();
        return bmp;
    }

    public final void setOnMoodSelectedListener(MoodSelectionListener passMoodNameInterface) {
        Intrinsics.checkNotNullParameter(passMoodNameInterface, "passMoodNameInterface");
        this.moodNameCallback = passMoodNameInterface;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        canvas.save(); // Save canvas state
        canvas.concat(rotationMatrix); // Apply transformation matrix
        super.onDraw(canvas); // Draw view
        canvas.restore(); // Restore original canvas state
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Every action is consumed by returning true; any action other than down, move and up,
        // such as cancel, changes nothing.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoint.set(event.getX(), event.getY());
                lastAngle = angleFromCenter(event.getX(), event.getY());
                touchDownTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                float newAngle = angleFromCenter(event.getX(), event.getY());
                // Crossing the left side makes atan2 jump between about 180 and -180. For example,
                // going from 179 to -179 gives -358, which as a rotation equals the +2 degrees
                // actually moved.
                float deltaAngle = newAngle - lastAngle;
                rotationMatrix.postRotate(deltaAngle, getWidth() / 2f, getHeight() / 2f);
                lastAngle = newAngle;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                long pressDuration = System.currentTimeMillis() - touchDownTime;
                // A press under 150 ms counts as a tap and is handled by performClick; longer
                // presses, drags included, keep the rotation and only sample the colour.
                if (pressDuration < 150) {
                    performClick();
                } else {
                    Bitmap bitmap = getBitmapFromView();
                    if (bitmap == null) return true;

                    // Needs a snapshot at least 80 px tall, because the sample row is 40 px above
                    // the centre.
                    int pixel = bitmap.getPixel(bitmap.getWidth() / 2, ((bitmap.getHeight() / 2) - 40));
                    // Alpha is dropped and each channel is written as two lowercase hex digits, so
                    // red 255, green 0 and blue 128 become #ff0080.
                    String moodName = ToolbarHelper.getMoodNameFromColor(String.format("#%02x%02x%02x", Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
                    if ("UNKNOWN".equals(moodName)) {
                        // One 5° retry only. The nudge stays in the matrix, and is drawn, and
                        // "UNKNOWN" can still reach the callback.
                        rotationMatrix.postRotate(5f, getWidth() / 2f, getHeight() / 2f);
                        invalidate();
                        Bitmap retryBitmap = getBitmapFromView();
                        if (retryBitmap != null) {
                            int retryPixel = retryBitmap.getPixel(retryBitmap.getWidth() / 2, ((retryBitmap.getHeight() / 2) - 40));
                            moodName = ToolbarHelper.getMoodNameFromColor(String.format("#%02x%02x%02x", Color.red(retryPixel), Color.green(retryPixel), Color.blue(retryPixel)));
                        }
                    }

                    if (moodNameCallback != null) {
                        moodNameCallback.onMoodSelected(moodName);
                    }
                }
                break;
        }
        return true;
    }


    @Override
    public boolean performClick() {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The angle points from the pressed point to the centre, and 90 minus it brings that point
        // to the top. In a 200x200 view, pressing (200, 100) gives 180, so a -90 turn lifts the
        // right edge to the top.
        float angle = angleBetween(touchPoint.x, touchPoint.y, centerX, centerY);
        rotationMatrix.postRotate(90 - angle, centerX, centerY);
        // Resetting to top-centre means that a later performClick with no new press computes 90
        // degrees and rotates by 0.
        touchPoint.x = centerX;
        touchPoint.y = 0;

        Bitmap bitmap = getBitmapFromView();
        if (bitmap != null) {
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, ((bitmap.getHeight() / 2) - 40));
            String moodName = ToolbarHelper.getMoodNameFromColor(String.format("#%02x%02x%02x", Color.red(pixel), Color.green(pixel), Color.blue(pixel)));
            if ("UNKNOWN".equals(moodName)) {
                rotationMatrix.postRotate(5f, getWidth() / 2f, getHeight() / 2f);
                Bitmap retryBitmap = getBitmapFromView();
                if (retryBitmap != null) {
                    int retryPixel = retryBitmap.getPixel(retryBitmap.getWidth() / 2, ((retryBitmap.getHeight() / 2) - 40));
                    moodName = ToolbarHelper.getMoodNameFromColor(String.format("#%02x%02x%02x", Color.red(retryPixel), Color.green(retryPixel), Color.blue(retryPixel)));
                }
            }

            if (moodNameCallback != null) {
                moodNameCallback.onMoodSelected(moodName);
            }
        }
        // Redraws with the new rotation, then super.performClick runs any OnClickListener set on
        // the view.
        invalidate();
        return super.performClick();
    }
}
