package androidx.appcompat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.AdWrapGridLayoutManager;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.MoveSimpleCallback;
import androidx.appcompat.recycler.SimpleSpanCount;
import androidx.appcompat.recycler.SimpleRecyclerAdapter2;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.appcompat.recycler.model.LoadingPlacement;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.smartratingdialog.R;
import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;
import com.iab.omid.library.unity3d.ScriptInjector;
import com.itextpdf.text.pdf.FilterHandlers;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Deflater;

import unnamed.RatingParams;

/** The library's adapters, rating dialogs, PDF reader and filters, and script injection. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static class Row implements AdPlacement {
    }

    private static class Adapter extends SimpleRecyclerAdapter2<Object> {
        Adapter(Context context) {
            super(context, new ArrayList<>(Arrays.asList("first", new Row(), "second")));
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter.RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseRecyclerAdapter.RecyclerViewHolder(new TextView(parent.getContext()));
        }

        @Override
        public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(getItem(position)));
        }
    }

    private static class Loading implements LoadingPlacement {
    }

    private RecyclerView laidOut(Adapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new AdWrapGridLayoutManager(activity, 3, adapter));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        return list;
    }

    @Test
    public void rowsMoveOnlyAmongTheirKindAndALoadingRowComesAndGoesAtTheEnd() {
        Adapter adapter = new Adapter(activity);
        RecyclerView list = laidOut(adapter);
        MoveSimpleCallback move = MoveSimpleCallback.newInstanceUpDownCallback(adapter);
        assertFalse(move.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1)));
        assertTrue(move.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2)));
        assertEquals("second", adapter.getItem(1));
        assertEquals("first", adapter.getItem(2));

        Loading loading = new Loading();
        assertFalse(adapter.addLoadingItem("not a loading row"));
        assertTrue(adapter.addLoadingItem(loading));
        assertTrue(adapter.isLoadingItem(3));
        assertEquals(loading, adapter.removeLoadingItem());
        assertEquals(null, adapter.removeLoadingItem());

        android.content.res.Configuration landscape = new android.content.res.Configuration();
        landscape.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        SimpleSpanCount spans = new SimpleSpanCount(4, 3);
        assertEquals(3, spans.getSpanCount(activity));
        assertEquals(4, spans.getSpanCount(null, true));
        assertEquals(5, spans.getSpanCount(landscape, false));
    }

    @Test
    public void adaptersHandTheRowItemToClicksAndGiveAdRowsTheWholeWidth() {
        Adapter adapter = new Adapter(activity);
        Object[] clicked = new Object[2];
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter2.OnItemClickListener<Object>() {
            @Override
            public void onItemClick(View v, Object item, int position) {
                clicked[0] = item;
                clicked[1] = position;
            }

            @Override
            public void onLongItemClick(View v, Object item, int position) {
            }
        });
        RecyclerView list = laidOut(adapter);
        AdWrapGridLayoutManager grid = (AdWrapGridLayoutManager) list.getLayoutManager();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertArrayEquals(new Object[]{"second", 2}, clicked);
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(1));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        try {
            adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) null);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("Call setOnItemClickListener("));
        }
    }

    @Test
    public void cropGivesThePartOfTheBitmapUnderItsWindow() {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(100, 200, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        bitmap.setPixel(10, 20, 0xFFE53935);
        androidx.appcompat.cropimage.CropImageView crop = new androidx.appcompat.cropimage.CropImageView(activity, null);
        crop.setImageBitmap(bitmap);
        crop.layout(0, 0, 400, 400);
        android.graphics.Bitmap cropped = crop.getCroppedImage();
        assertEquals(80, cropped.getWidth());
        assertEquals(160, cropped.getHeight());
        assertEquals(0xFFE53935, cropped.getPixel(0, 0));
    }

    @Test
    public void ratingDialogsRateAndTellTheListener() {
        RatingParams params = new RatingParams();
        int[] rated = {0};
        params.ratingListener = dialog -> rated[0] = dialog.getRating();
        params.numRateOnGooglePlay = 4;
        SmartAppRatingDialog1 dialog = new SmartAppRatingDialog1(activity);
        dialog.apply(params);
        dialog.show();
        dialog.findViewById(R.id.smd_star_2).performClick();
        assertEquals(activity.getString(R.string.smd_rate_description_2), ((TextView) dialog.findViewById(R.id.smd_desc)).getText().toString());
        assertEquals(activity.getString(R.string.smd_feedback), dialog.tvRate.getText().toString());
        dialog.tvRate.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, rated[0]);
        assertFalse(dialog.isShowing());

        SmartAppRatingDialog2 sheet = new SmartAppRatingDialog2(activity);
        sheet.apply(params);
        sheet.show();
        sheet.findViewById(R.id.smd_star_2).performClick();
        assertEquals(activity.getString(R.string.smd_rate_description_2), ((TextView) sheet.findViewById(R.id.smd_desc)).getText().toString());
        sheet.findViewById(R.id.smd_star_5).performClick();
        assertEquals(activity.getString(R.string.smd_rate_on_google_play), sheet.tvRate.getText().toString());
        assertEquals(5, sheet.getRating());
    }

    @Test
    public void filtersDecodeStreamsByName() throws Exception {
        byte[] text = "Hello, PDF".getBytes(StandardCharsets.US_ASCII);
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        byte[] deflated = new byte[64];
        deflated = Arrays.copyOf(deflated, deflater.deflate(deflated));
        PdfDictionary stream = new PdfDictionary(new com.lowagie.text.pdf.PdfDictionary());
        assertArrayEquals(text, FilterHandlers.getDefaultFilterHandlers().get(PdfName.FLATEDECODE).decode(deflated, PdfName.FLATEDECODE, null, stream));
        assertArrayEquals(text, FilterHandlers.getDefaultFilterHandlers().get(PdfName.AHX).decode("48656C6C6F2C20504446>".getBytes(), PdfName.AHX, null, stream));
        assertArrayEquals(text, FilterHandlers.getDefaultFilterHandlers().get(PdfName.A85).decode("87cURD_*#-6q.~>".getBytes(), PdfName.A85, null, stream));
        byte[] runs = {2, 'a', 'b', 'c', (byte) 254, 'z', (byte) 128};
        assertArrayEquals("abczzz".getBytes(), FilterHandlers.getDefaultFilterHandlers().get(PdfName.RUNLENGTHDECODE).decode(runs, PdfName.RUNLENGTHDECODE, null, stream));
    }

    @Test
    public void scriptsGoInsideTheHeadButNotIntoComments() {
        String page = "<html><!-- <head> --><head><title>t</title></head><body></body></html>";
        String injected = ScriptInjector.injectScriptContentIntoHtml("go()", page);
        assertEquals("<html><!-- <head> --><head><script type=\"text/javascript\">go()</script><title>t</title></head><body></body></html>", injected);
        assertEquals("<script type=\"text/javascript\">go()</script>plain text", ScriptInjector.injectScriptContentIntoHtml("go()", "plain text"));
    }
}
