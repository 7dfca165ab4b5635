/*
 * Retrofit definition of one GET call to /app/getAds that sends the app key as the appKey query
 * parameter.
 */
package com.privitra.moodcheck.datalayers.retrofit;

import com.common.module.model.AdDataResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {


    @GET("/app/getAds")
    Call<AdDataResponse> getServerAdsUsingAppKey(@Query("appKey") String appKey);


}
