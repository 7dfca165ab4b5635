/*
 * A stateless singleton function that inflates the info screen's view binding from a
 * LayoutInflater; InfoActivity passes INSTANCE to its base class constructor.
 */
package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityInfoBinding;

import kotlin.jvm.functions.Function1;

final class InfoActivityInflater implements Function1<LayoutInflater, ActivityInfoBinding> {
    public static final InfoActivityInflater INSTANCE = new InfoActivityInflater();

    InfoActivityInflater() {
    }

    @Override
    public final ActivityInfoBinding invoke(LayoutInflater inflater) {
        return ActivityInfoBinding.inflate(inflater);
    }
}
