// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the data sets of a bar chart and the bar width.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private boolean highlightEnabled = true;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /** Width of a bar as a share of one x step. */
    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public float getYMin() {
        return bound(false, false);
    }

    public float getYMax() {
        return bound(false, true);
    }

    public float getXMin() {
        return bound(true, false);
    }

    public float getXMax() {
        return bound(true, true);
    }

    // Smallest or largest x or y over every entry; 0 with no entries.
    private float bound(boolean x, boolean max) {
        float result = Float.NaN;
        for (BarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float value = x ? entry.getX() : entry.getY();
                if (Float.isNaN(result) || (max ? value > result : value < result)) {
                    result = value;
                }
            }
        }
        return Float.isNaN(result) ? 0f : result;
    }
}
