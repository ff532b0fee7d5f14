/*
 * A TouchImageViews1 that sizes itself to match its parent in both directions and shows the given
 * bitmap as soon as it is built.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * The gallery photo behind Activity_Frame's frame: fills its container, panned and zoomed like
 * any TouchImageViews1.
 */
public class CutFaceView extends TouchImageViews1 {

    public CutFaceView(Context context, Bitmap bitmap) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setImageBitmap(bitmap);
    }
}
