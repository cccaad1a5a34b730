/*
 * Stores 2D float points for the math package; Mat4.transform writes its results back into one.
 */
package gfx.math;

/**
 * A mutable 2D point. divide, subtract, offset and scale change this instance and return it so calls can be
 * chained.
 */
public class Vec2 {
    public float x = 0;
    public float y = 0;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2() {

    }

    public float distanceTo(float x, float y) {
        // Both overloads square in double through Math.pow before casting; from (0, 0) to (3, 4)
        // gives 5.
        return (float)Math.sqrt(Math.pow(x - this.x, 2) + Math.pow(y - this.y, 2));
    }

    public float distanceTo(Vec2 other) {
        return (float)Math.sqrt(Math.pow(other.x - this.x, 2) + Math.pow(other.y - this.y, 2));
    }

    public Vec2 divide(float n) {
        // Dividing by 0 follows float rules, giving infinities or NaN rather than an exception.
        x /= n;
        y /= n;
        return this;
    }

    public Vec2 subtract(float x, float y) {
        this.x -= x;
        this.y -= y;
        return this;
    }

    public Vec2 offset(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vec2 scale(float n) {
        x *= n;
        y *= n;
        return this;
    }

    public void set(Vec2 point) {
        this.x = point.x;
        this.y = point.y;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Vec2) {
            Vec2 v = (Vec2)o;

            if (v == this)
                return true;

            // Each component may differ by under 0.0001, so (1, 1) equals (1.00005, 1).
            float e = 0.0001f;
            if (Math.abs(v.x - this.x) < e && Math.abs(v.y - this.y) < e)
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // Prints as "1.0, 2.0" for x 1 and y 2.
        return "" + x + ", " + y;
    }
}
