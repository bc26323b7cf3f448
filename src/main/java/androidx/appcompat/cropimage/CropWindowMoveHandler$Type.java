package androidx.appcompat.cropimage;

/**
 * Nine handle kinds: four corners, four edges, then CENTER.
 */
public enum CropWindowMoveHandler$Type {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
