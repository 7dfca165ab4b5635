package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCategoryBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state, so the single INSTANCE is shared by every CategoryActivity. invoke inflates the
 * layout without a parent view.
 */
final class CategoryActivityInflater implements Function1<LayoutInflater, ActivityCategoryBinding> {
    public static final CategoryActivityInflater INSTANCE = new CategoryActivityInflater();

    CategoryActivityInflater() {
    }

    @Override
    public final ActivityCategoryBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        return ActivityCategoryBinding.inflate(layoutInflater);
    }
}
