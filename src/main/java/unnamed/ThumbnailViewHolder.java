package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public class ThumbnailViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
    public final TextView pageNumberText;
    public final ImageView thumbnail;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        pageNumberText = itemView.findViewById(R.id.page);
        thumbnail = itemView.findViewById(R.id.icon);
    }
}
