// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: labels whole x values with the text at that index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || index != (int) value) {
            return "";
        }
        return values.get(index);
    }
}
