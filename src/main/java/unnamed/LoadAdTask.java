package unnamed;

import androidx.appcompat.ads.display.format.BaseAdFormat;

/** Tries the container's current network. */
public class LoadAdTask implements Runnable {
    private final BaseAdFormat format;

    public LoadAdTask(BaseAdFormat format, int kind) {
        this.format = format;
    }

    @Override
    public void run() {
        format.displayAdNetwork();
    }
}
