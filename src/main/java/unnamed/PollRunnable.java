package unnamed;

import androidx.appcompat.recycler.AutoPollRecyclerView;

/** One scroll step of the auto-polling list, then the next one after the interval. */
public class PollRunnable implements Runnable {
    private final AutoPollRecyclerView view;

    public PollRunnable(AutoPollRecyclerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.polling) {
            view.scrollBy(view.scrollStepX, view.scrollStepY);
            view.postDelayed(this, view.pollInterval);
        }
    }
}
