package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCategoryBinding;

import r3.l_2;

import s3.j_2;
import s3.k_2;

/**
 * Holds no state, so the single INSTANCE is shared by every CategoryActivity. g inflates the
 * layout without a parent view.
 */
final class CategoryActivityInflater extends j_2 implements l_2<LayoutInflater, ActivityCategoryBinding> {
    public static final CategoryActivityInflater INSTANCE = new CategoryActivityInflater();

    CategoryActivityInflater() {
        super(1, ActivityCategoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/moodcheck/databinding/ActivityCategoryBinding;", 0);
    }

    @Override
    public final ActivityCategoryBinding g(LayoutInflater layoutInflater) {
        k_2.f(layoutInflater, "p0");
        return ActivityCategoryBinding.inflate(layoutInflater);
    }
}
