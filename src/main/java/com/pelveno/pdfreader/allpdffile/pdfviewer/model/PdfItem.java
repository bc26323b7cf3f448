package com.pelveno.pdfreader.allpdffile.pdfviewer.model;

import androidx.annotation.NonNull;
import androidx.appcompat.utils.FileUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/** A PDF on the device: the row of pdf_table, keyed by its path. */
@Entity(tableName = "pdf_table")
public class PdfItem {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_path")
    private String pathName = "";

    @ColumnInfo(name = "_fileName")
    private String fileName;

    @ColumnInfo(name = "_lastModified")
    private long lastModified;

    @ColumnInfo(name = "_fileSize")
    private long fileSize;

    @ColumnInfo(name = "_favorite")
    private boolean favorite;

    /** When the file was last opened in the reader (epoch ms); 0 if never. */
    @ColumnInfo(name = "_viewDated")
    private long viewDated;

    public PdfItem() {
    }

    public PdfItem(File file) {
        this.pathName = file.getAbsolutePath();
        this.fileName = file.getName();
        this.lastModified = file.lastModified();
        this.fileSize = file.length();
    }

    /** A row id for stable ids: the same path always gives the same id. */
    public long getId() {
        return pathName.hashCode();
    }

    /** The row's info line: the date and the size. */
    public String getFileInfo() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(lastModified)) + "  " + FileUtil.formatSize(fileSize);
    }

    @NonNull
    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public long getViewDated() {
        return viewDated;
    }

    public void setViewDated(long viewDated) {
        this.viewDated = viewDated;
    }
}
