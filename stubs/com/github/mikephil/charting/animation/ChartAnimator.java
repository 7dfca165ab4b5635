// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart's animator; this stand-in does not animate.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
}
