/*
 * Shows the permission screen and its single button. A click asks the host PermissionActivity to
 * force an app-open ad after the next resume, then to check and request the permission at once.
 * The host is captured in onCreate for use in onClick.
 */
package com.pelveno.pdfreader.allpdffile.pdfviewer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;
import com.pelveno.pdfreader.allpdffile.pdfviewer.activity.PermissionActivity;

public class PermissionFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreate through requireActivity. onClick casts it to PermissionActivity, so any
     * other host throws ClassCastException on click.
     */
    private FragmentActivity activity;

    @Override
    public void onClick(@NonNull View v) {
        // The ad flag is set before the permission request, so it is already in place when the app
        // resumes after the permission prompt.
        if(v.getId() == R.id.permission_btn) {
            ((PermissionActivity) activity).forceShowOpenAdAfterResume();
            ((PermissionActivity) activity).checkAndRequestPermissionImmediate();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_permision_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.permission_btn).setOnClickListener(this);
    }

}
