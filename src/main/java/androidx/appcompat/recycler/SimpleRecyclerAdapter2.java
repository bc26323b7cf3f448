package androidx.appcompat.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.AppendHelper;

/**
 * 點擊事件會帶上對應資料項目的 RecyclerView Adapter
 */

public abstract class SimpleRecyclerAdapter2<T> extends SimpleRecyclerAdapter<T> {
    //[start] OnItemClickListener
    private final SimpleOnItemClickListener itemClickDelegate = new ItemClickDelegate(this);

    OnItemClickListener<T> itemClickListener;

    @Override
    @Deprecated
    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        throw new IllegalStateException(errorMessages[0]);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        super.setOnItemClickListener(itemClickDelegate);
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, T item, final int position);

        void onLongItemClick(View v, T item, final int position);
    }
    //[end] OnItemClickListener


    //[start] OnChildItemClickListener
    private final BaseRecyclerAdapter.OnChildItemClickListener childItemClickDelegate
            = new ChildItemClickDelegate(this);

    OnChildItemClickListener<T> childItemClickListener;

    @Override
    @Deprecated
    public void setOnChildItemClickListener(BaseRecyclerAdapter.OnChildItemClickListener listener) {
        throw new IllegalStateException(errorMessages[1]);
    }

    public void setOnChildItemClickListener(OnChildItemClickListener<T> listener) {
        super.setOnChildItemClickListener(childItemClickDelegate);
        this.childItemClickListener = listener;
    }

    /**
     * 子坑的item被點選時的 listener
     */
    public interface OnChildItemClickListener<T> {
        void onChildItemClick(View view, View child, T item, int position);
    }
    //[end] OnChildItemClickListener

    //constructor
    public SimpleRecyclerAdapter2() {}

    public SimpleRecyclerAdapter2(@NonNull Context context) {
        super(context);
    }

    public SimpleRecyclerAdapter2(@NonNull Context context, @NonNull ArrayList<T> dataSet) {
        super(context, dataSet);
    }

    public SimpleRecyclerAdapter2(@NonNull ArrayList<T> dataSet) {
        super(dataSet);
    }


    private static final String[] errorMessages;

    // 解碼字串表
    static {
        String[] decoded = new String[2];
        char chunkLength = '=';
        int offset = -1;
        int index = 0;
        outer:
        while (true) {
            int start = offset + 1;
            char[] chars = "J\u001bu&`[\u000b}5w\u00034M\u0003J\u0016p)+d\u0007z\u000e|$%ZFF\u0014P>%E-e\u0013z!\u000cA\u001d}\u001fw/2\u0014:7Zuc`A\u0000z\u000e|+$GJ\u001bu&`[\u000b}5w\u0009(A\u0002m3m/-k\u0002`\u0019r\u0006)[\u001al\u0014|8hg\u0000J\u0012p&$a\u001al\u0017Z&)K\u0005E\u0013j>%F\u000b{FMt`DG)\u0013w94M\u000fm"
                    .substring(start, start + chunkLength).toCharArray();
            int length = chars.length;
            int pos = 0;
            int decodePending;
            if (length <= 1) {
                decodePending = 1;
            } else {
                decodePending = 0;
            }
            while (true) {
                if (decodePending != 0) {
                    int cursor = pos;
                    while (true) {
                        char ch = chars[pos];
                        int mod = cursor % 7;
                        chars[pos] = (char) (ch ^ (mod != 0
                                ? mod != 1 ? mod != 2 ? mod != 3 ? mod != 4 ? mod != 5 ? 110 : 40 : 64 : 74 : 25 : 122 : 9));
                        cursor++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = cursor;
                    decodePending = 0;
                    continue;
                }
                if (length <= pos) {
                    String str = AppendHelper.charsToString(chars);
                    int nextIndex = index + 1;
                    decoded[index] = str;
                    offset = start + chunkLength;
                    if (offset < 133) {
                        chunkLength = "J\u001bu&`[\u000b}5w\u00034M\u0003J\u0016p)+d\u0007z\u000e|$%ZFF\u0014P>%E-e\u0013z!\u000cA\u001d}\u001fw/2\u0014:7Zuc`A\u0000z\u000e|+$GJ\u001bu&`[\u000b}5w\u0009(A\u0002m3m/-k\u0002`\u0019r\u0006)[\u001al\u0014|8hg\u0000J\u0012p&$a\u001al\u0017Z&)K\u0005E\u0013j>%F\u000b{FMt`DG)\u0013w94M\u000fm"
                                .charAt(offset);
                        index = nextIndex;
                        break;
                    }
                    errorMessages = decoded;
                    break outer;
                }
                decodePending = 1;
            }
        }
    }
}
