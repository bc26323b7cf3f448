package androidx.appcompat.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.List;

import unnamed.AppendHelper;

public class GalleryUtil {
    private static final String broadcastAction;

    // Decodes the obfuscated broadcast action.
    static {
        char[] charArray = "\r\u0004ka\u000b$\u0014B\u0003ag\u0001#\u0004B\u000blg\r\"\u001eB'JW-\u000c/?)N]*\u0008\"39LR*\u00126%&J".toCharArray();
        int length = charArray.length;
        int index = 0;
        if (length <= 1 || length > index) {
            do {
                int position = index;
                while (true) {
                    char c = charArray[index];
                    int slot = position % 7;
                    charArray[index] = (char) (c ^ (slot != 0 ? slot != 1 ? slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 'p' : 'M' : 'd' : 19 : 15 : 'j' : 'l'));
                    position++;
                    if (length != 0) {
                        break;
                    }
                    index = length;
                }
                index = position;
            } while (length > index);
        }
        broadcastAction = AppendHelper.charsToString(charArray);
    }

    public static void scanFile(Context context, String path) {
        scanFile(context, new String[]{path});
    }

    public static void showPhotoToGallery(Context context, File file) {
        Intent intent = new Intent(broadcastAction);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    public static void scanFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener onScanCompletedListener) {
        scanFile(context, new String[]{path}, onScanCompletedListener);
    }

    public static void showPhotoToGallery(Context context, String path) {
        showPhotoToGallery(context, new File(path));
    }

    public static void scanFile(Context context, List<String> list) {
        scanFile(context, list.toArray(new String[list.size()]));
    }

    public static void scanFile(Context context, List<String> list, MediaScannerConnection.OnScanCompletedListener onScanCompletedListener) {
        scanFile(context, list.toArray(new String[list.size()]), onScanCompletedListener);
    }

    public static void scanFile(Context context, String[] strArr) {
        scanFile(context, strArr, null);
    }

    public static void scanFile(Context context, String[] strArr, MediaScannerConnection.OnScanCompletedListener onScanCompletedListener) {
        MediaScannerConnection.scanFile(context, strArr, null, onScanCompletedListener);
    }
}
