package zoom;

import android.graphics.Matrix;

/** Stand-in for library code under a stripped package name (not served): the called members only. */
public class ZoomableMatrixHolder {
    public final Matrix matrix = new Matrix();
    public float maxScale = 4f;
    public float getScale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }
    public void applyMatrix() {
    }
}
