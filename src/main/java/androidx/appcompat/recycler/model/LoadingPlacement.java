package androidx.appcompat.recycler.model;

/** Marks a list item that is drawn as a loading row. */
public interface LoadingPlacement {
}
