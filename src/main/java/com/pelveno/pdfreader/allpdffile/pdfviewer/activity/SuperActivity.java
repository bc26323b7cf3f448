package com.pelveno.pdfreader.allpdffile.pdfviewer.activity;

import android.content.Context;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.app.ExitAdActivity;
import androidx.appcompat.utils.ShareUtil;

import com.pelveno.pdfreader.allpdffile.pdfviewer.R;

/** The base of the app's screens, on the ad library's activities. */
public class SuperActivity extends ExitAdActivity {
    /** Shares the app's store link with a line about the app. */
    public static void shareApp(Context context, String storeUrl) {
        ShareUtil.shareApp(context, context.getString(R.string.share_app_text, storeUrl), context.getString(R.string.share_app_title));
    }

    /** An e-mail to the feedback address, with the app and device in it. */
    public static void sendFeedback(Context context) {
        ShareUtil.sendFeedback(context, AdUnitID.FEEDBACK, ShareUtil.getSubject(context, context.getString(R.string.app_name)));
    }
}
