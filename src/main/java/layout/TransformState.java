/*
 * Mutable x/y offset with start and end positions, null until set.
 */
package layout;

import geometry.Position;

public final class TransformState implements Transform {
    public float offsetX;
    public float offsetY;
    public Position end = null;
    public Position start = null;
}
