package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

/** The password field shows while its checkbox is ticked. */
public class CheckToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final View view;

    public CheckToggleListener(View view, int kind) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MoreFragment.onCheckToggleVisibility(view, buttonView, isChecked);
    }
}
