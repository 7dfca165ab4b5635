package com.common.module.model;

import java.util.List;

/**
 * Gson form of the ad server's answer to /app/getAds.
 */
public final class AdDataResponse {
    private List<Data> data;
    private boolean isError;
    private ChangeStatus changeStatus;

    public final List<Data> getData() {
        return this.data;
    }

    public final boolean isError() {
        return this.isError;
    }

    public final ChangeStatus getChangeStatus() {
        return this.changeStatus;
    }

    // One ad category; its ads are kept as the server sent them.
    public static final class Data {
        private List<Object> adsOfThisCategory;

        public final List<Object> getAdsOfThisCategory() {
            return this.adsOfThisCategory;
        }
    }
}
