package com.pelveno.pdfreader.allpdffile.pdfviewer;

import android.os.Environment;
import android.os.Looper;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** What the tests share: a device storage, user PDFs, a loopback web server, and waiting for the app. */
final class TestFiles {
    private TestFiles() {
    }

    /** A fresh, empty shared storage for the device (always the same folder, as the device's is). */
    static File newStorage() throws Exception {
        File root = new File("target/test-sdcard").getAbsoluteFile();
        delete(root);
        root.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        return root;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    /** A PDF of the given pages, each titled "Chapter n" with an outline entry; protected when a password is given. */
    static File pdf(File file, int pages, String password) throws Exception {
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
            writer.setEncryption(bytes, bytes, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        for (int page = 1; page <= pages; page++) {
            if (page > 1) {
                document.newPage();
            }
            document.add(new Paragraph("Chapter " + page));
            new PdfOutline(writer.getRootOutline(), new PdfDestination(PdfDestination.FIT), "Chapter " + page);
        }
        document.close();
        return file;
    }

    /** Serves a folder on loopback at a free port. */
    static HttpServer serve(File folder) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * A new process for the app: the singletons a test left behind (a database of another storage,
     * an ad load cut off mid-way) are dropped, and the back-off records cleared.
     */
    static void newProcess() throws Exception {
        for (String[] field : new String[][]{{"androidx.appcompat.ads.format.interstitial.SimpleInterstitialManager", "sInstance"},
                {"androidx.appcompat.ads.format.rewarded.SimpleRewardedAdManager", "sInstance"},
                {"androidx.appcompat.ads.format.interstitial.AppOpenAdManager", "sInstance"},
                {"com.pelveno.pdfreader.allpdffile.pdfviewer.room.PdfRoomDatabase", "INSTANCE"}}) {
            java.lang.reflect.Field instance = Class.forName(field[0]).getDeclaredField(field[1]);
            instance.setAccessible(true);
            if (instance.get(null) instanceof androidx.room.RoomDatabase) {
                ((androidx.room.RoomDatabase) instance.get(null)).close();
            }
            instance.set(null, null);
        }
        org.robolectric.RuntimeEnvironment.getApplication().deleteDatabase("pdf_database");
        new androidx.appcompat.ads.format.AdFailManager().clear();
        // No house-ad server unless a test serves one, even while the README's is running.
        androidx.appcompat.ads.AdUnitID.MAD_SERVER_URL = "http://localhost:1";
    }

    /** Picks the item of the popup menu shown last. */
    static void menu(String title) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equals(title)) {
                Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Presses a button of the dialog shown last: Dialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    static android.app.Dialog press(int button) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        idle();
        return dialog;
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (or ten seconds pass). */
    static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }
}
