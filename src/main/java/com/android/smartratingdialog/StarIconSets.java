package com.android.smartratingdialog;

/** The status icon for ratings 1 to 5, one set per icon style. */
public class StarIconSets {
    public static final int[] defaultIcons = {R.drawable.smd_status_1, R.drawable.smd_status_2,
            R.drawable.smd_status_3, R.drawable.smd_status_4, R.drawable.smd_status_5};
    public static final int[] iconsV2 = {R.drawable.smd_status_v2_1, R.drawable.smd_status_v2_2,
            R.drawable.smd_status_v2_3, R.drawable.smd_status_v2_4, R.drawable.smd_status_v2_5};
    public static final int[] iconsV3 = {R.drawable.smd_status_v3_1, R.drawable.smd_status_v3_2,
            R.drawable.smd_status_v3_3, R.drawable.smd_status_v3_4, R.drawable.smd_status_v3_5};
}
