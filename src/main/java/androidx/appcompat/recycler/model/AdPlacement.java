package androidx.appcompat.recycler.model;

/** Marks a list item that is drawn as an ad row. */
public interface AdPlacement {
}
