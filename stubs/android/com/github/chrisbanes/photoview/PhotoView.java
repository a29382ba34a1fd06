// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library by Chris Banes):
// its artifact on Maven Central carries another package, so the class the layouts and
// ActivitySchoolNotificationImageViewBinding name is written here. Only what the app uses: an
// image view (Glide loads into it) that the user can pinch to zoom, drag while zoomed, and
// double-tap to reset.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
  private static final float MAX_SCALE = 4f;

  private ScaleGestureDetector scaleDetector;
  private GestureDetector gestureDetector;
  private float scale = 1f;
  private float panX = 0f;
  private float panY = 0f;

  public PhotoView(@NonNull Context context) {
    this(context, null);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScale(@NonNull ScaleGestureDetector detector) {
            setZoom(scale * detector.getScaleFactor());
            return true;
          }
        });
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDoubleTap(@NonNull MotionEvent e) {
        setZoom(1f);
        return true;
      }

      @Override
      public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float dx, float dy) {
        if (scale <= 1f) {
          return false;
        }
        // Keeps the enlarged picture covering the view: it may move by at most the part that
        // sticks out on each side.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        panX = clamp(panX - dx, -maxX, maxX);
        panY = clamp(panY - dy, -maxY, maxY);
        invalidate();
        return true;
      }
    });
  }

  /** Current zoom, 1 meaning the picture fits the view. */
  public float getScale() {
    return scale;
  }

  private void setZoom(float wanted) {
    scale = clamp(wanted, 1f, MAX_SCALE);
    float maxX = getWidth() * (scale - 1f) / 2f;
    float maxY = getHeight() * (scale - 1f) / 2f;
    panX = clamp(panX, -maxX, maxX);
    panY = clamp(panY, -maxY, maxY);
    invalidate();
  }

  // The zoom is applied to the drawing only, not to the view's own transform, so touch
  // coordinates stay those of the unzoomed view and Glide's fit-centre placement stays untouched.
  @Override
  protected void onDraw(Canvas canvas) {
    int save = canvas.save();
    canvas.translate(panX, panY);
    canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }

  private static float clamp(float v, float min, float max) {
    return Math.max(min, Math.min(max, v));
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = scaleDetector.onTouchEvent(event);
    handled = gestureDetector.onTouchEvent(event) || handled;
    return handled || super.onTouchEvent(event);
  }
}
