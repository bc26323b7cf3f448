/*
 * Base fragment with lifecycle-aware helpers: it records the host FragmentActivity, keeps a
 * destroyed flag, and runs posted work on the main thread only while the fragment is still active.
 * A lazily created main-looper Handler backs post and postDelayed, and each queued task checks
 * isDestroyed again when it finally runs. The root view gets a no-op click listener, so taps do
 * not fall through to views beneath it. Typed setConfig and getConfig calls store and read values
 * through UnitIdUtil with the host activity, while getAbTesting reads flags from the
 * AdRemoteConfig singleton.
 */
package androidx.appcompat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdRemoteConfig;
import androidx.appcompat.app.AppOpenAdActivity;
import androidx.appcompat.remoteconfig.UnitIdUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SimpleFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach when the context is a FragmentActivity, with getActivity() as a fallback in
     * onCreate. isRunning and isDestroyed both treat null as not running, and the config helpers
     * pass this value to UnitIdUtil.
     */
    public FragmentActivity activity;
    /**
     * True from onDestroy until the next onResume. It starts false, so an attached fragment counts
     * as running before it first resumes.
     */
    private boolean mIsDestroyed;
    private final Object mLock = new Object();
    /**
     * Volatile so the double-checked locking in getHandler gives other threads a fully built
     * Handler.
     */
    private volatile Handler mMainHandler;
    /**
     * Does nothing itself, but setting any click listener makes the root view clickable, so taps
     * on its empty areas are consumed instead of reaching views behind the fragment.
     */
    private final View.OnClickListener silentListener = SimpleFragment::onSilentClick;

    /**
     * Empty default for subclasses that register this fragment as a click listener.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Both flags are remote A/B values that default to false.
     */
    public boolean isNativeMedium() {
        return getAbTesting("NATIVE_MEDIUM", false);
    }

    public boolean isCollapsibleBanner() {
        return getAbTesting("COLLAPSIBLE_BANNER", false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            this.activity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.activity == null) {
            this.activity = getActivity();
        }
    }

    public void onSilentListenerForParentView(View parent) {
        if (parent != null) {
            parent.setOnClickListener(this.silentListener);
        }
    }

    private static void onSilentClick(View view) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSilentListenerForParentView(view);
    }

    @Override
    public void onDestroy() {
        this.mIsDestroyed = true;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsDestroyed = false;
    }

    /**
     * Exact opposite of isDestroyed: the fragment is running when it is not destroyed and the
     * activity is known.
     */
    public boolean isRunning() {
        return !this.mIsDestroyed && this.activity != null;
    }

    public boolean isDestroyed() {
        return this.mIsDestroyed || this.activity == null;
    }

    /**
     * The active check happens when the main looper runs the task, not when it was posted, so work
     * queued before onDestroy is skipped afterwards. A thrown exception is printed instead of
     * propagating on the main thread.
     */
    private void runIfActive(Runnable runnable) {
        if (!isDestroyed() && runnable != null) {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void runDelayedIfActive(Runnable runnable) {
        if (!isDestroyed() && runnable != null) {
            try {
                runnable.run();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void deliverActivityResult(ActivityResultCallback callback, Object result) {
        // The host is told through skipAppOpenAdComeback before the callback runs, and also when
        // the callback is null.
        if (this.activity instanceof AppOpenAdActivity) {
            ((AppOpenAdActivity) this.activity).skipAppOpenAdComeback();
        }
        if (callback != null) {
            callback.onActivityResult(result);
        }
    }

    public void finishActivity() {
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    /**
     * Returns true whenever the call did not throw, whether or not anything was popped.
     * getParentFragmentManager throws when the fragment is not attached, and this then returns
     * false.
     */
    public boolean popBackStackImmediate() {
        try {
            getParentFragmentManager().popBackStackImmediate();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Only enqueues the pop, so true means it was accepted, not that it has already happened.
     */
    public boolean popBackStack() {
        try {
            getParentFragmentManager().popBackStack();
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    public void setVisibility(View view, int visibility) {
        // Skips null views and views already in the requested state, and ignores any exception
        // from setVisibility.
        if (view != null && view.getVisibility() != visibility) {
            try {
                view.setVisibility(visibility);
            } catch (Throwable th) {
            }
        }
    }

    public boolean isVisibility(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Searches the child FragmentManager. The cast to T is unchecked, so a wrong type shows up as
     * a ClassCastException at the caller's assignment, not inside this method.
     */
    @Nullable
    public <T extends Fragment> T findFragmentById(@IdRes int fragmentId) {
        try {
            return findFragmentById(getChildFragmentManager(), fragmentId);
        } catch (Throwable th) {
            return null;
        }
    }

    @Nullable
    public <T extends Fragment> T findFragmentByTag(@Nullable String tag) {
        try {
            return findFragmentByTag(getChildFragmentManager(), tag);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Returns null when no fragment has this id or the lookup throws.
     */
    @Nullable
    public <T extends Fragment> T findFragmentById(FragmentManager fragmentManager, @IdRes int fragmentId) {
        T t = null;
        try {
            Fragment fragment = fragmentManager.findFragmentById(fragmentId);
            if (fragment != null) {
                t = (T) fragment;
            }
        } catch (Throwable th) {
        }
        return t;
    }

    @Nullable
    public <T extends Fragment> T findFragmentByTag(FragmentManager fragmentManager, @Nullable String tag) {
        T t = null;
        try {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                t = (T) fragment;
            }
        } catch (Throwable th) {
        }
        return t;
    }

    /**
     * Always asynchronous: the runnable is wrapped in runIfActive and queued on the main looper,
     * even when called from the main thread.
     */
    public void post(Runnable runnable) {
        getHandler().post(() -> runIfActive(runnable));
    }

    /**
     * Behaves exactly like post and does not wait for the runnable to finish.
     */
    public void postSync(Runnable runnable) {
        post(runnable);
    }

    public void postDelayed(Runnable runnable, long millis) {
        getHandler().postDelayed(() -> runDelayedIfActive(runnable), millis);
    }

    /**
     * Same as postDelayed; millis is the wait before the active check and the run.
     */
    public void postDelayedSync(Runnable runnable, long millis) {
        postDelayed(runnable, millis);
    }

    public void removeCallbacks(@NonNull Runnable runnable, @Nullable Object token) {
        getHandler().removeCallbacks(runnable, token);
    }

    public void removeCallbacks(@NonNull Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    @MainThread
    @NonNull
    public <I, O> ActivityResultLauncher<I> registerForAppActivityResult(@NonNull ActivityResultContract<I, O> contract, @Nullable ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, result -> deliverActivityResult(callback, result));
    }

    /**
     * Created on first use with the main looper, so posted work runs on the UI thread whichever
     * thread posts it. The lock ensures only one Handler is ever created.
     */
    @NonNull
    public Handler getHandler() {
        if (this.mMainHandler == null) {
            synchronized (this.mLock) {
                if (this.mMainHandler == null) {
                    this.mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return this.mMainHandler;
    }

    /**
     * Each typed setter turns its value into a string with String.valueOf and stores it through
     * the String overload; for example, true becomes "true" and 1.5f becomes "1.5".
     */
    public void setConfig(String name, boolean value) {
        setConfig(name, String.valueOf(value));
    }

    public void setConfig(String name, int value) {
        setConfig(name, String.valueOf(value));
    }

    public void setConfig(String name, float value) {
        setConfig(name, String.valueOf(value));
    }

    public void setConfig(String name, long value) {
        setConfig(name, String.valueOf(value));
    }

    /**
     * Saves through UnitIdUtil under the given name, with the host activity as context.
     */
    public void setConfig(String name, String value) {
        UnitIdUtil.saveUnitId(this.activity, name, value);
    }

    /**
     * Each typed read goes to UnitIdUtil.getValue with the host activity and the given default.
     */
    public boolean getConfig(String name, boolean defaultValue) {
        return UnitIdUtil.getValue(this.activity, name, defaultValue);
    }

    public int getConfig(String name, int defaultValue) {
        return UnitIdUtil.getValue(this.activity, name, defaultValue);
    }

    public float getConfig(String name, float defaultValue) {
        return UnitIdUtil.getValue(this.activity, name, defaultValue);
    }

    public long getConfig(String name, long defaultValue) {
        return UnitIdUtil.getValue(this.activity, name, defaultValue);
    }

    public String getConfig(String name, String defaultValue) {
        return UnitIdUtil.getValue(this.activity, name, defaultValue);
    }

    /**
     * Reads the LANGUAGE_ACTIVITY flag, which defaults to false.
     */
    public boolean isLanguageABTesting() {
        return isLanguageABTesting(false);
    }

    public boolean isLanguageABTesting(boolean defaultValue) {
        return getAbTesting("LANGUAGE_ACTIVITY", defaultValue);
    }

    /**
     * Flags come from the AdRemoteConfig singleton, and each typed overload hands it the default
     * unchanged.
     */
    public boolean getAbTesting(String name, boolean defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public int getAbTesting(String name, int defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public float getAbTesting(String name, float defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public long getAbTesting(String name, long defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public double getAbTesting(String name, double defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }

    public String getAbTesting(String name, String defaultValue) {
        return AdRemoteConfig.getInstances().getValue(name, defaultValue);
    }
}
