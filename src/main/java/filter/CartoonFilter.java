/*
 * A GPUImage fragment shader that pixelates and posterizes the picture. onInit looks up the two
 * uniform locations in the compiled program. onOutputSizeChanged turns pixel into a cell size in
 * texture coordinates and uploads it. Example: pixel 4 at width 400 gives 0.01, so x 0.237 snaps
 * to cell 23 and samples 0.235, its middle. Each channel is rounded to sevenths of six steps: 0.3
 * becomes floor(2.3)/6, about 0.333.
 */
package filter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Cartoon look on GPUImage: the picture is cut into cells of pixel × pixel (each cell takes the
 * colour at its middle) and its colours are cut to a few levels.
 */
public class CartoonFilter extends GPUImageFilter {
    private static final String FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform highp float imageWidthFactor;\n"
            + "uniform highp float imageHeightFactor;\n"
            + "void main() {\n"
            + "  highp vec2 cell = vec2(max(imageWidthFactor, 0.0001), max(imageHeightFactor, 0.0001));\n"
            + "  highp vec2 samplePos = cell * floor(textureCoordinate / cell) + cell * 0.5;\n"
            + "  lowp vec4 color = texture2D(inputImageTexture, samplePos);\n"
            + "  gl_FragColor = vec4(floor(color.rgb * 6.0 + 0.5) / 6.0, color.a);\n"
            + "}\n";

    /**
     * Cell edge in output pixels. It is turned into the factors only in onOutputSizeChanged, so a
     * new value takes effect at the next size change.
     */
    public float pixel = 1f;
    public float widthFactor;
    public float heightFactor;
    public float imageWidth;
    public float imageHeight;
    public int widthFactorLocation;
    public int heightFactorLocation;

    public CartoonFilter() {
        super(NO_FILTER_VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Must run after super.onInit(), which builds the program these locations are read from.
        widthFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageWidthFactor");
        heightFactorLocation = GLES20.glGetUniformLocation(getProgram(), "imageHeightFactor");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        imageWidth = width;
        imageHeight = height;
        widthFactor = pixel / imageWidth;
        heightFactor = pixel / imageHeight;
        setFloat(widthFactorLocation, widthFactor);
        setFloat(heightFactorLocation, heightFactor);
    }

    /**
     * Re-declared public, where the library's version is protected, so code outside the filter can
     * set a uniform.
     */
    @Override
    public void setFloat(int location, float floatValue) {
        super.setFloat(location, floatValue);
    }
}
