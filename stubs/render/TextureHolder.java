package render;

/** Stand-in for library code under a stripped package name (not served): the called members only. */
public class TextureHolder {
    public int textureId = -1;
    public int width;
    public int height;
    public void onTextureLoaded() {
    }
}
