/*
 * Holds a zoom level, focus point and scale type together with the view they belong to.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.widget.ImageView;

class ZoomState {

    /**
     * All fields are public and can be changed after construction; only the view reference is
     * fixed.
     */
    final TouchImageViews1 imageView;
    public float zoom;
    public float focusX;
    public float focusY;

    public ImageView.ScaleType scaleType;

    public ZoomState(TouchImageViews1 imageView, float zoom, float focusX, float focusY, ImageView.ScaleType scaleType) {
        this.imageView = imageView;

        this.zoom = zoom;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
