package com.pelveno.pdfreader.allpdffile.pdfviewer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** TestFiles for the library's tests, which live in other packages. */
public final class TestFilesAccess {
    private TestFilesAccess() {
    }

    public static HttpServer serve(File folder) throws Exception {
        return TestFiles.serve(folder);
    }

    public static void newProcess() throws Exception {
        TestFiles.newProcess();
    }

    public static void await(BooleanSupplier condition) throws Exception {
        TestFiles.await(condition);
    }
}
