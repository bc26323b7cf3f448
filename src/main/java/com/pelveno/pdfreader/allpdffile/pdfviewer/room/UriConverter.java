package com.pelveno.pdfreader.allpdffile.pdfviewer.room;

import android.net.Uri;
import android.text.TextUtils;

import androidx.room.TypeConverter;

public class UriConverter {
	@TypeConverter
	public static String toString(Uri uri) {
		if (uri != null) {
			// The whole URI is stored, so toUri gives back the same one.
			return uri.toString();
		} else {
			return null;
		}
	}

	@TypeConverter
	public static Uri toUri(String text) {
		// Null or empty text gives null.
		if (!TextUtils.isEmpty(text)) {
			return Uri.parse(text);
		} else {
			return null;
		}
	}
}
