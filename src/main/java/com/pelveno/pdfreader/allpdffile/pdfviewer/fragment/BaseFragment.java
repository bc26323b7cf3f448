package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.NativeAdRecyclerActivity;
import androidx.appcompat.fragment.CleverAdFragment;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.appcompat.utils.FileUtil;
import androidx.appcompat.utils.ShareUtil;
import androidx.appcompat.utils.SoftInputUtil;
import androidx.lifecycle.ViewModelProvider;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PdfReaderActivity;
import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.PdfAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.AdPdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.PdfItem;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.SortType;
import com.pelveno.pdfreader.allpdffile.pdfviewer.room.SortPdfItemHelper;
import com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels.PdfViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list of PDFs: rows sorted by the chosen order, a tap opens the reader, the star marks a
 * favourite, and the menu renames, deletes, shares or shows the details.
 */
public abstract class BaseFragment extends CleverAdFragment implements PdfAdapter.OnHandleItemListener,
        BaseRecyclerAdapter.OnItemClickListener {
    public static final PdfItem AD_ITEM = new AdPdfItem("ad_item");
    public static final PdfItem AD_ITEM_EXTRA = new AdPdfItem("ad_item_extra");

    PdfAdapter pdfAdapter;
    PdfViewModel pdfViewModel;
    boolean isCallShowAd;
    int sortType = SortType.SORT_DATE_DESC;
    int payloadIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfViewModel = new ViewModelProvider(activity).get(PdfViewModel.class);
        pdfAdapter = new PdfAdapter(activity);
        pdfAdapter.setHandleItemListener(this);
        pdfAdapter.setOnItemClickListener(this);
        Integer chosen = pdfViewModel.getSortTypeLiveData().getValue();
        if (chosen != null) {
            sortType = chosen;
        }
        pdfViewModel.getSortTypeLiveData().observe(this, this::onSortChanged);
        if (!isPremiumEnable() && getNativeAdSize() == 0) {
            loadNativeAdsManager(1, null, new NativeAdRecyclerActivity.AdRecyclerListener() {
                @Override
                public void onNativeAdsLoaded(int numAds) {
                    pdfAdapter.notifyDataSetChanged();
                }

                @Override
                public void onNativeAdsFailed(String error) {
                }
            });
        }
    }

    /** Adds the rows a list shows besides the PDFs, such as its ad row. */
    public void preparePdfItems(@NonNull ArrayList<PdfItem> items) {
    }

    public void sortAndSubmitList(@Nullable List<PdfItem> data, int sortType) {
        ArrayList<PdfItem> items = new ArrayList<>();
        if (data != null) {
            for (PdfItem item : data) {
                if (!(item instanceof AdPlacement)) {
                    items.add(item);
                }
            }
        }
        switch (sortType) {
            case SortType.SORT_AZ_ASC:
            case SortType.SORT_AZ_DESC:
                SortPdfItemHelper.sortByName(items, sortType == SortType.SORT_AZ_ASC);
                break;
            case SortType.SORT_DATE_ASC:
            case SortType.SORT_DATE_DESC:
                SortPdfItemHelper.sortByDate(items, sortType == SortType.SORT_DATE_ASC);
                break;
            case SortType.SORT_FILE_SIZE_ASC:
            case SortType.SORT_FILE_SIZE_DESC:
                SortPdfItemHelper.sortByFileSize(items, sortType == SortType.SORT_FILE_SIZE_ASC);
                break;
            default:
                break;
        }
        // The list is rebuilt, so its ad row is put in again.
        isCallShowAd = false;
        preparePdfItems(items);
        pdfAdapter.clear();
        pdfAdapter.addAll(items);
        pdfAdapter.notifyDataSetChanged();
    }

    /** A new order re-sorts the rows shown. */
    public void onSortChanged(Integer sortOption) {
        if (sortOption != null && sortOption != sortType) {
            sortType = sortOption;
            sortAndSubmitList(new ArrayList<>(pdfAdapter.getItemList()), sortType);
        }
    }

    public Map<String, PdfItem> toMap(List<PdfItem> items) {
        Map<String, PdfItem> map = new HashMap<>();
        for (PdfItem item : items) {
            map.put(item.getPathName(), item);
        }
        return map;
    }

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
    public void onItemClick(View view, int position) {
        PdfItem item = pdfAdapter.getItem(position);
        if (item != null && !(item instanceof AdPlacement)) {
            onHandleItemListener(view, item, position);
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
        PdfItem item = pdfAdapter.getItem(position);
        if (item != null && !(item instanceof AdPlacement)) {
            showPopupMenu(view, item, position);
        }
    }

    /** Opens the PDF in the reader; it goes to the top of Recent. */
    public void openPdfFile(@NonNull PdfItem item, int position) {
        item.setViewDated(System.currentTimeMillis());
        pdfViewModel.update(item);
        PdfReaderActivity.open(activity, item.getPathName());
    }

    public void showPopupMenu(View anchor, @NonNull PdfItem item, int position) {
        PopupMenu menu = new PopupMenu(activity, anchor);
        menu.inflate(R.menu.menu_pdf_item);
        menu.setOnMenuItemClickListener(menuItem -> {
            int id = menuItem.getItemId();
            if (id == R.id.action_rename) {
                showRenameDialog(item);
            } else if (id == R.id.action_delete) {
                showDeleteDialog(item);
            } else if (id == R.id.action_share) {
                ShareUtil.shareDocument(activity, new File(item.getPathName()));
            } else if (id == R.id.action_details) {
                showDetailsDialog(item);
            }
            return true;
        });
        menu.show();
    }

    /** The file is renamed on disk, then its record follows. */
    private void showRenameDialog(@NonNull PdfItem item) {
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.dialog_layout_rename, null);
        EditText editText = content.findViewById(R.id.edit_text);
        File file = new File(item.getPathName());
        editText.setText(FileUtil.removeExtension(file.getName()));
        editText.selectAll();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.action_rename)
                .setView(content)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> {
                    SoftInputUtil.hideKeyboard(editText);
                    String name = editText.getText().toString().trim();
                    if (name.isEmpty()) {
                        return;
                    }
                    if (!name.toLowerCase().endsWith(".pdf")) {
                        name = name + ".pdf";
                    }
                    File target = new File(file.getParentFile(), name);
                    if (target.exists() || !file.renameTo(target)) {
                        Toast.makeText(activity, R.string.rename_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    pdfViewModel.update(target.getAbsolutePath(), item.getPathName(), name);
                })
                .show();
    }

    private void showDeleteDialog(@NonNull PdfItem item) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.action_delete)
                .setMessage(getString(R.string.delete_confirm, item.getFileName()))
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.action_delete, (dialog, which) -> {
                    File file = new File(item.getPathName());
                    if (!file.exists() || file.delete()) {
                        pdfViewModel.delete(item.getPathName());
                    }
                })
                .show();
    }

    private void showDetailsDialog(@NonNull PdfItem item) {
        @SuppressLint("InflateParams") View content = getLayoutInflater().inflate(R.layout.dialog_layout_details, null);
        LinearLayout rows = content.findViewById(R.id.child_view);
        addDetail(rows, R.string.details_name, item.getFileName());
        addDetail(rows, R.string.details_path, item.getPathName());
        addDetail(rows, R.string.details_size, FileUtil.formatSize(item.getFileSize()));
        addDetail(rows, R.string.details_modified, DateFormat.getMediumDateFormat(activity).format(item.getLastModified())
                + " " + DateFormat.getTimeFormat(activity).format(item.getLastModified()));
        new AlertDialog.Builder(activity).setTitle(R.string.action_details).setView(content)
                .setPositiveButton(R.string.dialog_button_ok, null).show();
    }

    private void addDetail(LinearLayout rows, int label, String value) {
        TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.detail_item_layout, rows, false);
        row.setText(getString(label) + "\n" + value);
        rows.addView(row);
    }
}
