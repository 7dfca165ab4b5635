/*
 * Callback that reports, as one boolean, whether an ad load succeeded.
 */
package com.privitra.moodcheck.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean isLoaded);
}
