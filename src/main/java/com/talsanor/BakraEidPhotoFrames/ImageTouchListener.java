/*
 * Handles one-finger dragging for TouchImageViews1 and shares its touch mode with the scale
 * listener. Every event first goes to the view's gesture and scale detectors. A drag then runs
 * only while no zoom is in progress. The matrix is applied and listeners are told on every event.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

    /**
     * Kept across calls so each MOVE measures from the previous sample rather than from the first
     * touch.
     */
    private PointF lastPoint;

    final TouchImageViews1 imageView;

    ImageTouchListener(TouchImageViews1 imageView) {
        this.imageView = imageView;
        lastPoint = new PointF();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Both detectors see every event, even in ZOOM mode; the scale detector is what switches
        // the mode to ZOOM and back.
        imageView.gestureDetector.onTouchEvent(event);
        imageView.scaleDetector.onTouchEvent(event);

        PointF point = new PointF(event.getX(), event.getY());

        // In ZOOM or ANIMATE_ZOOM the drag switch is skipped, so a pinch doesn't also pan the
        // image.
        if (imageView.touchMode == TouchMode.NONE || imageView.touchMode == TouchMode.DRAG || imageView.touchMode == TouchMode.FLING) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    lastPoint.set(point);

                    if (imageView.touchStartListener != null) {
                        imageView.touchStartListener.onStart();
                    }

                    imageView.setState(TouchMode.DRAG);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (imageView.touchMode == TouchMode.DRAG) {
                        float dx = point.x - lastPoint.x;
                        float dy = point.y - lastPoint.y;
                        // Each delta is passed through clampTranslation with the viewport and
                        // image sizes before it is applied; fixTranslation then corrects the
                        // resulting matrix.
                        float fixTx = imageView.clampTranslation(dx, imageView.viewportWidth, imageView.getImageWidth());
                        float fixTy = imageView.clampTranslation(dy, imageView.viewportHeight, imageView.getImageHeight());

                        imageView.matrix.postTranslate(fixTx, fixTy);
                        imageView.fixTranslation();
                        // The raw finger position is stored even when the applied shift was
                        // clamped, so the next delta starts from where the finger is.
                        lastPoint.set(point.x, point.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    imageView.setState(TouchMode.NONE);
                    break;
            }
        }

        // The matrix is reapplied on every event, including those handled only by the detectors.
        imageView.setImageMatrix(imageView.matrix);

        if (imageView.userTouchListener != null) {
            imageView.userTouchListener.onTouch(view, event);
        }

        if (imageView.changeListener != null) {
            imageView.changeListener.onChange();
        }
        // Returning true consumes the event so the later MOVE and UP events of the gesture keep
        // arriving here.
        return true;
    }
}
