package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public class DirectoryViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final TextView infoText;

    public DirectoryViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.icon);
        nameText = itemView.findViewById(R.id.name);
        infoText = itemView.findViewById(R.id.desc);
    }
}
