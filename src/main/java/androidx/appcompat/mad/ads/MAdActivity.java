package androidx.appcompat.mad.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.mad.R;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.MediaView;
import androidx.appcompat.utils.StringUtil;

/**
 * The house interstitial: the ad given as "data" fills the screen; its close button appears after
 * "delay" seconds. What happens is told to MAdInterstitial's listener.
 */
public class MAdActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeMAdDetails details = (NativeMAdDetails) getIntent().getSerializableExtra("data");
        if (details == null) {
            MAdInterstitial.INTERNAL_LISTENER.onMAdDisplayError("No ad to display");
            close();
            return;
        }
        setContentView(R.layout.mad_layout_interstitial);
        MAdBitmapWorkerTask.lazyLoadBitmap(details.getIcon(), (ImageView) findViewById(R.id.mad_ad_icon));
        MAdBitmapWorkerTask.lazyLoadBitmap(details.getCover(), (MediaView) findViewById(R.id.mad_media_view));
        ((TextView) findViewById(R.id.mad_ad_title)).setText(StringUtil.fromHtml(details.getTitle()));
        ((TextView) findViewById(R.id.mad_ad_body)).setText(StringUtil.fromHtml(details.getBody()));
        TextView cta = findViewById(R.id.mad_ad_cta);
        cta.setText(StringUtil.fromHtml(details.getCta()));
        cta.setOnClickListener(v -> {
            MAdInterstitial.INTERNAL_LISTENER.onMAdClicked();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(details.getUrl())));
            } catch (Throwable ignored) {
            }
        });
        View closeButton = findViewById(R.id.mad_ad_close);
        closeButton.setOnClickListener(v -> close());
        handler.postDelayed(() -> closeButton.setVisibility(View.VISIBLE), getIntent().getIntExtra("delay", 0) * 1000L);
        MAdInterstitial.INTERNAL_LISTENER.onMAdDisplayed();
    }

    @Override
    public void onBackPressed() {
        if (findViewById(R.id.mad_ad_close).getVisibility() == View.VISIBLE) {
            close();
        }
    }

    private void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (!closed) {
            closed = true;
            MAdInterstitial.INTERNAL_LISTENER.onMAdClosed();
        }
        super.onDestroy();
    }
}
