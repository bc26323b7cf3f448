package unnamed;

import android.widget.EditText;

import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.MoreFragment;

/** Selects the proposed name and opens the keyboard for it. */
public class DelayedSelectAllRunnable implements Runnable {
    private final EditText editText;

    public DelayedSelectAllRunnable(EditText editText, int kind) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.selectAll();
        MoreFragment.showKeyboardFor(editText);
    }
}
