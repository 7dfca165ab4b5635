package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ShowAllBestActivitiesBinding;

import kotlin.jvm.functions.Function1;

/**
 * Function object passed to the base activity constructor. Calling invoke inflates
 * ShowAllBestActivitiesBinding from the given LayoutInflater.
 */
final class ShowAllBestActivitiesInflater implements Function1<LayoutInflater, ShowAllBestActivitiesBinding> {
    public static final ShowAllBestActivitiesInflater INSTANCE = new ShowAllBestActivitiesInflater();

    ShowAllBestActivitiesInflater() {
    }

    @Override
    public final ShowAllBestActivitiesBinding invoke(LayoutInflater p0) {
        return ShowAllBestActivitiesBinding.inflate(p0);
    }
}
