/*
 * Pairs a header string with a list of mood detail entries, and rejects null for either one, both
 * on construction and when the header is replaced.
 */
package com.privitra.moodcheck.datalayers.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MonthlyMoodModel {
    private String headerName;
    /**
     * The list reference is fixed, but the getter returns this same instance, so callers that add
     * or remove entries change the model.
     */
    private final ArrayList<ShowMoodDetailsModel> lstMoodDetails;

    public MonthlyMoodModel(String headerName, ArrayList<ShowMoodDetailsModel> lstMoodDetails) {
        Intrinsics.checkNotNullParameter(headerName, "headerName");
        Intrinsics.checkNotNullParameter(lstMoodDetails, "lstMoodDetails");
        this.headerName = headerName;
        this.lstMoodDetails = lstMoodDetails;
    }

    public final String getHeaderName() {
        return this.headerName;
    }

    public final ArrayList<ShowMoodDetailsModel> getLstMoodDetails() {
        return this.lstMoodDetails;
    }

    public final void setHeaderName(String headerName) {
        Intrinsics.checkNotNullParameter(headerName, "headerName");
        this.headerName = headerName;
    }
}
