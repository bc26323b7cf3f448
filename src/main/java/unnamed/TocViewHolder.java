package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public class TocViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
    public final TextView titleText;
    public final TextView pageText;

    public TocViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.name);
        pageText = itemView.findViewById(R.id.page);
    }
}
