/*
 * States shared by the touch and scale listeners to decide who handles gestures.
 */
package com.talsanor.BakraEidPhotoFrames;

enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    FLING,
    ANIMATE_ZOOM
}
