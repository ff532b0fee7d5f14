/*
 * Drives pinch zoom for TouchImageViews1 and shares its touch mode with the touch listener. A
 * pinch puts the view in ZOOM mode, and each scale step zooms around the pinch focus. When the
 * pinch ends out of range, it animates back to the nearest allowed zoom.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.ScaleGestureDetector;

class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageViews1 imageView;

    ScaleGestureListener(TouchImageViews1 imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // getScaleFactor is the change since the previous scale event, so each call applies only
        // the step, not the total zoom.
        imageView.zoomTo(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

        if (imageView.changeListener != null) {
            imageView.changeListener.onChange();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Setting ZOOM makes ImageTouchListener skip its drag handling until the pinch ends.
        imageView.setState(TouchMode.ZOOM);
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);

        imageView.setState(TouchMode.NONE);
        boolean animateToZoomBoundary = false;
        float animateToZoom = imageView.zoom;

        // Zoom may go past its limits during the pinch; at the end, for example, maxZoom 3 and
        // zoom 3.4 animate to 3, and zoom inside the range is left as is.
        if (imageView.zoom > imageView.maxZoom) {
            animateToZoomBoundary = true;
            animateToZoom = imageView.maxZoom;
        } else if (imageView.zoom < imageView.minZoom) {
            animateToZoomBoundary = true;
            animateToZoom = imageView.minZoom;
        }

        if (animateToZoomBoundary) {
            // The correcting animation is centred on the viewport, not on the last pinch focus.
            ZoomAnimation zoomAnimation = new ZoomAnimation(imageView, animateToZoom, imageView.viewportWidth / 2, imageView.viewportHeight / 2, true);
            imageView.animateZoom(zoomAnimation);
        }
    }
}
