/*
 * Reads the view's zoom when it is constructed, so it must be built just before animateZoom posts
 * it. Each run advances step, interpolates linearly from that start toward the target, and asks
 * zoomTo for the ratio to the current zoom. It then pushes the matrix to the view.
 */
package com.talsanor.BakraEidPhotoFrames;

/**
 * Moves a TouchImageViews1 to a target zoom about a focus point in STEPS steps, 16 ms apart on
 * the main looper; the last step lands exactly on the target and ends the ANIMATE_ZOOM state.
 */
class ZoomAnimation implements Runnable {

    private static final int STEPS = 10;
    private final TouchImageViews1 imageView;
    private final float startZoom;
    private final float targetZoom;
    private final float focusX;
    private final float focusY;
    private final boolean stretch;
    private int step;

    ZoomAnimation(TouchImageViews1 imageView, float zoom, float focusX, float focusY, boolean stretch) {
        this.imageView = imageView;
        this.startZoom = imageView.zoom;
        this.targetZoom = zoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.stretch = stretch;
    }

    @Override
    public void run() {
        step++;
        // Example from 3.75 to 3: step 1 gives 3.675, and step 10 gives exactly 3.
        float next = step < STEPS ? startZoom + (targetZoom - startZoom) * step / STEPS : targetZoom;
        // With stretch false, zoomTo clamps every step to the range minZoom..maxZoom. With stretch
        // true, steps may stay in the overshoot band.
        imageView.zoomTo(next / imageView.zoom, focusX, focusY, stretch);
        if (step < STEPS) {
            imageView.handler.postDelayed(this, 16);
        } else {
            // Float rounding in zoomTo must not leave the zoom a hair off its bound.
            imageView.zoom = targetZoom;
            imageView.setState(TouchMode.NONE);
        }
        imageView.setImageMatrix(imageView.matrix);
    }
}
