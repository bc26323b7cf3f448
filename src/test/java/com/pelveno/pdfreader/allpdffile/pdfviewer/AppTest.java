package com.pelveno.pdfreader.allpdffile.pdfviewer;

import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.await;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.idle;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.menu;
import static com.pelveno.pdfreader.allpdffile.pdfviewer.TestFiles.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.MainActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.SplashActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.AllFileFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.FavoriteFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.PermissionFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.RecentlyFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.SearchFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The main screen's jobs: start, the lists, sort, search, favourite, recent, the row menu and leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppTest {
    private File downloads;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestFiles.newProcess();
        downloads = new File(TestFiles.newStorage(), "Download");
        TestFiles.pdf(new File(downloads, "Report.pdf"), 3, null).setLastModified(1_000_000L);
        TestFiles.pdf(new File(downloads, "Notes.pdf"), 1, null).setLastModified(2_000_000L);
    }

    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> names(AllFileFragment.class).size() == 2);
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        RecyclerView list = fragment(type).getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    private List<Object> rows(Class<? extends Fragment> type) {
        return new ArrayList<>(((BaseRecyclerAdapter<?>) list(type).getAdapter()).getItemList());
    }

    private List<String> names(Class<? extends Fragment> type) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(type)) {
            if (!(row instanceof AdPlacement)) {
                names.add(((PdfItem) row).getFileName());
            }
        }
        return names;
    }

    private View rowView(Class<? extends Fragment> type, String name, int id) {
        RecyclerView list = list(type);
        List<Object> rows = rows(type);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof PdfItem && name.equals(((PdfItem) rows.get(i)).getFileName())) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                return id == 0 ? row : row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void launcherOpensTheMainScreenWithItsFourTabs() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        start();
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("Recent", ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu().getItem(2).getTitle());
    }

    @Test
    public void asksForStorageAccessBeforeListing() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        fragment(PermissionFragment.class).getView().findViewById(R.id.permission_btn).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Shadows.shadowOf(main).getNextStartedActivity().getAction());
        Shadows.shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_view) == null && !main.getSupportFragmentManager().getFragments().isEmpty()
                && names(AllFileFragment.class).size() == 2);
        assertEquals(2, names(AllFileFragment.class).size());
    }

    @Test
    public void listsThePdfsNewestFirstWithAnAdRowUnlessPremium() throws Exception {
        start();
        assertEquals(List.of("Notes.pdf", "Report.pdf"), names(AllFileFragment.class));
        assertTrue(rows(AllFileFragment.class).get(1) instanceof AdPlacement);
        RuntimeEnvironment.getApplication().getSharedPreferences("ap_ads_prefs", 0).edit().putBoolean("premium_enable", true).commit();
        start();
        assertFalse(rows(AllFileFragment.class).stream().anyMatch(row -> row instanceof AdPlacement));
    }

    @Test
    public void anEmptyStorageEndsTheProgressWithTheEmptyView() throws Exception {
        TestFiles.newStorage();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View empty = fragment(AllFileFragment.class).getView().findViewById(R.id.empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment(AllFileFragment.class).getView().findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void sortsByTheChosenOrder() throws Exception {
        start();
        main.findViewById(R.id.sort_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(List.of("Report.pdf", "Notes.pdf"), names(AllFileFragment.class));
        main.findViewById(R.id.sort_btn).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 4, 4);
        idle();
        assertEquals(List.of("Notes.pdf", "Report.pdf"), names(AllFileFragment.class));
    }

    @Test
    public void searchesByNameClearsAndCloses() throws Exception {
        start();
        main.findViewById(R.id.search_btn).performClick();
        idle();
        EditText query = fragment(SearchFragment.class).getView().findViewById(R.id.edit_query);
        query.setText("REP");
        assertEquals(List.of("Report.pdf"), names(SearchFragment.class));
        fragment(SearchFragment.class).getView().findViewById(R.id.clear_btn).performClick();
        assertTrue(names(SearchFragment.class).isEmpty());
        fragment(SearchFragment.class).getView().findViewById(R.id.back_btn).performClick();
        idle();
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.content_view));
    }

    @Test
    public void starredFilesShowInFavouriteAndOpenedOnesInRecentNewestFirst() throws Exception {
        start();
        rowView(AllFileFragment.class, "Report.pdf", R.id.favorite).performClick();
        await(() -> names(FavoriteFragment.class).size() == 1);
        assertEquals(List.of("Report.pdf"), names(FavoriteFragment.class));

        rowView(AllFileFragment.class, "Report.pdf", 0).performClick();
        Intent reader = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        Thread.sleep(5);
        rowView(AllFileFragment.class, "Notes.pdf", 0).performClick();
        await(() -> names(RecentlyFragment.class).size() == 2);
        assertEquals(List.of("Notes.pdf", "Report.pdf"), names(RecentlyFragment.class));
    }

    @Test
    public void rowMenuRenamesDeletesSharesAndShowsDetails() throws Exception {
        start();
        rowView(AllFileFragment.class, "Report.pdf", R.id.more).performClick();
        menu("Details");
        TextView path = (TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.child_view)).getChildAt(1);
        assertTrue(path.getText().toString().endsWith(new File(downloads, "Report.pdf").getPath()));
        press(Dialog.BUTTON_POSITIVE);

        rowView(AllFileFragment.class, "Report.pdf", R.id.more).performClick();
        menu("Rename");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Annual");
        press(Dialog.BUTTON_POSITIVE);
        await(() -> names(AllFileFragment.class).contains("Annual.pdf"));
        assertTrue(new File(downloads, "Annual.pdf").exists());
        assertFalse(new File(downloads, "Report.pdf").exists());

        rowView(AllFileFragment.class, "Annual.pdf", R.id.more).performClick();
        menu("Share");
        Intent share = Shadows.shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());

        rowView(AllFileFragment.class, "Annual.pdf", R.id.more).performClick();
        menu("Delete");
        press(Dialog.BUTTON_POSITIVE);
        await(() -> names(AllFileFragment.class).size() == 1);
        assertEquals(List.of("Notes.pdf"), names(AllFileFragment.class));
        assertFalse(new File(downloads, "Annual.pdf").exists());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        start();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(androidx.appcompat.ads.R.id.ap_ad_dismiss).performClick();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.ads.R.id.ap_ad_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
