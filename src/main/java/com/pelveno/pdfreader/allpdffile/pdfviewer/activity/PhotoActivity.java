package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.utils.ShareUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivityPhotoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A folder's images, paged through; the one shown can be shared or deleted. */
public class PhotoActivity extends SuperActivity implements View.OnClickListener {
    private static final String EXTRA_FOLDER = "folder";
    private static final String EXTRA_POSITION = "position";
    private final List<File> images = new ArrayList<>();
    private ActivityPhotoBinding binding;
    private ImagePagerAdapter pagerAdapter;

    public static void open(Context context, File folder, int position) {
        context.startActivity(new Intent(context, PhotoActivity.class)
                .putExtra(EXTRA_FOLDER, folder.getPath()).putExtra(EXTRA_POSITION, position));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        File[] files = new File(getIntent().getStringExtra(EXTRA_FOLDER)).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            images.addAll(Arrays.asList(files));
        }
        if (images.isEmpty()) {
            finish();
            return;
        }
        pagerAdapter = new ImagePagerAdapter();
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        binding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        showTitle();
        binding.backBtn.setOnClickListener(this);
        binding.shareBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void showTitle() {
        binding.textTitle.setText(images.get(binding.viewPager.getCurrentItem()).getName());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        File image = images.get(binding.viewPager.getCurrentItem());
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.share_btn) {
            ShareUtil.shareImageFiles(this, image);
        } else if (id == R.id.delete_btn) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.delete_images_confirm, 1))
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .setPositiveButton(R.string.action_delete, (dialog, which) -> delete(image))
                    .show();
        }
    }

    private void delete(File image) {
        image.delete();
        images.remove(image);
        pagerAdapter.notifyDataSetChanged();
        if (images.isEmpty()) {
            finish();
        } else {
            showTitle();
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setTag(images.get(position));
            Glide.with(view).load(images.get(position)).into(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /** Pages of deleted images go; the rest stay where they are. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = images.indexOf(((View) object).getTag());
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}
