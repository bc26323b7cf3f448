package androidx.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.remoteconfig.ConfigPref;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.appcompat.utils.DimensionUtil;
import androidx.appcompat.utils.FileUtil;
import androidx.appcompat.utils.InetAddressUtil;
import androidx.appcompat.utils.NetworkUtil;
import androidx.appcompat.utils.PackageUtil;
import androidx.appcompat.utils.ShareUtil;
import androidx.appcompat.utils.StorageUtil;
import androidx.appcompat.utils.StringUtil;
import androidx.appcompat.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/** The helper library's rules, each resting on its string table. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void formatsSizesTimesHashesAndText() {
        Locale.setDefault(Locale.US);
        assertEquals("512 Bytes", FileUtil.formatSize(512));
        assertEquals("1.5 KB", FileUtil.formatSize(1536));
        assertEquals("2.0 MB", StringUtil.formatSize(2L << 20));
        assertEquals("100 B", StringUtil.formatSize(100));
        assertEquals("Unknown", StringUtil.formatSize(-1));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.md5("abc"));
        assertEquals("Tieng Viet", StringUtil.removeAccent("Tiếng Việt"));
        assertEquals("#FF1E88E5", StringUtil.toHexColor(0xFF1E88E5));
        assertEquals("bold", StringUtil.fromHtml("<b>bold</b>").toString());
        assertEquals("héline2", StringUtil.convertToString(new java.io.ByteArrayInputStream("hé\nline2".getBytes(java.nio.charset.StandardCharsets.UTF_8))));
        assertTrue(StringUtil.isEmpty("a", " ") && StringUtil.nonEmpty("a", "b") && !StringUtil.nonEmpty("a", null));
        assertEquals("01:02:05", TimeUtil.formatElapsedTime(null, 3725));
        assertEquals("01:05", TimeUtil.formatElapsedTime(65_000));
    }

    @Test
    public void numbersFileNamesUntilOneIsFree() throws Exception {
        File dir = Files.createTempDirectory("names").toFile();
        File first = FileUtil.getNFile(dir, "report.pdf");
        assertEquals("report (0).pdf", first.getName());
        assertTrue(first.createNewFile());
        assertEquals("report (1).pdf", FileUtil.getNFile(dir, "report.pdf").getName());
        assertEquals("notes (0)", FileUtil.getNFile(dir, "notes").getName());
        File made = FileUtil.makeFolders(dir, "Images");
        assertEquals("a folder that is there already is given back", made, FileUtil.makeFolders(dir, "Images"));
    }

    @Test
    public void checksAddressesAndTheNetwork() {
        assertTrue(InetAddressUtil.isIPv4Address("192.168.1.20"));
        assertFalse(InetAddressUtil.isIPv4Address("256.1.1.1"));
        assertTrue(InetAddressUtil.isIPv6StdAddress("2001:0db8:0000:0000:0000:ff00:0042:8329"));
        assertTrue(InetAddressUtil.isIPv6HexCompressedAddress("2001:db8::ff00:42:8329"));
        assertTrue(NetworkUtil.isNetworkConnected(app));
    }

    @Test
    public void opensTheStoreAndSharesThroughTheFileProvider() throws Exception {
        assertEquals("market://details?id=a.b", PackageUtil.marketStoreUrl("a.b"));
        assertEquals("https://play.google.com/store/apps/details?id=a.b", PackageUtil.playStoreUrl("a.b"));
        PackageUtil.openMarketWithPackageName(app, "a.b");
        Intent market = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=a.b", market.getDataString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File pdf = new File(app.getCacheDir(), "shared.pdf");
        assertTrue(pdf.createNewFile());
        ShareUtil.shareDocument(activity, pdf);
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        assertEquals("content://" + app.getPackageName() + ".provider/cache/shared.pdf",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        ShareUtil.sendFeedback(activity, AdUnitID.FEEDBACK, "Hello");
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gm", mail.getComponent().getPackageName());
        assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void readsBarsCachesAndTheLocalConfigStore() {
        assertTrue(DimensionUtil.getStatusBarHeight(app) > 0);
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        dm.scaledDensity = 2f;
        assertEquals(10f, DimensionUtil.pixelToSp(20f, dm), 0f);
        RuntimeEnvironment.setQualifiers("xhdpi");
        assertEquals(1f, DimensionUtil.pixelToSp(app, DimensionUtil.spToPixel(app, 1f)), 0.01f);
        assertEquals("individual_cache", StorageUtil.getIndividualCacheDirectory(app).getName());

        UnitIdUtil.saveUnitId(app, "MAX_ITEMS", String.valueOf(7));
        assertEquals(7, UnitIdUtil.getValue(app, "MAX_ITEMS", 0));
        assertTrue(UnitIdUtil.getValue(app, "MISSING", true));
        ConfigPref.applyFirstOpenTime(app);
        assertTrue(ConfigPref.getFirstOpenTime(app) > 0);
        ConfigPref.applyRef(app, "utm_source=test");
        assertEquals("utm_source=test", ConfigPref.getRef(app));
    }
}
