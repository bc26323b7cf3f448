package androidx.appcompat.cropimage;

import android.graphics.RectF;

/**
 * Moves the crop window by one of its handles, keeping it inside the image and no smaller than the
 * minimum size.
 */
public class CropWindowMoveHandler {

    /**
     * Nine handle kinds: four corners, four edges, then CENTER.
     */
    public enum Type {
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

    private final Type type;
    private final float minSize;

    public CropWindowMoveHandler(Type type, float minSize) {
        this.type = type;
        this.minSize = minSize;
    }

    /** The handle within touchRadius of (x, y), the window's inside, or null. */
    public static CropWindowMoveHandler getHandler(RectF rect, float x, float y, float touchRadius, float minSize) {
        boolean left = Math.abs(x - rect.left) <= touchRadius;
        boolean right = Math.abs(x - rect.right) <= touchRadius;
        boolean top = Math.abs(y - rect.top) <= touchRadius;
        boolean bottom = Math.abs(y - rect.bottom) <= touchRadius;
        boolean insideX = x > rect.left - touchRadius && x < rect.right + touchRadius;
        boolean insideY = y > rect.top - touchRadius && y < rect.bottom + touchRadius;
        Type type = null;
        if (left && top) {
            type = Type.TOP_LEFT;
        } else if (right && top) {
            type = Type.TOP_RIGHT;
        } else if (left && bottom) {
            type = Type.BOTTOM_LEFT;
        } else if (right && bottom) {
            type = Type.BOTTOM_RIGHT;
        } else if (left && insideY) {
            type = Type.LEFT;
        } else if (top && insideX) {
            type = Type.TOP;
        } else if (right && insideY) {
            type = Type.RIGHT;
        } else if (bottom && insideX) {
            type = Type.BOTTOM;
        } else if (rect.contains(x, y)) {
            type = Type.CENTER;
        }
        return type == null ? null : new CropWindowMoveHandler(type, minSize);
    }

    /** Moves the handle's edges by (dx, dy) within bounds. */
    public void move(RectF rect, RectF bounds, float dx, float dy) {
        if (type == Type.CENTER) {
            float moveX = Math.max(bounds.left - rect.left, Math.min(dx, bounds.right - rect.right));
            float moveY = Math.max(bounds.top - rect.top, Math.min(dy, bounds.bottom - rect.bottom));
            rect.offset(moveX, moveY);
            return;
        }
        if (type == Type.LEFT || type == Type.TOP_LEFT || type == Type.BOTTOM_LEFT) {
            rect.left = Math.max(bounds.left, Math.min(rect.left + dx, rect.right - minSize));
        }
        if (type == Type.RIGHT || type == Type.TOP_RIGHT || type == Type.BOTTOM_RIGHT) {
            rect.right = Math.min(bounds.right, Math.max(rect.right + dx, rect.left + minSize));
        }
        if (type == Type.TOP || type == Type.TOP_LEFT || type == Type.TOP_RIGHT) {
            rect.top = Math.max(bounds.top, Math.min(rect.top + dy, rect.bottom - minSize));
        }
        if (type == Type.BOTTOM || type == Type.BOTTOM_LEFT || type == Type.BOTTOM_RIGHT) {
            rect.bottom = Math.min(bounds.bottom, Math.max(rect.bottom + dy, rect.top + minSize));
        }
    }
}
