/*
 * Draws its image with ScaleType.MATRIX as baseMatrix followed by suppMatrix. baseMatrix fits the
 * whole drawable, centred in the view. suppMatrix accumulates the zoom and pan from the gesture
 * detectors fed by onTouchEvent. applyMatrix combines the two, corrects the translation so the
 * image stays in bounds, and sets the result. setImage and onSizeChanged recompute baseMatrix.
 */
package com.melmerio.person_comm_library.widget.scaleimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放查看的大图: 初始整图居中显示,双指缩放(最多5倍),单指拖动,双击在2倍和原始之间切换
 */
public class RxScaleImageView extends ImageView {
    private static final float MAX_SCALE = 5f;
    /**
     * Fits the drawable into the view. Rebuilt whenever the image or the size changes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan relative to the fitted image.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix holding base followed by supp.
     */
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public RxScaleImageView(Context context) {
        this(context, null);
    }

    public RxScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the factor so the total zoom stays within 1 to 5. Example: at zoom 4, a
                // raw factor of 1.5 is capped to 1.25, giving 5.
                factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The scroll distance is previous minus current position, so it is negated to move
                // the image with the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin absorbs float drift. Zoomed in resets to the fitted view.
                // Otherwise the image doubles around the tap point.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    public final void setImage(ImageSource imageSource) {
        setImageBitmap(imageSource.getBitmap());
        // Clears the previous image's zoom and pan before fitting the new image.
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // baseMatrix depends on the view size.
        updateBaseMatrix();
    }

    /**
     * 相对整图居中显示时的放大倍数
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Only uniform scales and translations are applied to suppMatrix, so MSCALE_X is the user
        // zoom.
        return values[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Before layout the size is 0. onSizeChanged calls this again once the size is known.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // CENTER keeps the aspect ratio and centres the whole image.
        baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    /**
     * 把缩放后的图片限制在控件内: 比控件小的方向居中,比控件大的方向不留空边
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // Example: view width 1080, mapped width 800, left 100. dx = 140 - 100 = 40, which centres
        // the image. With width 2000 and left 50, dx = -50, so no gap remains on the left.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        // The correction is stored in suppMatrix so that it persists, and then the draw matrix is
        // rebuilt.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed in, the parent is told not to intercept, so drags pan the image. At the
            // fitted size the parent may intercept again.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f);
        }
        // Every event is consumed, so both detectors see whole gestures.
        return true;
    }
}
