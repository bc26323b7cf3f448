package androidx.appcompat.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import unnamed.AppendHelper;

public class MoveSimpleCallback extends ItemTouchHelper.SimpleCallback {

    private static final String nullAdapterMessage;
    private final BaseRecyclerAdapter<?> adapter;

    static {
        char[] chars = "<A\u000f\u0010va\u0011\u0018]\u000fB7h\u0005\u001b]J^xqP\nLJ^bi\u001c".toCharArray();
        int length = chars.length;
        int index = 0;
        // XOR each char with a key that repeats every 7 positions
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 104;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 48;
                    break;
                case 4:
                    key = 23;
                    break;
                case 5:
                    key = 5;
                    break;
                default:
                    key = 112;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (length > index);
        nullAdapterMessage = AppendHelper.asString(chars);
    }

    public MoveSimpleCallback(BaseRecyclerAdapter<?> adapter, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        if (adapter == null) {
            throw new NullPointerException(nullAdapterMessage);
        }
        this.adapter = adapter;
    }

    public static MoveSimpleCallback newInstanceUpDownCallback(BaseRecyclerAdapter<?> adapter) {
        return new MoveSimpleCallback(adapter,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        try {
            onNotifyItemIdle();
        } catch (Throwable t) {
            // do nothing
        }
    }

    /**
     * Checks if two {@link RecyclerView.ViewHolder ViewHolders} may be moved onto each other,
     * the default implementation is to check only view type.
     * You can override that method to apply custom business logic.
     */
    public boolean checkSourceTarget(@NonNull RecyclerView.ViewHolder source,
                                     @NonNull RecyclerView.ViewHolder target) {
        return source.getItemViewType() == target.getItemViewType();
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        boolean passThrough = SimpleRecyclerAdapter.passThrough;
        if (!checkSourceTarget(source, target)) {
            return false;
        }
        int fromPosition = 0;
        int toPosition = 0;
        try {
            fromPosition = source.getAdapterPosition();
            toPosition = target.getAdapterPosition();
            // A position that is unknown or past the items would fail a swap midway.
            int size = adapter.getItemList().size();
            if (fromPosition < 0 || toPosition < 0 || fromPosition >= size || toPosition >= size) {
                return false;
            }
            if (fromPosition < toPosition) {
                int index = fromPosition;
                if (passThrough || index < toPosition) {
                    do {
                        Collections.swap(adapter.getItemList(), index, index + 1);
                        index++;
                    } while (index < toPosition);
                }
                if (!passThrough) {
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
            }
            int index = fromPosition;
            if (passThrough || index > toPosition) {
                do {
                    Collections.swap(adapter.getItemList(), index, index - 1);
                    index--;
                } while (index > toPosition);
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        // action swipe disabled
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // simply do nothing here
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder source,
                        int fromPosition,
                        @NonNull RecyclerView.ViewHolder target,
                        int toPosition,
                        int x,
                        int y) {
        super.onMoved(recyclerView, source, fromPosition, target, toPosition, x, y);
        try {
            onNotifyItemMoved(fromPosition, toPosition);
        } catch (Throwable t) {
            // do nothing
        }
    }

    public void onNotifyItemMoved(int fromPosition, int toPosition) {

    }

    public void onNotifyItemIdle() {

    }
}
