/*
 * Keeps per-key daily impression and click counts in a process-wide singleton, backed by an
 * in-memory map and a private SharedPreferences file. get fills the map on a miss from stored
 * values written today, and empties the whole map when the day of year changes. The increment
 * methods change only the in-memory counter that get returns. The log methods set the in-memory
 * count and also store it with the current time, so a count survives a restart only after it has
 * been passed to a log method.
 */
package androidx.appcompat.ads.format.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdTracking {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdTracking INSTANCE;

    /**
     * Keyed by the caller's ad key; all entries are dropped at once when get sees a new day.
     */
    private final Map<String, AdTrackInfo> mMap = new ConcurrentHashMap<>();
    private static final String fileName = "ap_ads_tracking";
    /** The day the cache holds; a cache from an earlier day is dropped. */
    private int mCacheDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

    private AdTracking() {
    }

    public static AdTracking getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AdTracking();
        }
        return INSTANCE;
    }

    /**
     * Returns the cached info for key, or builds it from preferences, and returns null if anything
     * throws. A stored count is used only when its timestamp is today, so a count saved yesterday
     * reads as 0.
     */
    public AdTrackInfo get(Context context, String key) {
        AdTrackInfo adTrackInfo = null;
        try {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Compares days of the year: for example, cache day 45 and current day 46 clears every
            // key, so counts are reloaded and filtered by date.
            if (day != mCacheDay) {
                mMap.clear();
                mCacheDay = day;
            }
            adTrackInfo = mMap.containsKey(key) ? mMap.get(key) : null;
            if (adTrackInfo != null) {
                return adTrackInfo;
            }

            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (sp != null) {
                adTrackInfo = new AdTrackInfo();
                // get impressions data
                long timeStamp = sp.getLong(key + "_time_imps", 0L);
                int count = sp.getInt(key + "_num_imps", 0);
                // A missing entry reads as timestamp 0, so an unset key stays at 0; a negative
                // stored count is ignored as well.
                if (timeStamp > 0L && count >= 0 && DateUtils.isToday(timeStamp)) {
                    adTrackInfo.impressions.count = count;
                }
                // get clicks data
                timeStamp = sp.getLong(key + "_time_clicks", 0L);
                count = sp.getInt(key + "_num_clicks", 0);
                if (timeStamp > 0L && count >= 0 && DateUtils.isToday(timeStamp)) {
                    adTrackInfo.clicks.count = count;
                }
                // update memory
                mMap.put(key, adTrackInfo);
            }
        } catch (Throwable ignore) { // NOSONAR
            return null;
        }
        return adTrackInfo;
    }

    /**
     * Adds one to the click count in the cached entry and returns it, so a stored 2 from today
     * gives 3; nothing is written to preferences here. If get returned null, 1 is returned and
     * nothing is kept.
     */
    public int incrementAndGetAdClick(Context context, String key) {
        AdTrackInfo adTrackInfo = get(context, key);
        try {
            if (adTrackInfo != null) {
                final int counter = adTrackInfo.getClicks();
                adTrackInfo.clicks.count = counter + 1;
                return adTrackInfo.clicks.count;
            }
            // when not return above -> count once
            return 1;
        } catch (Throwable ignore) {// NOSONAR
            return 1;
        }
    }

    public int incrementAndGetAdImpression(Context context, String key) {
        AdTrackInfo adTrackInfo = get(context, key);
        try {
            if (adTrackInfo != null) {
                final int counter = adTrackInfo.getImpressions();
                adTrackInfo.impressions.count = counter + 1;
                return adTrackInfo.impressions.count;
            }
            // when not return above -> count once
            return 1;
        } catch (Throwable ignore) {// NOSONAR
            return 1;
        }
    }

    /**
     * Sets the click count on the cached entry, creating and caching a fresh entry when the key is
     * absent; unlike get, it does not clear the cache on a day change.
     */
    private void updateClicks(String key, int count) {
        try {
            AdTrackInfo adTrackInfo = mMap.containsKey(key) ? mMap.get(key) : null;
            boolean newInfo = (adTrackInfo == null);
            if (newInfo) {
                adTrackInfo = new AdTrackInfo();
            }
            adTrackInfo.clicks.count = count;
            if (newInfo) {
                mMap.put(key, adTrackInfo);
            }
        } catch (Throwable ignore) {// NOSONAR
        }
    }

    private void updateImpressions(String key, int count) {
        try {
            AdTrackInfo adTrackInfo = mMap.containsKey(key) ? mMap.get(key) : null;
            boolean newInfo = (adTrackInfo == null);
            if (newInfo) {
                adTrackInfo = new AdTrackInfo();
            }
            adTrackInfo.impressions.count = count;
            if (newInfo) {
                mMap.put(key, adTrackInfo);
            }
        } catch (Throwable ignore) {// NOSONAR
        }
    }

    /**
     * Writes the count to the cache and to preferences, stamped with the current time. A negative
     * count is stored as 0 on disk but kept as given in memory; apply() writes asynchronously.
     */
    public void logClicks(Context context, String key, int count) {
        updateClicks(key, count);
        try {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (sp != null) {
                sp.edit()
                        .putLong(key + "_time_clicks", System.currentTimeMillis())
                        .putInt(key + "_num_clicks", Math.max(count, 0))
                        .apply();
            }
        } catch (Throwable ignore) {// NOSONAR
        }
    }

    /**
     * Mirrors logClicks for impressions, under the _time_imps and _num_imps keys that get reads
     * back.
     */
    public void logImpressions(Context context, String key, int count) {
        updateImpressions(key, count);
        try {
            SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            if (sp != null) {
                sp.edit()
                        .putLong(key + "_time_imps", System.currentTimeMillis())
                        .putInt(key + "_num_imps", Math.max(count, 0))
                        .apply();
            }
        } catch (Throwable ignore) {// NOSONAR
        }
    }
}
