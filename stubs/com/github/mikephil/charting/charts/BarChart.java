// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a bar chart view that keeps the data and settings it is given and draws plain bars with a left axis and x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A View that stores the bar data and axis objects it is given, rescales both y axes when data is
 * set, and in onDraw sizes the content rectangle from the label widths, draws the left-axis labels
 * and grid, hands the bars to the renderer, then draws the x labels; it extends View, while
 * MPAndroidChart's charts are ViewGroups.
 */
public class BarChart extends View {
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisPaint.setColor(Color.DKGRAY);
        mAxisPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                getResources().getDisplayMetrics()));
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Drops the data; the chart draws empty. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Recomputes the axis range from the data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public BarChartRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
    }

    /** This stand-in has no touch zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Screen x of an x value: each whole x value has a slot one step wide. */
    public float getPixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        float xMin = mData == null ? 0f : mData.getXMin();
        float xMax = mData == null ? 0f : mData.getXMax();
        return content.left + (x - xMin + 0.5f) * content.width() / (xMax - xMin + 1f);
    }

    /** Screen y of a y value on the left axis, kept inside the content area. */
    public float getPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        float min = mAxisLeft.getAxisMinimum();
        float max = mAxisLeft.getAxisMaximum();
        float clamped = Math.max(min, Math.min(max, y));
        return content.bottom - (clamped - min) * content.height() / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this draws nothing, whereas MPAndroidChart draws its no-data text.
        if (mData == null) {
            return;
        }
        float textSize = mAxisPaint.getTextSize();
        // Left axis labels, evenly spaced from the axis minimum to its maximum.
        int count = mAxisLeft.getLabelCount();
        String[] labels = new String[count];
        float labelWidth = 0f;
        for (int i = 0; i < count; i++) {
            float value = mAxisLeft.getAxisMinimum() + (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * i / (count - 1);
            labels[i] = mAxisLeft.getValueFormatter().getFormattedValue(value);
            labelWidth = Math.max(labelWidth, mAxisPaint.measureText(labels[i]));
        }
        float left = getPaddingLeft() + (mAxisLeft.isEnabled() ? labelWidth + textSize : 0f);
        float top = getPaddingTop() + textSize;
        float bottom = getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? textSize * 1.5f : 0f);
        mViewPortHandler.getContentRect().set(left, top, getWidth() - getPaddingRight(), bottom);
        RectF content = mViewPortHandler.getContentRect();

        if (mAxisLeft.isEnabled()) {
            mAxisPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float y = content.bottom - content.height() * i / (count - 1);
                canvas.drawText(labels[i], content.left - textSize / 2f, y + textSize / 3f, mAxisPaint);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                }
            }
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mAxisPaint);
        }

        mRenderer.drawData(canvas);

        if (mXAxis.isEnabled()) {
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    ? content.bottom + textSize * 1.2f : content.top - textSize / 4f;
            float step = Math.max(1f, mXAxis.getGranularity());
            for (float x = (float) Math.ceil(mData.getXMin()); x <= mData.getXMax(); x += step) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x), getPixelX(x), y, mAxisPaint);
            }
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mAxisPaint);
        }
    }
}
