package androidx.appcompat.fragment;

/** The loading dialog shown while the splash screen waits for an ad. */
public class SplashAdDialogFragment extends AdDialogFragment {
    public static SplashAdDialogFragment getInstance() {
        return new SplashAdDialogFragment();
    }
}
