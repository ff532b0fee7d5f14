/*
 * Keeps the image's placement in one Matrix, plus a zoom factor measured against the fitted size,
 * and applies them through setImageMatrix. fitImage resets both whenever the drawable or the view
 * size changes, but only once both are known. zoomTo scales about a point and then calls
 * fixTranslation, so every matrix change ends with the picture either centred or covering the view
 * on each axis. The gesture listeners and ZoomAnimation work on these fields directly, and
 * touchMode records whether an animation currently owns the matrix.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that one finger pans and two fingers zoom through its matrix (ImageTouchListener,
 * ScaleGestureListener). At zoom 1 the whole picture fits, centred; a pinch beyond minZoom or
 * maxZoom springs back through a ZoomAnimation when it ends.
 */
public class TouchImageViews1 extends ImageView {

    interface TouchStartListener {
        void onStart();
    }

    interface ChangeListener {
        void onChange();
    }

    /**
     * Changes to the matrix only show on screen after setImageMatrix is called with it.
     */
    final Matrix matrix = new Matrix();
    /**
     * Runs ZoomAnimation steps on the main looper, which is the same thread that handles touches.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener());
    final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener(this));
    TouchMode touchMode = TouchMode.NONE;
    int viewportWidth;
    int viewportHeight;
    /**
     * A zoom of 1 means the fitted size. The value only tracks the matrix scale because fitImage
     * and zoomTo update both together.
     */
    float zoom = 1;
    float minZoom = 1;
    float maxZoom = 3;
    TouchStartListener touchStartListener;
    View.OnTouchListener userTouchListener;
    ChangeListener changeListener;

    {
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    public TouchImageViews1(Context context) {
        super(context);
    }

    public TouchImageViews1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setState(TouchMode mode) {
        touchMode = mode;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewportWidth = w;
        viewportHeight = h;
        fitImage();
    }

    // Zoom 1: the largest size at which the whole picture fits, centred. Waits for a size.
    private void fitImage() {
        Drawable d = getDrawable();
        if (d == null || viewportWidth == 0 || viewportHeight == 0) return;
        // Example: a 200x100 drawable in a 320x320 view gives min(1.6, 3.2) = 1.6, so it is drawn
        // at 320x160.
        float scale = Math.min((float) viewportWidth / d.getIntrinsicWidth(), (float) viewportHeight / d.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        zoom = 1;
        // The setScale above drops any old offset, and this call then centres the picture; in the
        // example the vertical offset becomes (320-160)/2 = 80.
        fixTranslation();
        setImageMatrix(matrix);
    }

    private float matrixValue(int index) {
        // Reads a fresh copy of the nine matrix values on every call.
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    float getImageWidth() {
        return getDrawable() == null ? 0 : matrixValue(Matrix.MSCALE_X) * getDrawable().getIntrinsicWidth();
    }

    float getImageHeight() {
        return getDrawable() == null ? 0 : matrixValue(Matrix.MSCALE_Y) * getDrawable().getIntrinsicHeight();
    }

    // No pan along an axis where the picture fits in the view.
    float clampTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    // Centres the picture along an axis where it fits, or else keeps it covering the view.
    void fixTranslation() {
        matrix.postTranslate(fix(matrixValue(Matrix.MTRANS_X), viewportWidth, getImageWidth()),
                fix(matrixValue(Matrix.MTRANS_Y), viewportHeight, getImageHeight()));
    }

    private static float fix(float trans, float viewSize, float contentSize) {
        // If the content fits: with a 320 view, 160 content and trans 0, the result is +80, which
        // centres it. The returned value is a delta, not a position.
        if (contentSize <= viewSize) return (viewSize - contentSize) / 2 - trans;
        // If the content is larger: with a 320 view, 960 content and trans -800, clamping gives
        // max(-640, -800) = -640. That is a move of +160, so no empty edge is left showing.
        return Math.max(viewSize - contentSize, Math.min(0, trans)) - trans;
    }

    /**
     * Multiplies the zoom by factor about the focus point. While stretching (a pinch), the zoom
     * may overshoot its bounds by a quarter, which the spring-back then undoes.
     */
    void zoomTo(float factor, float focusX, float focusY, boolean stretch) {
        // With minZoom 1 and maxZoom 3, a pinch may reach anywhere from 0.75 to 3.75.
        float low = stretch ? minZoom * 0.75f : minZoom;
        float high = stretch ? maxZoom * 1.25f : maxZoom;
        float target = Math.max(low, Math.min(high, zoom * factor));
        // Scaling by target/zoom makes the matrix follow the clamped value. For example, zoom 3
        // times factor 1.5 = 4.5 is clamped to 3.75, so the matrix scales by 1.25.
        matrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoom = target;
        fixTranslation();
    }

    void animateZoom(ZoomAnimation animation) {
        // Marks the matrix as owned by the animation until its final step sets the state back to
        // NONE.
        setState(TouchMode.ANIMATE_ZOOM);
        handler.post(animation);
    }
}
