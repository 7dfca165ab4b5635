/*
 * Turns each bar's rectangle into a rounded one, converting the radius from dp to pixels against
 * the chart's display metrics on every draw. Until setRadius is called the radius is 0, and the
 * bars keep square corners.
 */
package renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the summary chart's bars with rounded corners. */
public final class RoundedBarChartRenderer extends BarChartRenderer {
    /** Corner radius in dp. */
    private float radius;

    public RoundedBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        // Example: a radius of 4 at density 2.5 gives 10px on both corner axes.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.radius,
                mChart.getResources().getDisplayMetrics());
        c.drawRoundRect(bar, px, px, paint);
    }
}
