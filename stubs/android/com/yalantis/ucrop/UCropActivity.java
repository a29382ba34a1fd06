// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop's crop screen; see UCrop.java), registered
// in the manifest as the library asks. There is no screen here: it takes the largest centred part
// of the input with UCrop's aspect ratio, scales it down to the maximum size, writes it as JPEG to
// the output Uri and returns RESULT_OK with that Uri. An unreadable input returns RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    try {
      Bitmap source;
      try (InputStream in = getContentResolver().openInputStream(input)) {
        source = BitmapFactory.decodeStream(in);
      }
      if (source != null) {
        Bitmap cropped = crop(source, intent);
        // As uCrop does, a file Uri is written as a file.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
            : getContentResolver().openOutputStream(output)) {
          cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
      }
    } catch (IOException e) {
      Log.e("UCropActivity", "Crop failed: " + e.getMessage());
    }
    finish();
  }

  private static Bitmap crop(Bitmap source, Intent intent) {
    int width = source.getWidth();
    int height = source.getHeight();
    float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
    float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
    if (x > 0f && y > 0f) {
      if (width * y > height * x) {
        width = Math.max(1, Math.round(height * x / y));
      } else {
        height = Math.max(1, Math.round(width * y / x));
      }
    }
    Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
        (source.getHeight() - height) / 2, width, height);
    int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
    int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
    float scale = 1f;
    if (maxWidth > 0 && maxHeight > 0) {
      scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
    }
    if (scale < 1f) {
      cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
          Math.max(1, Math.round(height * scale)), true);
    }
    return cropped;
  }
}
