/*
 * Keeps a 4x4 column-major matrix in the float layout android.opengl.Matrix uses and edits it in
 * place.
 */
package gfx.math;

import android.opengl.Matrix;

public class Mat4 {
    /**
     * A new Mat4 is all zeros, not identity; start from identity() or reset() before scale, rotate
     * or translate.
     */
    public float[] values = new float[16];

    public static Mat4 ortho(float left, float right, float bottom, float top, float near, float far) {
        Mat4 mat = new Mat4();
        Matrix.orthoM(mat.values, 0, left, right, bottom, top, near, far);
        return mat;
    }

    public static Mat4 identity() {
        Mat4 mat = new Mat4();
        Matrix.setIdentityM(mat.values, 0);
        return mat;
    }

    public void reset() {
        Matrix.setIdentityM(values, 0);
    }

    public void scale(float sx, float sy, float sz) {
        Matrix.scaleM(values, 0, sx, sy, sz);
    }

    public void rotate(float degrees, float x, float y, float z) {
        Matrix.rotateM(values, 0, degrees, x, y, z);
    }

    public void transform(Vec2 point) {
        float[] vector = { point.x, point.y, 0, 1 };
        float[] results = new float[4];
        // Multiplies (x, y, 0, 1); z and w of the result are dropped with no divide by w, so only
        // affine 2D results are exact.
        Matrix.multiplyMV(results, 0, this.values, 0, vector, 0);

        point.x = results[0];
        point.y = results[1];
    }

    public void translate(float x, float y, float z) {
        Matrix.translateM(values, 0, x, y, z);
    }
}
