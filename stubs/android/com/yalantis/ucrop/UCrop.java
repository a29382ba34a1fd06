// Stand-in for com.yalantis.ucrop.UCrop (the uCrop image-cropping library): its served artifact is
// built on the old support library, unusable with AndroidX. Only what SchoolVerifyAddStaffAdd calls.
// As in the library, start() opens UCropActivity for a result under REQUEST_CROP and getOutput()
// reads the cropped image's Uri from the result; the stand-in activity has no crop screen and
// crops the centre of the picture (see UCropActivity).
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class UCrop {
  public static final int REQUEST_CROP = 69;

  static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
  static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
  static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
  static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";

  private final Intent cropIntent = new Intent();

  private UCrop(@NonNull Uri source, @NonNull Uri destination) {
    cropIntent.putExtra(EXTRA_INPUT_URI, source);
    cropIntent.putExtra(EXTRA_OUTPUT_URI, destination);
  }

  /** Crops the image at source into destination (a file or content Uri). */
  public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
    return new UCrop(source, destination);
  }

  /** Width to height of the crop, e.g. 1, 1 for a square. */
  public UCrop withAspectRatio(float x, float y) {
    cropIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
    cropIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
    return this;
  }

  /** The crop is scaled down to fit width x height pixels. */
  public UCrop withMaxResultSize(int width, int height) {
    cropIntent.putExtra(EXTRA_MAX_SIZE_X, width);
    cropIntent.putExtra(EXTRA_MAX_SIZE_Y, height);
    return this;
  }

  /** The result comes to fragment.onActivityResult with REQUEST_CROP. */
  public void start(@NonNull Context context, @NonNull Fragment fragment) {
    cropIntent.setClass(context, UCropActivity.class);
    fragment.startActivityForResult(cropIntent, REQUEST_CROP);
  }

  /** The cropped image's Uri from a RESULT_OK result. */
  @Nullable
  public static Uri getOutput(@NonNull Intent intent) {
    return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
  }
}
