package androidx.appcompat.fragment;

/** The base of the app's fragments: ads, list ads, tracking and the fragment helpers. */
public class CleverAdFragment extends NativeAdRecyclerFragment {
}
