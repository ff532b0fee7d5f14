/*
 * Tracks finger positions from MotionEvents in fixed arrays indexed by pointer id. It keeps the
 * current and previous sample of each pointer. Callers feed every event to update and then query
 * deltas between pointers or movement since the last sample. Pointer ids must be below
 * maxPointerCount, or indexing throws.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.MotionEvent;

public class PointerTracker {

    /**
     * A null slot means that pointer is not down; previousPoints[i] can be null while
     * currentPoints[i] is set, after the first sample.
     */
    private final Vector2D[] currentPoints;
    private final Vector2D[] previousPoints;
    private final int pointerCount;

    public PointerTracker(int maxPointerCount) {
        pointerCount = maxPointerCount;
        currentPoints = new Vector2D[maxPointerCount];
        previousPoints = new Vector2D[maxPointerCount];
    }

    /**
     * Argument order is reversed: the result is b − a, so a = (1,1) and b = (4,5) give (3,4).
     */
    private static Vector2D subtract(Vector2D a, Vector2D b) {
        if (a == null || b == null) {
            throw new RuntimeException("can't do this on nulls");
        }
        return Vector2D.subtract(b, a);
    }

    /**
     * Counts non-null current slots, not the number of pointers in the last event.
     */
    public int getActivePointerCount() {
        int r = 0;
        for (Vector2D p : currentPoints) {
            if (p != null) {
                r++;
            }
        }
        return r;
    }

    /**
     * Returns current[j] − current[i]; it throws if either pointer is not down.
     */
    public Vector2D getPointerDelta(int i, int j) {
        Vector2D a = currentPoints[i];
        Vector2D b = currentPoints[j];
        return subtract(a, b);
    }

    public void update(MotionEvent e) {
        // Masking with 0xFF strips the pointer index bits from the action code.
        final int action = e.getAction() & 0xFF;
        if (action == MotionEvent.ACTION_POINTER_UP ||
                action == MotionEvent.ACTION_UP) {
            // The upper bits of the action hold the index of the pointer that went up; that slot's
            // current and previous points are cleared together.
            int removedPointerIdx = e.getAction() >> 8;
            currentPoints[removedPointerIdx] = previousPoints[removedPointerIdx] = null;
        } else {
            // Only the first pointerCount pointers of the event are read; any slot at or beyond
            // the event's pointer count is cleared.
            for (int i = 0; i < pointerCount; ++i) {
                if (i < e.getPointerCount()) {
                    final int pointerId = e.getPointerId(i);
                    final Vector2D tempCoord = new Vector2D(e.getX(i), e.getY(i));

                    if (currentPoints[pointerId] == null) {
                        // just init the current pointers
                        currentPoints[pointerId] = tempCoord;
                    } else {
                        // rotate pointers and update current
                        if (previousPoints[pointerId] != null) {
                            // The previous point is overwritten in place when it exists, so a
                            // vector returned earlier from these arrays can change.
                            previousPoints[pointerId].copyFrom(currentPoints[pointerId]);
                        } else {
                            previousPoints[pointerId] = new Vector2D(currentPoints[pointerId]);
                        }
                        // From (100,100), a sample at (130,140) is 50 away and is taken; one at
                        // (200,100) is 100 away and is dropped, so previous equals current and
                        // movement reads zero.
                        if (Vector2D.subtract(currentPoints[pointerId], tempCoord).length() < 64) {
                            // a pointer that jumped 64 or more in one sample is ignored,
                            // so teleporting pointers don't disturb the movement values
                            currentPoints[pointerId].copyFrom(tempCoord);
                        }
                    }
                } else {
                    // no event currently for this index
                    currentPoints[i] = previousPoints[i] = null;
                }
            }
        }
    }

    public boolean isPointerDown(int pointerId) {
        return currentPoints[pointerId] != null;
    }

    /**
     * Without a previous sample the fallback is the current point, so the first sample of a
     * pointer reports zero movement.
     */
    public Vector2D getPointerMovement(int pointerId) {
        if (isPointerDown(pointerId)) {
            Vector2D previous = previousPoints[pointerId] != null ? previousPoints[pointerId] : currentPoints[pointerId];
            return Vector2D.subtract(currentPoints[pointerId], previous);
        } else {
            return new Vector2D();
        }
    }

    /**
     * Previous points are used only when both pointers have one, else current points; the result
     * is pos[j] − pos[i], and it throws if a needed point is null.
     */
    public Vector2D getMovementDelta(int i, int j) {
        Vector2D a = previousPoints[i] != null && previousPoints[j] != null
                ? previousPoints[i]
                : currentPoints[i];
        Vector2D b = previousPoints[i] != null && previousPoints[j] != null
                ? previousPoints[j]
                : currentPoints[j];
        return subtract(a, b);
    }
}
