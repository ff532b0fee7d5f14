/*
 * Builds a movable overlay from a bitmap inside one FrameLayout that is laid out in a
 * RelativeLayout. The overlay holds an ImageView inset by a padding margin and a small delete
 * label pinned to the top-end corner. onTouchEvent starts a fresh PointerTracker on each first
 * finger down and selects this overlay among its siblings. It then turns tracker deltas into
 * translation, uniform scale and rotation of the whole frame. Selection and deletion are reported
 * through EditorCallbacks.onImageSelected with the picture view's generated id, a removed flag and
 * the type string. A touch or a delete needs a ViewGroup parent, because both cast getParent().
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A picture placed on an editor, centred in its RelativeLayout: one finger drags it, two fingers
 * scale and rotate it. A touch selects it (border and delete control) and reports its picture view
 * to the editor, whose opacity panel then acts on that view. index and style are not used.
 */
public class TextStickerView extends FrameLayout {

    private final EditorCallbacks callbacks;
    private final String type;
    private final ImageView imageView;
    private final TextView deleteView;
    private final GradientDrawable border = new GradientDrawable();
    /**
     * The tracker is replaced on every ACTION_DOWN, so the positions it holds start with the
     * current gesture.
     */
    private PointerTracker tracker;

    public TextStickerView(Context context, int index, EditorCallbacks callbacks, Bitmap bitmap, String type, String style) {
        super(context);
        this.callbacks = callbacks;
        this.type = type;
        float density = getResources().getDisplayMetrics().density;
        // Scale example: at density 2 with a 400x200 bitmap, min(1, 320/400) = 0.8, which gives
        // 320x160 px. Smaller bitmaps keep their own size because of the cap at 1.
        int pad = (int) (12 * density);
        // The picture starts at most 160 dp on its longer side.
        float scale = Math.min(1f, 160 * density / Math.max(bitmap.getWidth(), bitmap.getHeight()));

        imageView = new ImageView(context);
        // The generated id is what the editor receives in onImageSelected to identify this
        // picture.
        imageView.setId(View.generateViewId());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        LayoutParams imageParams = new LayoutParams((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
        // The margin keeps the picture clear of the frame's edge, where the selection border is
        // drawn.
        imageParams.setMargins(pad, pad, pad, pad);
        addView(imageView, imageParams);

        deleteView = new TextView(context);
        deleteView.setText("x");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setBackgroundColor(Color.RED);
        deleteView.setPadding(pad / 2, 0, pad / 2, 0);
        // Deleting also tells the editor to hide the opacity panel.
        deleteView.setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            callbacks.onImageSelected(imageView.getId(), true, type);
        });
        addView(deleteView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        border.setStroke((int) (2 * density), Color.GRAY);
        // The RelativeLayout params mean the overlay expects a RelativeLayout parent. After this,
        // translation moves the overlay, not margins.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        deselect();
    }

    /**
     * Deselects the sticker: hides its border and delete control.
     */
    public void deselect() {
        setBackground(null);
        deleteView.setVisibility(INVISIBLE);
    }

    /**
     * Clears the border and delete label of every TextStickerView sibling, this one included, and
     * then shows its own. At most one overlay in the parent ever looks selected.
     */
    private void select() {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TextStickerView) {
                ((TextStickerView) parent.getChildAt(i)).deselect();
            }
        }
        setBackground(border);
        deleteView.setVisibility(VISIBLE);
        callbacks.onImageSelected(imageView.getId(), false, type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The tracker is only created here, so it exists once a gesture has begun with a down
            // event.
            tracker = new PointerTracker(10);
            select();
        }
        // Positions are taken in the parent's frame, so moving the sticker does not move them.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(getMatrix());
        tracker.update(parentEvent);
        // The copy came from obtain, so it is recycled as soon as the tracker has read it.
        parentEvent.recycle();

        if (tracker.isPointerDown(0) && tracker.isPointerDown(1)) {
            // Previous and current vectors from finger 0 to finger 1 give the scale and the turn.
            Vector2D before = tracker.getMovementDelta(0, 1);
            Vector2D now = tracker.getPointerDelta(0, 1);
            // If the two fingers were on the same spot, the size ratio is skipped because its
            // divisor would be zero; the turn is still applied. Example: before (60,0), now
            // (60,60) gives 84.85/60 = 1.414 and 45 degrees.
            if (before.length() > 0) {
                setScaleX(getScaleX() * now.length() / before.length());
                // scaleY copies scaleX, so the picture never stretches unevenly.
                setScaleY(getScaleX());
            }
            setRotation(getRotation() + (float) Math.toDegrees(Vector2D.angleBetween(before, now)));
        } else if (tracker.getActivePointerCount() == 1) {
            Vector2D move = tracker.getPointerMovement(0);
            setTranslationX(getTranslationX() + move.getX());
            setTranslationY(getTranslationY() + move.getY());
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
