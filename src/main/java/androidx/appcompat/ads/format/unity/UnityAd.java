package androidx.appcompat.ads.format.unity;

/** The bridge to Unity's mediation adapter; null while no bridge is present. */
public abstract class UnityAd {
    public static UnityAd AdBridge;

    public abstract boolean isUnityAdapter(String adapterClassName);
}
