package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.databinding.ActivityMainBinding;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.PdfPagerAdapter;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.PermissionFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.fragment.SearchFragment;
import com.pelveno.pdfreader.allpdffile.pdfviewer.model.SortType;
import com.pelveno.pdfreader.allpdffile.pdfviewer.viewmodels.PdfViewModel;

/**
 * The main screen: the tabs All files, Favourite, Recent and More, kept in step with the bottom
 * bar; search and sort in the top bar; the storage request while access is missing; leaving
 * through the exit dialog.
 */
public class MainActivity extends PermissionActivity implements View.OnClickListener {
    private static final int[] SORT_TYPES = {SortType.SORT_AZ_ASC, SortType.SORT_AZ_DESC, SortType.SORT_DATE_ASC,
            SortType.SORT_DATE_DESC, SortType.SORT_FILE_SIZE_ASC, SortType.SORT_FILE_SIZE_DESC};
    private static final int[] TAB_IDS = {R.id.tab_all_files, R.id.tab_favorite, R.id.tab_recent, R.id.tab_more};
    private ActivityMainBinding binding;
    private PdfViewModel pdfViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pdfViewModel = new ViewModelProvider(this).get(PdfViewModel.class);
        binding.goPremiumBtn.setVisibility(View.GONE);
        binding.searchBtn.setOnClickListener(this);
        binding.sortBtn.setOnClickListener(this);
        binding.bottomNavigation.setOnItemSelectedListener(this::onTabSelected);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
        if (hasStoragePermission()) {
            showLists();
        } else if (getSupportFragmentManager().findFragmentById(R.id.content_view) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new PermissionFragment()).commit();
        }
        checkAppUpdate();
    }

    private void showLists() {
        if (binding.viewPager.getAdapter() == null) {
            CharSequence[] titles = {getString(R.string.tab_all_files), getString(R.string.tab_favorite),
                    getString(R.string.tab_recent), getString(R.string.tab_more)};
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setAdapter(new PdfPagerAdapter(getSupportFragmentManager(), titles));
        }
    }

    @Override
    protected void onStoragePermissionGranted() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_view);
        if (fragment instanceof PermissionFragment) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        showLists();
    }

    private boolean onTabSelected(MenuItem item) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == item.getItemId()) {
                binding.viewPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_btn) {
            if (hasStoragePermission()) {
                getSupportFragmentManager().beginTransaction().add(R.id.content_view, new SearchFragment())
                        .addToBackStack("search").commit();
            }
        } else if (v.getId() == R.id.sort_btn) {
            showSortDialog();
        }
    }

    private void showSortDialog() {
        Integer current = pdfViewModel.getSortTypeLiveData().getValue();
        int checked = 3;
        for (int i = 0; i < SORT_TYPES.length; i++) {
            if (current != null && SORT_TYPES[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(R.array.sort_types, checked, (dialog, which) -> {
                    pdfViewModel.setSortType(SORT_TYPES[which]);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            showExitAdDialog();
        }
    }
}
