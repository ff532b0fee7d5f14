/*
 * Mutable 2D float vector. The static helpers return new vectors, while set, copyFrom and add
 * change this one and return it for chaining.
 */
package com.talsanor.BakraEidPhotoFrames;

public class Vector2D {
    private float x;
    private float y;

    public Vector2D() {
    }

    public Vector2D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2D(Vector2D other) {
        x = other.x;
        y = other.y;
    }

    public static Vector2D subtract(Vector2D a, Vector2D b) {
        return new Vector2D(a.x - b.x, a.y - b.y);
    }

    /**
     * The result is the difference of the atan2 angles in radians, not wrapped, so it lies in
     * (−2π, 2π); v1 (1,0) and v2 (0,1) give π/2, and a zero vector counts as angle 0.
     */
    public static float angleBetween(Vector2D v1, Vector2D v2) {
        Vector2D n1 = normalize(v1);
        Vector2D n2 = normalize(v2);
        return (float) (Math.atan2(n2.y, n2.x) - Math.atan2(n1.y, n1.x));
    }

    public static Vector2D normalize(Vector2D v) {
        float l = v.length();
        // A zero-length vector returns (0,0) instead of dividing by zero.
        return l == 0 ? new Vector2D() : new Vector2D(v.x / l, v.y / l);
    }

    public float getX() {
        return x;
    }

    public Vector2D set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2D copyFrom(Vector2D otherVector) {
        x = otherVector.getX();
        y = otherVector.getY();
        return this;
    }

    public float getY() {
        return y;
    }

    public Vector2D add(Vector2D otherVector) {
        x += otherVector.getX();
        y += otherVector.getY();
        return this;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y);
    }

    public String toString() {
        // String.format uses the default locale, so the decimal separator can differ by device.
        return String.format("(%.4f, %.4f)", x, y);
    }
}
