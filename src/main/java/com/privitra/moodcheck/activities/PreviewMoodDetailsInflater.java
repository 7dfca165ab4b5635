/*
 * A stateless singleton function that inflates the mood-details preview screen's view binding from
 * a LayoutInflater; PreviewMoodDetailsActivity hands INSTANCE to its base class constructor.
 */
package com.privitra.moodcheck.activities;

import android.view.LayoutInflater;

import app.binding.ActivityPreviewMoodDetailsBinding;

import kotlin.jvm.functions.Function1;

final class PreviewMoodDetailsInflater implements Function1<LayoutInflater, ActivityPreviewMoodDetailsBinding> {
  public static final PreviewMoodDetailsInflater INSTANCE = new PreviewMoodDetailsInflater();

  PreviewMoodDetailsInflater() {
  }

  @Override
  public final ActivityPreviewMoodDetailsBinding invoke(LayoutInflater inflater) {
    return ActivityPreviewMoodDetailsBinding.inflate(inflater);
  }
}
