package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.mad.api.MAdDataSource;
import androidx.appcompat.mad.model.NativeMAdDetails;

/** Loads a house interstitial off the main thread: an ad with its icon and cover fetched. */
@SuppressWarnings("deprecation")
public class InterstitialLoadTask extends AsyncTask<Void, Void, NativeMAdDetails> {
    private final Context context;
    private final InterstitialAdListener listener;

    public InterstitialLoadTask(Context context, InterstitialAdListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected NativeMAdDetails doInBackground(Void... voids) {
        return NativeLoadTask.pickAd(context, new MAdDataSource(context).getDataSource(MAdDataSource.endpoint()), true, false, false);
    }

    @Override
    protected void onPostExecute(NativeMAdDetails details) {
        if (details != null) {
            listener.onMAdLoaded(details);
        } else {
            listener.onMAdError("No house ad to show");
        }
    }
}
