/*
 * Throttles ad reloads per unique id by counting failures and requiring a longer wait after each
 * one. put records a failure, checkPoint compares the time since the last failure with the wait
 * for the current count, and reset forgets the id. All state is static, so every instance shares
 * the same records, parsed schedule and parse counter. For networks that checkAdMobLimited flags,
 * the wait schedule comes from AdUnitID.ADMOB_IDLE_TIME; otherwise, or when that string cannot be
 * used, a fixed backoff table applies.
 */
package androidx.appcompat.ads.format;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.AdUnitIDHelper;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.utils.ParseUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdFailRecord;

public class AdFailManager {

    /**
     * Failure record per unique id; a concurrent map, so lookups and inserts need no outside lock.
     */
    private static final Map<String, AdFailRecord> mMap = new ConcurrentHashMap<>();
    /**
     * Fallback waits in ms: 0, 10 s, 30 s, then 1, 2, 4 and 8 min, indexed by failure count modulo
     * 7.
     */
    private static final long[] DEFAULT_IDLE_TIME = {0L, 10_000L, 30_000L, 60_000L, 120_000L, 240_000L, 480_000L};
    private static final int DEFAULT_SIZE = DEFAULT_IDLE_TIME.length;
    /**
     * Last schedule parsed from ADMOB_IDLE_TIME, always starting with a 0 entry; empty until a
     * parse succeeds, and emptied again by clear().
     */
    private static final List<Long> idleList = Collections.synchronizedList(new ArrayList<>());

    private static final long               SECOND      = 1000;
    private static final long               MINUTES     = 60 * SECOND;
    private static final long               HOUR        = 60 * MINUTES;
    private static final long               DAY         = 24 * HOUR;
    private static final int                MAX_RELOAD  = 3;
    /**
     * Counts successful parses; once it reaches MAX_RELOAD the cached idleList is reused instead
     * of parsing again, and clear() does not reset it.
     */
    private static       int                numReloadList;

    /**
     * Returns the wait for numAdFail failures. Example: "1m5m10m" gives a unit of 60,000 ms,
     * splits on "m" into 1, 5 and 10, and builds [0, 60000, 300000, 600000], so numAdFail 5 maps
     * to index 5 % 4 = 1, which is 60,000 ms.
     */
    private long getIdleTime(AdEnum netType, int numAdFail) {
        if (AdUnitIDHelper.checkAdMobLimited(netType)) {
            try {
                if (numReloadList < MAX_RELOAD) {
                    long time = timeMs();
                    String regex = getRegex(time);
                    if (time > 0 & regex != null) {
                        String[] array = AdUnitID.ADMOB_IDLE_TIME.split(regex);
                        if (array.length > 0) {
                            List<Long> list = new ArrayList<>();
                            list.add(0L);
                            for (String s : array) {
                                long _time = ParseUtil.parseLong(s, 0L) * time;
                                // Only positive waits are kept; the leading 0 means the first slot
                                // never blocks.
                                if (_time > 0) list.add(_time);
                            }
                            int count = list.size();
                            // Needs at least one real entry besides the leading 0, or the default
                            // table is used.
                            if (count > 1) {
                                numReloadList++;
                                idleList.clear();
                                idleList.addAll(list);
                                return list.get(numAdFail % count);
                            }
                        }
                    }
                } else if (!idleList.isEmpty()) {
                    return idleList.get(numAdFail % idleList.size());
                }
            } catch (Throwable ignored) {}
        }
        // Reached when the network is not limited, the string has no known unit suffix, no
        // positive entries were parsed, or an exception was thrown.
        return getDefaultIdleTime(numAdFail);
    }

    /**
     * True once the count has run past the whole schedule, so checkPoint can restart the cycle at
     * 0; the limit is the cached list length for limited networks, else 7.
     */
    private boolean isResetNumAdFail(AdEnum netType, int numAdFail) {
        if (AdUnitIDHelper.checkAdMobLimited(netType)) {
            if (!idleList.isEmpty()) {
                return numAdFail >= idleList.size();
            }
        }
        return isDefaultResetNumAdFail(numAdFail);
    }

    /**
     * Unit chosen from the last character of ADMOB_IDLE_TIME; 0 means no recognised suffix.
     */
    private long timeMs() {
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("s")) return SECOND;
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("m")) return MINUTES;
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("h")) return HOUR;
        if (AdUnitID.ADMOB_IDLE_TIME.endsWith("d")) return DAY;
        return 0;
    }

    /**
     * Returns whether a load may go ahead for uniqueId. No record, a negative count or any
     * exception gives true. The result is saved on the record, and put() reads it to decide
     * whether this failure counts.
     */
    public boolean checkPoint(AdEnum netType, @NonNull String uniqueId) {
        boolean canReload = true;
        try {
            AdFailRecord record = mMap.containsKey(uniqueId) ? mMap.get(uniqueId) : null;
            if (record != null && record.failCount >= 0) {
                long idleTime = getIdleTime(netType, record.failCount);
                // Example: failCount 2 under the default table needs 30,000 ms since lastFailTime.
                canReload = (System.currentTimeMillis() - record.lastFailTime) >= idleTime;
                record.canReload = canReload;

                // The reset comes after the wait is computed, so the check that reaches the end of
                // the schedule still uses its own slot.
                if (isResetNumAdFail(netType, record.failCount)) record.failCount = 0;

                if (AdLogUtil.isDebug()) {
                    AdLogUtil.log("checkPoint: " + uniqueId + record.toString() + errorMessage(canReload) + " idleTime (" + (idleTime / 1000L) + "s)");
                }
            }
        } catch (Throwable ignored) {}
        return canReload;
    }

    public final void clear() {
        try {
            mMap.clear();
            idleList.clear();
        } catch (Throwable ignored) {}
    }

    public long getDefaultIdleTime(int numAdFail) {
        return DEFAULT_IDLE_TIME[numAdFail % DEFAULT_SIZE];
    }

    public boolean isDefaultResetNumAdFail(int numAdFail) {
        return numAdFail >= DEFAULT_SIZE;
    }

    /**
     * The first call for an id only creates its record. Later calls raise the count and restamp
     * the time only when the last checkPoint allowed the load, so failures while blocked do not
     * lengthen the wait.
     */
    public void put(AdEnum netType, @NonNull String uniqueId) {
        try {
            AdFailRecord record = mMap.containsKey(uniqueId) ? mMap.get(uniqueId) : null;
            if (record == null) {
                record = new AdFailRecord();
                mMap.put(uniqueId, record);
            } else if (record.canReload) {
                record.failCount = record.failCount + 1;
                record.lastFailTime = System.currentTimeMillis();
            }
            if (AdLogUtil.isDebug()) {
                long idleTime = getIdleTime(netType, record.failCount);
                AdLogUtil.logE("putPoint: " + uniqueId + record.toString() + "idleTime (" + (idleTime / 1000L) + "s)");
            }
        } catch (Throwable ignored) {}
    }

    public void reset(AdEnum netType, @NonNull String uniqueId) {
        try {
            mMap.remove(uniqueId);
        } catch (Throwable ignored) {}
    }

    private String errorMessage(boolean canReload) {
        return canReload ? "Ad can re-load." : "Ad can't re-load.";
    }

    /**
     * Reverse of timeMs: gives the suffix letter used as the split regex, where each letter
     * matches only itself.
     */
    private String getRegex(long time) {
        if (time == SECOND)  return "s";
        if (time == MINUTES) return "m";
        if (time == HOUR)    return "h";
        if (time == DAY)     return "d";
        return null;
    }
}
