package unnamed;

import androidx.appcompat.ads.format.AdFailManager;

/** The back-off of the containers' network walks. */
public class AdFailManagerImpl extends AdFailManager {
    public AdFailManagerImpl(int kind) {
    }
}
