package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public class PdfViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
    public final TextView nameText;
    public final TextView infoText;
    public final ImageView favoriteIcon;
    public final View menuButton;

    public PdfViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.name);
        infoText = itemView.findViewById(R.id.info);
        favoriteIcon = itemView.findViewById(R.id.favorite);
        menuButton = itemView.findViewById(R.id.more);
    }
}
