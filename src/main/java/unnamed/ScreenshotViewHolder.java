package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.recycler.BaseRecyclerAdapter;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

public class ScreenshotViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
    public final ImageView thumbnail;
    public final TextView nameText;
    public final CheckBox checkBox;
    public final View moreButton;

    public ScreenshotViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.icon);
        nameText = itemView.findViewById(R.id.name);
        checkBox = itemView.findViewById(R.id.checkbox);
        moreButton = itemView.findViewById(R.id.more);
    }
}
