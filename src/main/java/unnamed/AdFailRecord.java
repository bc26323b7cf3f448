package unnamed;

/** Failures of one placement: how many, the last one's time, and whether it may load again. */
public class AdFailRecord {
    public int failCount;
    public long lastFailTime = System.currentTimeMillis();
    public boolean canReload = true;

    @Override
    public String toString() {
        return " [failCount: " + failCount + ", lastFailTime: " + lastFailTime + ", canReload: " + canReload + "] ";
    }
}
