/*
 * A stateless singleton function that inflates the best-activities screen's view binding from a
 * LayoutInflater; ShowAllBestActivitiesActivity passes INSTANCE to its base class constructor, and
 * every screen instance shares it.
 */
package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityShowAllBestActivitiesBinding;

import kotlin.jvm.functions.Function1;

final class ShowAllBestActivitiesInflater implements Function1<LayoutInflater, ActivityShowAllBestActivitiesBinding> {
    public static final ShowAllBestActivitiesInflater INSTANCE = new ShowAllBestActivitiesInflater();

    ShowAllBestActivitiesInflater() {
    }

    @Override
    public final ActivityShowAllBestActivitiesBinding invoke(LayoutInflater inflater) {
        return ActivityShowAllBestActivitiesBinding.inflate(inflater);
    }
}
