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

    public static java.io.File newStorage() throws Exception {
        return TestFiles.newStorage();
    }

    public static java.io.File pdf(java.io.File file, int pages) throws Exception {
        return TestFiles.pdf(file, pages, null);
    }

    public static void newProcess() throws Exception {
        TestFiles.newProcess();
    }

    public static void await(BooleanSupplier condition) throws Exception {
        TestFiles.await(condition);
    }
}
