/*
 * Pairs a folder with the files listed for it, and exposes the folder name, the file count as text
 * and the first file as a thumbnail.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Directories {

    @NonNull
    private final File folder;
    @NonNull
    private final ArrayList<File> images;

    public Directories(@NonNull File folder, @NonNull ArrayList<File> images) {
        this.folder = folder;
        this.images = images;
    }

    @NonNull
    public File getFolder() {
        return folder;
    }

    public String getFolderName() {
        return folder.getName();
    }

    @NonNull
    public List<File> getImages() {
        return images;
    }

    public String getInfo() {
        return images.size() + "";
    }

    public File getThumbPath() {
        if (images.size() > 0) {
            return images.get(0);
        }

        return null;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; returns true only if the
     * removed entry was not null.
     */
    public boolean removeImage(int position) {
        return images.remove(position) != null;
    }

    /**
     * True when at least one file was removed.
     */
    public boolean removeImages(Collection<File> collection) {
        return images.removeAll(collection);
    }
}
