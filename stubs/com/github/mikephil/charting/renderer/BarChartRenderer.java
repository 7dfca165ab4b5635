// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: draws a bar chart's bars as plain rectangles.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {
    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    /**
     * The animator is kept but never read, so bars are drawn at full size at once, whereas
     * MPAndroidChart scales them by the animator's phase while an animation runs.
     */
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        float halfWidth = data.getBarWidth() / 2f;
        RectF bar = new RectF();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                bar.set(mChart.getPixelX(entry.getX() - halfWidth), mChart.getPixelY(entry.getY()),
                        mChart.getPixelX(entry.getX() + halfWidth), mChart.getPixelY(0f));
                bar.sort();
                mRenderPaint.setColor(set.getColor(i));
                drawBar(c, bar, mRenderPaint);
            }
        }
    }

    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }
}
