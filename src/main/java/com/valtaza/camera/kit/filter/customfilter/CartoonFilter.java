package com.valtaza.camera.kit.filter.customfilter;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

/**
 * Camera preview filter that flattens colours into a few bands, so the picture looks drawn.
 */
public class CartoonFilter extends BaseFilter {

    @NonNull
    @Override
    public String getFragmentShader() {
        // Each channel snaps to the nearest of 0, 0.25, 0.5, 0.75 and 1: 0.6 gives floor(2.9) = 2,
        // so 0.5. Alpha is left unchanged.
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 vTextureCoord;\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, vTextureCoord);\n"
                + "  gl_FragColor = vec4(floor(color.rgb * 4.0 + 0.5) / 4.0, color.a);\n"
                + "}\n";
    }
}
