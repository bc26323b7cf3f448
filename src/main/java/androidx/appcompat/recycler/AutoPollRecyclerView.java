/*
 * A RecyclerView that keeps a PollRunnable, built with this view, posted on its own message queue
 * while polling is true, and it starts polling whenever an adapter is set. Touch input pauses
 * polling on press and restarts it on release or cancel. The public step and interval fields are
 * changed through setScrollStep and setTimePoll.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PollRunnable;

public class AutoPollRecyclerView extends RecyclerView {
    private static final int DEFAULT_SCROLL_STEP = 2;
    private static final long DEFAULT_POLL_INTERVAL = 16L;

    private final PollRunnable pollTask;
    public int scrollStepX = DEFAULT_SCROLL_STEP;
    public int scrollStepY = 0;
    public long pollInterval = DEFAULT_POLL_INTERVAL;
    public boolean polling;

    public AutoPollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pollTask = new PollRunnable(this);
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean passThrough = SimpleRecyclerAdapter.passThrough;
        int action = ev.getActionMasked();
        // On press polling stops, and unless passThrough is set the event goes to super without a
        // restart. Release, cancel and outside touches restart polling if it is stopped; other
        // actions such as moves go to super unchanged.
        if (action == MotionEvent.ACTION_DOWN) {
            if (polling) {
                stop();
                if (!passThrough) {
                    return super.onTouchEvent(ev);
                }
            } else {
                return super.onTouchEvent(ev);
            }
        } else if (action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_OUTSIDE) {
            return super.onTouchEvent(ev);
        }
        if (!polling) {
            start();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Set scroll offset for polling.
     */
    public void setScrollStep(int scrollStepX, int scrollStepY) {
        this.scrollStepX = scrollStepX;
        this.scrollStepY = scrollStepY;
    }

    /**
     * Set time interval for polling.
     *
     * @param timePoll time interval for polling
     */
    public void setTimePoll(long timePoll) {
        // Zero or negative intervals are ignored and the previous value is kept.
        if (timePoll > 0L) {
            this.pollInterval = timePoll;
        }
    }

    /**
     * Start posting to polling task.
     */
    public void start() {
        // Stopping first removes any pending post, so repeated start calls leave only one task
        // queued.
        if (polling) {
            stop();
        }
        polling = true;
        // The first post uses the fixed 16 ms default, not pollInterval.
        postDelayed(pollTask, DEFAULT_POLL_INTERVAL);
    }

    /**
     * Stop posting polling task.
     */
    public void stop() {
        polling = false;
        removeCallbacks(pollTask);
    }
}
