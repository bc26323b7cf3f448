/*
 * Shows a list of PDF files that can be searched by name. onStart subscribes to the view model's
 * full item list. Each non-empty update replaces the static mSearchList snapshot and copies the
 * favorite and view-date values onto rows already in the adapter, matched by path name. getList
 * filters that snapshot by a query string. The back button hides the keyboard and then goes
 * through an interstitial ad, and onDestroy empties the snapshot.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.ListUtil;
import androidx.appcompat.utils.SoftInputUtil;
import androidx.appcompat.utils.StringUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.SearchCloseAdListener;

@SuppressWarnings("all")
public class SearchFragment extends BaseFragment implements Observer<List<PdfItem>> {

    /**
     * Static, so every instance of this class shares one list, and it outlives a single fragment
     * until onDestroy clears it. If two instances are alive at once, one instance's onDestroy
     * empties the list for the other too.
     */
    private static final List<PdfItem> mSearchList = new ArrayList<>();

    private TextView editQuery;

    private final SimpleTextWatcher textWatcher = new SearchTextWatcher(this, 0);

    View emptyView;

    public SearchFragment() {
    }

    /**
     * A favorite tap flips the flag, saves it through the view model and redraws only that row.
     * The more button opens the popup menu, and any other view id opens the file.
     */
    @Override
    public void onHandleItemListener(View view, @NonNull PdfItem pdfItem, int position) {
        int id = view.getId();
        if (id == R.id.favorite) {
            pdfItem.setFavorite(!pdfItem.isFavorite());
            pdfViewModel.update(pdfItem);
            pdfAdapter.notifyItemChanged(position);
        } else if (id == R.id.more) {
            showPopupMenu(view, pdfItem, position);
        } else {
            openPdfFile(pdfItem, position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        pdfViewModel.getAllItems().observe(this, this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_search_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editQuery = view.findViewById(R.id.edit_query);
        view.findViewById(R.id.tool_bar).setOnClickListener(this);
        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.clear_btn).setOnClickListener(this);
        emptyView = view.findViewById(R.id.empty);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(pdfAdapter);
        editQuery.addTextChangedListener(textWatcher);
        SoftInputUtil.showKeyboard(editQuery);
    }

    /**
     * Only the query goes through removeAccent, and only the file name is lowercased. The query is
     * not lowercased here, so a match depends on the form the query arrives in. Null entries are
     * skipped, an empty snapshot gives an empty list, and the snapshot itself is never modified.
     */
    final List<PdfItem> getList(@NonNull String query) {
        query = StringUtil.removeAccent(query);
        List<PdfItem> pdfItems = mSearchList;
        ArrayList<PdfItem> pdfItemList = new ArrayList<>();
        if (ListUtil.nonEmpty(pdfItems)) {
            for (PdfItem pdfItem : pdfItems) {
                if (pdfItem != null) {
                    String fileName = pdfItem.getFileName().toLowerCase();
                    if (StringUtil.contains(fileName, query)) {
                        pdfItemList.add(pdfItem);
                    }
                }
            }
        }
        return pdfItemList;
    }

    @Override
    public void onChanged(List<PdfItem> pdfItems) {
        // A null or empty update is ignored, so the snapshot keeps its previous items rather than
        // becoming empty.
        if (ListUtil.nonEmpty(pdfItems)) {
            mSearchList.clear();
            mSearchList.addAll(pdfItems);
            if (pdfAdapter != null) {
                try {
                    ArrayList<PdfItem> itemList = pdfAdapter.getItemList();
                    // Rows are matched by their path name. Only the favorite flag and view date
                    // are copied, and rows are neither added nor removed. count goes up for every
                    // row, matched or not, so it stays equal to the adapter position passed to
                    // notifyItemChanged.
                    Map<String, PdfItem> map = toMap(pdfItems);
                    int count = 0;
                    for (PdfItem item : itemList) {
                        String pathName = item.getPathName();
                        PdfItem pdfItem = map.containsKey(pathName) ? map.get(pathName) : null;
                        if (pdfItem != null) {
                            item.setFavorite(pdfItem.isFavorite());
                            item.setViewDated(pdfItem.getViewDated());
                            pdfAdapter.notifyItemChanged(count);
                        }
                        count++;
                    }
                } catch (Throwable ignored) {
                    //ignored
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        mSearchList.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            SoftInputUtil.hideKeyboard(editQuery);
            // What happens once the ad finishes is left to SearchCloseAdListener, which receives
            // this fragment.
            showRandomInterstitialAd(new SearchCloseAdListener(this));
        } else if (id == R.id.clear_btn) {
            // Clearing the text fires the text watcher attached to editQuery, the same as typing
            // does.
            editQuery.setText("");
        }
    }
}
