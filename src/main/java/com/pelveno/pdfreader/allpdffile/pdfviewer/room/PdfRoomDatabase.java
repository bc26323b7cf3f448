package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {PdfItem.class}, version = 1, exportSchema = false)
public abstract class PdfRoomDatabase extends RoomDatabase {
    private static volatile PdfRoomDatabase INSTANCE;
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract PdfDao pdfItemDao();

    public static PdfRoomDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (PdfRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), PdfRoomDatabase.class, "pdf_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
