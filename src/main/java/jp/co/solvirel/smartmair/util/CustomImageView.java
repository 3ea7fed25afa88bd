/*
 * Shows an image drawn through a matrix so that a pinch can zoom it. The constructor routes
 * touches to a ScaleGestureDetector, whose onScale multiplies the current matrix. zoomScale tracks
 * the total zoom relative to the fitted size and is clamped between 1 and maxZoomScale.
 * resetScalingImageView rebuilds the fitted matrix; it runs when an image is set and whenever the
 * view size changes, because the fit depends on both.
 */
package jp.co.solvirel.smartmair.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ピンチでズームできる画像表示
 * The image is fitted into the view; a pinch zooms it between the fitted size and the maximum
 * scale, around the pinch point.
 */
public class CustomImageView extends AppCompatImageView {

    /** ズーム最大倍率(表示サイズに対して) */
    private float maxZoomScale = 1.0f;

    /** 現在の倍率 */
    private float zoomScale = 1.0f;

    private final ScaleGestureDetector scaleGestureDetector;

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with the matrix given to setImageMatrix, instead of scaling
        // the image by itself.
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: with zoomScale 2, a pinch factor of 1.5 and a maximum of 3, the result
                // is 3; with a maximum of 2.5 it is clamped to 2.5.
                float scale = Math.max(1.0f, Math.min(maxZoomScale, zoomScale * detector.getScaleFactor()));
                // factor is the step from the old total to the new one, for example 2 to 2.5 gives
                // 1.25. When the clamp keeps the old value, factor is 1 and the matrix does not
                // change.
                float factor = scale / zoomScale;
                zoomScale = scale;
                // Copying the current matrix makes the new step add to the zoom already applied.
                // postScale around the focus point keeps the spot under the fingers in place.
                Matrix matrix = new Matrix(getImageMatrix());
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * With the default value of 1.0, the clamp in onScale holds every pinch at the fitted size
     * until this setter raises the maximum.
     */
    public void setMaxZoomScale(float maxZoomScale) {
        this.maxZoomScale = maxZoomScale;
    }

    public void setImageResource(Integer resId) {
        super.setImageResource(resId);
        // Runs after super so that fitMatrix measures the new drawable; the new picture starts
        // fitted with zoomScale back at 1.
        resetScalingImageView();
    }

    /**
     * 画像のズーム状態をクリアする
     */
    public void resetScalingImageView() {
        zoomScale = 1.0f;
        setImageMatrix(fitMatrix());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so any size change drops the zoom and fits the image
        // again.
        resetScalingImageView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the whole gesture. Touches are
        // used only for scaling; there is no panning.
        return true;
    }

    private Matrix fitMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        // Before layout, when the size is 0, or for a drawable without an intrinsic size, the
        // identity matrix is returned and the image draws at its own size from the top-left
        // corner.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return matrix;
        }
        // CENTER scales uniformly until the image fits and then centres it. Example: a 400x200
        // image in a 200x200 view is scaled by 0.5 to 200x100 and placed 50 px down.
        matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return matrix;
    }
}
