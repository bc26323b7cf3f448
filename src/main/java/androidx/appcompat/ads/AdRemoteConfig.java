/*
 * Wraps one shared Firebase Remote Config instance for ad settings: the first getInstances call
 * builds it with a one-hour minimum fetch interval and a 40-second fetch timeout. fetchAndActivate
 * starts at most one fetch, and onFetchComplete reloads ad unit IDs when that fetch succeeds. Two
 * volatile flags are the shared state: isFetched blocks repeat fetches, and isActivated turns true
 * once no fetch is pending, whether or not it succeeded. The typed getValue overloads read a key
 * only when containsKey finds it, and they return the caller's default on any error.
 */
package androidx.appcompat.ads;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdRemoteConfig {
    /**
     * Volatile so the double-checked locking in getInstances sees a fully built instance when
     * another thread created it.
     */
    private static volatile AdRemoteConfig sInstance = null;
    /**
     * Equals 3600 seconds and is passed as the minimum fetch interval.
     */
    private static final long minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long timeoutInSeconds = TimeUnit.SECONDS.toSeconds(40);

    /**
     * The unlocked null test skips the lock once the instance exists. The second test inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static AdRemoteConfig getInstances() {
        if (sInstance == null) {
            synchronized (AdRemoteConfig.class) {
                if (sInstance == null) {
                    sInstance = new AdRemoteConfig();
                }
            }
        }
        return sInstance;
    }

    private volatile boolean isFetched;
    private volatile boolean isActivated;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    private AdRemoteConfig() {
        try {
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(timeoutInSeconds).setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds).build();
            this.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            this.firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("AdRemoteConfig: init ok");
            }
        } catch (Throwable throwable) {
            // When setup fails, both flags are set, so fetchAndActivate never starts a fetch and
            // isActivated reports true at once.
            isActivated = isFetched = true;
            if (AdLogUtil.isDebug()) {
                AdLogUtil.logE("AdRemoteConfig: " + throwable.getMessage());
            }
        }
    }

    /**
     * Runs when the fetch task finishes. Ad unit IDs reload only on success, but isActivated turns
     * true in every outcome, including an exception from the reload, so it marks completion rather
     * than success.
     */
    private void onFetchComplete(Task<Boolean> task) {
        try {
            if (task.isSuccessful()) {
                AdUnitIDHelper.loadUnitIDFromFirebaseConfig();
            }
        } catch (Throwable ignored) {
        }
        isActivated = true;
    }

    public boolean containsKey(String key) {
        boolean result = false;
        try {
            // A null or empty key, or a missing Remote Config instance, yields false without
            // calling Firebase.
            if (firebaseRemoteConfig != null && key != null && key.length() > 0) {
                result = firebaseRemoteConfig.getAll().containsKey(key);
            }
        } catch (Throwable ignored) {}
        return result;
    }

    public void fetchAndActivate() {
        if (isFetched) {
            return;
        }
        if (firebaseRemoteConfig != null) {
            // Set before the request so only the first call starts a fetch; later calls return
            // early even if that fetch failed.
            isFetched = true;
            try {
                firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this::onFetchComplete);
            } catch (Throwable throwable) {
                // With no fetch in flight, activation is marked done at once so isActivated does
                // not stay false.
                isActivated = true;
            }
        } else {
            isActivated = true;
        }
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public String getValue(String key, String defaultValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getString(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public boolean isActivated() {
        return isActivated;
    }

    /**
     * Sets default configs from the given map.
     *
     * @param defaults The default values keyed by config key.
     */
    public void setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        // Does nothing when no Remote Config instance exists, and errors are swallowed.
        if (firebaseRemoteConfig != null) {
            try {
                firebaseRemoteConfig.setDefaultsAsync(defaults);
            } catch (Throwable ignored) {}
        }
    }

    public boolean getValue(String key, boolean defaultValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getBoolean(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    /**
     * Sets default configs from an in-app XML resource.
     *
     * @param resourceId The resource from which you would like to set default values.
     */
    public void setDefaultsAsync(@XmlRes int resourceId) {
        if (firebaseRemoteConfig != null) {
            try {
                firebaseRemoteConfig.setDefaultsAsync(resourceId);
            } catch (Throwable ignored) {}
        }
    }

    public long getValue(String key, long defaultValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getLong(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public int getValue(String key, int defaultValue) {
        if (containsKey(key)) {
            try {
                // The long is narrowed by a cast that keeps the low 32 bits, so 4294967297 (2^32 +
                // 1) becomes 1.
                return (int) firebaseRemoteConfig.getLong(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public float getValue(String key, float defaultValue) {
        if (containsKey(key)) {
            try {
                // Narrowed from double, so precision beyond what a float holds is lost.
                return (float) firebaseRemoteConfig.getDouble(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }

    public double getValue(String key, double defaultValue) {
        if (containsKey(key)) {
            try {
                return firebaseRemoteConfig.getDouble(key);
            } catch (Throwable ignored) {
            }
        }
        return defaultValue;
    }
}
