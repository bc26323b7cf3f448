package com.pelveno.pdfreader.allpdffile.pdfviewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see the README): the phone's launcher opening the app. It starts the
 * manifest's LAUNCHER activity, follows the screens the app opens, and after each step prints the
 * texts on screen and saves a picture in target/screens. Steps (-Dsteps, comma separated):
 * tap:ID, pick:TEXT (the view showing it), type:TEXT, back, wait:MS, dialog:ok|cancel, menu:TITLE (of the popup menu), grant (storage access), pdf:NAME (a PDF
 * among the user's files; leading ones are there before the start), open:PATH (a PDF handed to
 * the reader), images:N (N pictures chosen in the picker the app opened).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final java.util.ArrayDeque<org.robolectric.android.controller.ActivityController<? extends Activity>> stack = new java.util.ArrayDeque<>();
    private Activity current;
    private Intent lastOutside;
    private int shot;

    @Test
    public void start() throws Exception {
        TestFiles.newStorage();
        File[] old = new File("target/screens").listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        Context context = RuntimeEnvironment.getApplication();
        String[] steps = System.getProperty("steps", "").isEmpty() ? new String[0] : System.getProperty("steps").split(",");
        int first = 0;
        for (; first < steps.length && steps[first].trim().startsWith("pdf:"); first++) {
            run(steps[first].trim());
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        show(launch);
        report("start");
        for (int i = first; i < steps.length; i++) {
            run(steps[i].trim());
            report(steps[i].trim());
        }
    }

    private void run(String step) throws Exception {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            int id = current.getResources().getIdentifier(arg, "id", current.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            click(view != null ? view : current.findViewById(id));
        } else if (step.startsWith("type:")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            EditText field = current.getCurrentFocus() instanceof EditText && root == current.getWindow().getDecorView()
                    ? (EditText) current.getCurrentFocus() : firstEditText(root);
            field.setText(arg);
        } else if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.startsWith("dialog:")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(arg.equals("ok") ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        } else if (step.startsWith("pick:")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            click(withText(root, arg));
        } else if (step.startsWith("menu:")) {
            android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            for (int i = 0; i < popup.getMenu().size(); i++) {
                if (popup.getMenu().getItem(i).getTitle().toString().equals(arg)) {
                    Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
                    popup.dismiss();
                }
            }
        } else if (step.startsWith("images:")) {
            android.content.ClipData clip = null;
            for (int i = 1; i <= Integer.parseInt(arg); i++) {
                File image = new File(current.getCacheDir(), "photo" + i + ".png");
                Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(i % 2 == 0 ? 0xFF1E88E5 : 0xFF43A047);
                try (FileOutputStream stream = new FileOutputStream(image)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                android.net.Uri uri = android.net.Uri.fromFile(image);
                if (clip == null) {
                    clip = android.content.ClipData.newRawUri("images", uri);
                } else {
                    clip.addItem(new android.content.ClipData.Item(uri));
                }
            }
            Intent data = new Intent();
            data.setClipData(clip);
            Shadows.shadowOf(current).receiveResult(lastOutside, Activity.RESULT_OK, data);
        } else if (step.equals("grant")) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            Shadows.shadowOf(current.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    current.getApplicationInfo().uid, current.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        } else if (step.startsWith("pdf:")) {
            File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            writePdf(new File(dir, arg));
        } else if (step.startsWith("open:")) {
            show(new Intent(Intent.ACTION_VIEW, android.net.Uri.fromFile(new File(arg))).setClassName(current, 
                    "com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity"));
        }
        if (current != null) {
            settle(step.startsWith("wait:") ? Long.parseLong(arg) : 500);
        }
    }

    /** Starts the activity for the intent in Android's order: the old screen pauses, the new one comes up, then the old one stops. */
    private void show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        org.robolectric.android.controller.ActivityController<? extends Activity> below = stack.isEmpty() || current.isFinishing() ? null : stack.peek().pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        current = stack.peek().get();
        if (below != null) {
            below.stop();
        }
        settle(4000);
    }

    /**
     * Lets the app run for a while, following any screen it opens. A finishing screen pauses, the
     * one below comes back, and only then is the finishing one stopped and destroyed.
     */
    private void settle(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (current.isFinishing() && stack.size() > 1) {
                org.robolectric.android.controller.ActivityController<? extends Activity> finishing = stack.pop().pause();
                current = stack.peek().restart().start().resume().get();
                finishing.stop().destroy();
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(next);
            } else if (next != null) {
                lastOutside = next;
            }
        }
    }

    private void report(String step) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(current.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" | dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        System.out.println("[" + step + "] " + current.getClass().getSimpleName() + ":" + texts + (toast != null ? " | toast: " + toast : ""));
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        File out = new File("target/screens", String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9]", "_")));
        out.getParentFile().mkdirs();
        View screen = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (root != screen && root.getWidth() > 0) {
            canvas.translate((screen.getWidth() - root.getWidth()) / 2f, (screen.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** A tap: list rows are picked, other views clicked (or their clickable parent). */
    private static void click(View view) {
        View child = view;
        for (View parent = view; parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            if (parent.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent.getParent();
                int position = list.getPositionForView(parent);
                list.performItemClick(parent, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        while (!child.isClickable() && child.getParent() instanceof View) {
            child = (View) child.getParent();
        }
        child.performClick();
    }

    private static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (System.getProperty("debugViews") != null) {
            System.out.println(view.getClass().getSimpleName() + " " + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A three-page PDF with an outline, as a user's document. */
    private static void writePdf(File file) throws Exception {
        com.lowagie.text.Document document = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        for (int page = 1; page <= 3; page++) {
            if (page > 1) {
                document.newPage();
            }
            com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph("Chapter " + page,
                    new com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 36));
            document.add(paragraph);
            new com.lowagie.text.pdf.PdfOutline(writer.getRootOutline(),
                    new com.lowagie.text.pdf.PdfDestination(com.lowagie.text.pdf.PdfDestination.FIT), "Chapter " + page);
        }
        document.close();
    }
}
