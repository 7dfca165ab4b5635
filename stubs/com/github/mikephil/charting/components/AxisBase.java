// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: an axis's range, labels and grid settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawGridLines = true;
    private float granularity = 1f;
    private int labelCount = 6;
    private float axisMinimum;
    private float axisMaximum;
    private boolean customAxisMin;
    private boolean customAxisMax;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Kept within 2..25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /** Sets the range from the data wherever no bound was set by hand; bars start at 0. */
    public void calculate(float dataMin, float dataMax) {
        // Unlike MPAndroidChart's AxisBase, which takes the data bounds plus its spacing and
        // widens a zero range by 1 on each side, this stub pins the minimum to 0 or below and
        // raises only the maximum.
        if (!customAxisMin) {
            axisMinimum = Math.min(0f, dataMin);
        }
        if (!customAxisMax) {
            axisMaximum = dataMax;
        }
        if (axisMaximum <= axisMinimum) {
            axisMaximum = axisMinimum + 1f;
        }
    }
}
