package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.appcompat.utils.ShareUtil;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.DirectoryAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.adapter.ScreenshotAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivityScreenshotBinding;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Constants;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.Directories;
import com.pelveno.pdfreader.allpdffile.pdfviewer.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The saved images: the folders under Documents/PdfReader/Images in a drop-down, the chosen
 * folder's images in a grid; several can be selected to share or delete, and a tap opens the
 * photo viewer.
 */
public class ScreenshotActivity extends SuperActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityScreenshotBinding binding;
    private DirectoryAdapter directoryAdapter;
    private ScreenshotAdapter imageAdapter;
    private Directories current;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScreenshotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        directoryAdapter = new DirectoryAdapter(this);
        directoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showFolder(directoryAdapter.getItem(position));
                binding.secondRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        });
        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.secondRecyclerView.setAdapter(directoryAdapter);
        imageAdapter = new ScreenshotAdapter(this) {
            @Override
            public void onMoreClicked(View view, File item, int adapterPosition) {
                showImageMenu(view, item, adapterPosition);
            }
        };
        imageAdapter.setOnItemClickListener(this);
        binding.mainRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mainRecyclerView.setAdapter(imageAdapter);
        for (View view : new View[]{binding.backBtn, binding.menuBtn, binding.multiCheckBtn, binding.clearBtn,
                binding.shareBtn, binding.deleteBtn}) {
            view.setOnClickListener(this);
        }
        binding.secondToolBar.setVisibility(View.GONE);
        binding.secondRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadFolders();
    }

    /** Reads the image folders off the main thread. */
    private void loadFolders() {
        binding.progress.setVisibility(View.VISIBLE);
        File root = AppUtils.getDir(this, Constants.DIRECTORY_IMAGES);
        new Thread(() -> {
            List<Directories> folders = new ArrayList<>();
            addFolder(folders, root);
            File[] children = root.listFiles(File::isDirectory);
            if (children != null) {
                Arrays.sort(children);
                for (File child : children) {
                    addFolder(folders, child);
                }
            }
            handler.post(() -> showFolders(folders));
        }, "thread-image-folders").start();
    }

    private static void addFolder(List<Directories> folders, File folder) {
        File[] images = folder.listFiles(file -> file.isFile() && isImage(file.getName()));
        if (images != null && images.length > 0) {
            Arrays.sort(images, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            folders.add(new Directories(folder, new ArrayList<>(Arrays.asList(images))));
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp");
    }

    private void showFolders(List<Directories> folders) {
        if (isFinishing()) {
            return;
        }
        binding.progress.setVisibility(View.GONE);
        directoryAdapter.clear();
        directoryAdapter.addAll(folders);
        directoryAdapter.notifyDataSetChanged();
        Directories keep = null;
        for (Directories folder : folders) {
            if (current != null && folder.getFolder().equals(current.getFolder())) {
                keep = folder;
            }
        }
        showFolder(keep != null ? keep : folders.isEmpty() ? null : folders.get(0));
    }

    private void showFolder(@Nullable Directories folder) {
        current = folder;
        binding.textTitle.setText(folder != null ? folder.getFolderName() : getString(R.string.screenshots));
        imageAdapter.clear();
        if (folder != null) {
            imageAdapter.addAll(folder.getImages());
        }
        imageAdapter.notifyDataSetChanged();
        binding.empty.setVisibility(folder == null || folder.getImages().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setMultiSelect(boolean on) {
        imageAdapter.setShowMultiCheck(on);
        if (!on) {
            imageAdapter.clearSelections();
        }
        imageAdapter.notifyDataSetChanged();
        binding.secondToolBar.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.primaryToolBar.setVisibility(on ? View.GONE : View.VISIBLE);
        updateSelectedCount();
    }

    private void updateSelectedCount() {
        binding.textSelect.setText(getString(R.string.selected_count, imageAdapter.getCountSelected()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.menu_btn) {
            boolean show = binding.secondRecyclerView.getVisibility() != View.VISIBLE;
            binding.secondRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
            binding.imageDropDown.setRotation(show ? 180 : 0);
        } else if (id == R.id.multi_check_btn && current != null) {
            setMultiSelect(true);
        } else if (id == R.id.clear_btn) {
            setMultiSelect(false);
        } else if (id == R.id.share_btn && imageAdapter.getCountSelected() > 0) {
            ShareUtil.shareImageFiles(this, imageAdapter.getSelections());
        } else if (id == R.id.delete_btn && imageAdapter.getCountSelected() > 0) {
            confirmDelete(imageAdapter.getCountSelected(), () -> {
                deleteFiles(imageAdapter.removeItemSelected());
                setMultiSelect(false);
            });
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (imageAdapter.isShowMultiCheck()) {
            updateSelectedCount();
        } else if (current != null) {
            PhotoActivity.open(this, current.getFolder(), position);
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
        if (!imageAdapter.isShowMultiCheck()) {
            setMultiSelect(true);
            imageAdapter.putSelectedItem(position, true);
            updateSelectedCount();
        }
    }

    private void showImageMenu(View anchor, File image, int position) {
        PopupMenu menu = new PopupMenu(this, anchor);
        menu.inflate(R.menu.menu_image_item);
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_open) {
                PhotoActivity.open(this, current.getFolder(), position);
            } else if (item.getItemId() == R.id.action_share) {
                ShareUtil.shareImageFiles(this, image);
            } else if (item.getItemId() == R.id.action_delete) {
                confirmDelete(1, () -> {
                    imageAdapter.removeItem(position, true);
                    deleteFiles(Collections.singletonList(image));
                });
            }
            return true;
        });
        menu.show();
    }

    private void confirmDelete(int count, Runnable onConfirmed) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_images_confirm, count))
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.action_delete, (dialog, which) -> onConfirmed.run())
                .show();
    }

    private void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
        if (current != null) {
            current.removeImages(files);
        }
        loadFolders();
    }

    @Override
    public void onBackPressed() {
        if (imageAdapter.isShowMultiCheck()) {
            setMultiSelect(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
