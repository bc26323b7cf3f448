package androidx.appcompat.utils;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import unnamed.AppendHelper;

/**
 * 媒体库工具
 */
public class MediaStoreUtil {
    private static final String[] stringTable;

    // 解码字符串表
    static {
        String[] table = new String[31];
        String encoded = "\u0019Z5HdI9\u0009\u0017\\6Y^S4\nP\u0005%F2Fd\u0007%Q:H`\u001ar\u0005\u001b@?Un\u0006\u0013X:[dT\n\u001eT/Y^F)\u001eP?\u0005\u000c\\?Yn\u0005%\\?\u0001>)\u0019Z6\u0012`I)\u0008Z2X/W?\u0015C2XdU>TQ4KoK\"\u001bQ(\u0012eH.\u000fX>RuT\n\u0013F\u0004LdI)\u0013[<\u0009\u0017\\6Y^S4\nP\u0005\u0013X:[d&\u0019Z6\u0012fH\"\u001dY>\u0012`I)\u0008Z2X/F=\nFuLiH9\u0015Fu_nI9\u001f[/%\u0019Z6\u0012`I)\u0008Z2X/B5\u000eP)R`K>\u000eZ)]fBc\u001eZ8IlB#\u000eF\u0004\u001c\\7Y\r%Q2OqK,\u0003j5]lB\n\u0013F\u0004LdI)\u0013[<\u0003%\\?\u0007\nG2Q`U4\u0005\u000c\\?Yn\u0005\u001b@?Un$\u0019Z5HdI9@\u001atXnP#\u0016Z:Xr\u0008=\u000fW7Ubx)\u0015B5PnF)\u0009\u0007\u0019Z5HdI9\u0003%\\?%\u0019Z6\u0012`I)\u0008Z2X/W?\u0015C2XdU>TX>XhFc\u001eZ8IlB#\u000eF\u0005%Q:H`\u0005\u0017P?U`\r%Q2OqK,\u0003j5]lB";
        int limit = 374;
        char chunkLength = '\u0007';
        int position = -1;
        int count = 0;
        outer: while (true) {
            int start = position + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int pending;
                if (length <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int step = index;
                        while (true) {
                            char value = chars[index];
                            int key = step % 7;
                            chars[index] = (char) (value ^ (key != 0
                                    ? key != 1 ? key != 2 ? key != 3 ? key != 4 ? key != 5 ? 77 : 39 : 1 : 60 : 91 : 53 : 122));
                            step++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = step;
                        pending = 0;
                        continue;
                    }
                    if (length <= index) {
                        String decoded = AppendHelper.fromChars(chars);
                        int next;
                        int end;
                        if (pass != 0) {
                            next = count + 1;
                            table[count] = decoded;
                            position = start + chunkLength;
                            if (position < limit) {
                                chunkLength = encoded.charAt(position);
                                count = next;
                                continue outer;
                            }
                            encoded = "\u0008P7]uN;\u001fj+]uO\r\u0008P7]uN;\u001fj+]uO";
                            limit = 27;
                            chunkLength = '\r';
                            end = -1;
                        } else {
                            next = count + 1;
                            table[count] = decoded;
                            end = start + chunkLength;
                            if (end >= limit) {
                                stringTable = table;
                                break outer;
                            }
                            chunkLength = encoded.charAt(end);
                        }
                        count = next;
                        start = end + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    pending = 1;
                }
            }
        }
    }

    /**
     * 删除文件
     *
     * @param context 上下文
     * @param uri     文件 uri 路径
     */
    public static boolean delete(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }

        try {
            return context.getContentResolver().delete(uri, null, null) > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 获取文件 Uri
     *
     * @param context       上下文
     * @param externalUri   指定媒体路径
     * @param selectionPath 选择文件
     */
    @Nullable
    public static Uri getUri(Context context, Uri externalUri, File selectionPath) {
        try {
            return getUri(context, externalUri, selectionPath.getAbsolutePath());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取文件 Uri
     *
     * @param context            上下文
     * @param externalContentUri 外部内容
     * @param selectionPath      选择文件路径
     * @return 文件 uri 路径
     */
    @Nullable
    public static Uri getUri(Context context, Uri externalContentUri, String selectionPath) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(externalContentUri,
                    new String[]{stringTable[18]}, stringTable[3],
                    new String[]{selectionPath}, null);
            if (cursor == null) {
                return null;
            }

            if (cursor.moveToFirst()) {
                int columnId = cursor.getColumnIndexOrThrow(stringTable[24]);
                long id = cursor.getLong(columnId);
                return ContentUris.withAppendedId(externalContentUri, id);
            }
        } catch (Throwable e) {
            return null;
        } finally {
            CloseableUtil.close(cursor);
        }

        return null;
    }

    /**
     * 发起删除媒体文件的请求
     *
     * @param intentSenderLauncher 意图执行器
     * @param resolver             ContentResolver
     * @param uri                  文件 uri 路径
     */
    @RequiresApi(Build.VERSION_CODES.R)
    public static void launchDeleteRequest(@NonNull ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher,
                                           @NonNull ContentResolver resolver,
                                           @NonNull Uri uri) {
        Set<Uri> photoUris = Collections.singleton(uri);
        PendingIntent editPendingIntent = MediaStore.createDeleteRequest(resolver, photoUris);
        createMediaRequest(intentSenderLauncher, editPendingIntent);
    }

    /**
     * 发起修改媒体文件的请求
     *
     * @param intentSenderLauncher 意图执行器
     * @param resolver             ContentResolver
     * @param uri                  文件 uri 路径
     */
    @RequiresApi(Build.VERSION_CODES.R)
    public static void launchWriteRequest(@NonNull ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher,
                                          @NonNull ContentResolver resolver,
                                          @NonNull Uri uri) {
        Set<Uri> photoUris = Collections.singleton(uri);
        PendingIntent editPendingIntent = MediaStore.createWriteRequest(resolver, photoUris);
        createMediaRequest(intentSenderLauncher, editPendingIntent);
    }

    /**
     * 打开文件输入流
     *
     * @param context     上下文
     * @param externalUri 指定媒体路径
     * @param filePath    文件路径
     * @return InputStream
     */
    @Nullable
    public static InputStream openInputStream(Context context, Uri externalUri, File filePath) {
        Uri contentUri = getUri(context, externalUri, filePath);
        return openInputStream(context, contentUri);
    }

    /**
     * 重命名文件
     *
     * @param context 上下文
     * @param uri     Uri
     * @param newName 新名字
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static boolean rename(Context context, Uri uri, String newName) {
        return update(context, uri, null, newName);
    }

    /**
     * 移动文件
     *
     * @param context      上下文
     * @param uri          文件 uri 路径
     * @param relativePath 相对路径
     * @param displayName  文件名
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static boolean moveFile(Context context, Uri uri, String relativePath, String displayName) {
        return update(context, uri, relativePath, displayName);
    }

    /**
     * 更新文件名
     *
     * @param context     上下文
     * @param uri         文件 uri
     * @param displayName 文件名
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    public static boolean update(Context context, Uri uri, String displayName) {
        return update(context, uri, null, displayName);
    }

    /**
     * 打开文件输入流
     *
     * @param context     上下文
     * @param externalUri 指定媒体路径
     * @param selectionPath 选择文件
     * @return InputStream
     */
    @Nullable
    public static InputStream openInputStream(Context context, Uri externalUri, String selectionPath) {
        if (!TextUtils.isEmpty(selectionPath)) {
            File file = new File(selectionPath);
            return openInputStream(context, externalUri, file);
        }

        return null;
    }

    @Nullable
    public static InputStream openInputStream(Context context, Uri contentUri) {
        if (contentUri != null) {
            try {
                ContentResolver resolver = context.getContentResolver();
                return resolver.openInputStream(contentUri);
            } catch (Throwable e) {
                return null;
            }
        }

        return null;
    }

    /**
     * 打开一个文件输出流
     *
     * @param context           上下文
     * @param folderPath        文件夹路径
     * @param displayName       文件名
     * @param relativeDirectory 相对目录
     * @return OutputStream
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.Q)
    public static OutputStream openOutputStream(Context context, Uri folderPath, String relativeDirectory, String displayName) {
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(stringTable[28], displayName);
            String mime = FileUtil.getMimeType(displayName);
            if (!TextUtils.isEmpty(mime)) {
                contentValues.put(stringTable[1], mime);
            }
            contentValues.put(stringTable[29], relativeDirectory);

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(folderPath, contentValues);
            if (uri != null) {
                return resolver.openOutputStream(uri);
            }
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 重命名
     *
     * @param context          上下文
     * @param uri              文件 uri
     * @param displayName      文件名
     * @param relativeDirector 目录
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private static boolean update(Context context, Uri uri, String relativeDirector, String displayName) {
        try {
            ContentValues values = new ContentValues();
            values.put(stringTable[10], 1);
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.update(uri, values, null, null);

            ContentValues updateValues = new ContentValues();
            updateValues.put(stringTable[28], displayName);
            updateValues.put(stringTable[17], 0);
            if (!StringUtil.isDeepEmpty(relativeDirector)) {
                updateValues.put(stringTable[29], relativeDirector);
            }

            return contentResolver.update(uri, updateValues, null, null) > 0;
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * 删除文件
     *
     * @param context       上下文
     * @param externalUri   指定媒体路径
     * @param selectionPath 选择文件
     * @return 是否删除成功
     */
    public static boolean delete(Context context, Uri externalUri, String selectionPath) {
        if (!TextUtils.isEmpty(selectionPath)) {
            File file = new File(selectionPath);
            return delete(context, externalUri, file);
        }
        return false;
    }

    /**
     * 删除文件
     *
     * @param context     上下文
     * @param externalUri 指定媒体路径
     * @param selectionPath     文件
     * @return 是否删除成功
     */
    public static boolean delete(Context context, Uri externalUri, File selectionPath) {
        Uri uri = getUri(context, externalUri, selectionPath);
        return delete(context, uri);
    }

    /**
     * 通过文件名称插入文件
     *
     * @param context           上下文
     * @param folderPath        uri
     * @param displayName       文件名
     * @param relativeDirectory 相对目录
     * @return uri
     */
    @Nullable
    public static Uri insert(Context context, Uri folderPath, String relativeDirectory, File displayName) {
        try {
            String absolutePath = displayName.getAbsolutePath();
            String name = displayName.getName();
            ContentValues contentValues = new ContentValues();
            contentValues.put(stringTable[16], name);
            String mime = FileUtil.getMimeType(absolutePath);
            if (!TextUtils.isEmpty(mime)) {
                contentValues.put(stringTable[11], mime);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(stringTable[29], relativeDirectory);
            }

            contentValues.put(stringTable[26], absolutePath);

            ContentResolver resolver = context.getContentResolver();
            return resolver.insert(folderPath, contentValues);
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * 通过文件夹名称创建一个
     *
     * @param context        上下文
     * @param externalUri    指定媒体路径
     * @param relativeFolder 相对文件夹名称
     */
    @Nullable
    @RequiresApi(Build.VERSION_CODES.Q)
    public static Uri createFolder(Context context, Uri externalUri, String relativeFolder) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(stringTable[30], relativeFolder);
            ContentResolver resolver = context.getContentResolver();
            return resolver.insert(externalUri, contentValues);
        } catch (Throwable e) {
        }
        return null;
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static void launchDeleteRequest(@NonNull ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher,
                                           @NonNull ContentResolver resolver, @NonNull Collection<Uri> photoUris) {
        PendingIntent editPendingIntent = MediaStore.createDeleteRequest(resolver, photoUris);
        createMediaRequest(intentSenderLauncher, editPendingIntent);
    }

    @RequiresApi(Build.VERSION_CODES.R)
    public static void launchWriteRequest(@NonNull ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher,
                                          @NonNull ContentResolver resolver, @NonNull Collection<Uri> photoUris) {
        PendingIntent editPendingIntent = MediaStore.createWriteRequest(resolver, photoUris);
        createMediaRequest(intentSenderLauncher, editPendingIntent);
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private static void createMediaRequest(@NonNull ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher,
                                           @NonNull PendingIntent editPendingIntent) {
        IntentSender intentSender = editPendingIntent.getIntentSender();
        IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(intentSender).build();
        intentSenderLauncher.launch(intentSenderRequest);
    }

    /**
     * 游标查询
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        Cursor cursor = null;
        String column = stringTable[26];
        String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                CloseableUtil.close(cursor);
            }
        }

        return null;
    }

    /**
     * Get a file path from a Uri, for Storage Access Framework documents
     * as well as for the MediaStore and other file-based ContentProviders.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    public static String getPath(Context context, Uri uri) {
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                if (isExternalStorageDocument(uri) && split.length > 1) {
                    if (stringTable[19].equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                } else if (isDownloadsDocument(uri)) {
                    // Newer ids are "raw:" and a path, or "msf:" and a MediaStore file id.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    Uri contentUri = ContentUris.withAppendedId(split.length > 1
                                    ? MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL) : Uri.parse(stringTable[22]),
                            Long.valueOf(split[split.length - 1]));

                    return getDataColumn(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    Uri contentUri = null;
                    if (stringTable[12].equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (stringTable[7].equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (stringTable[21].equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    String selection = stringTable[8];
                    String[] selectionArgs = {
                            split[1]
                    };

                    return getDataColumn(context, contentUri, selection, selectionArgs);
                }
                return null;
            } else if (stringTable[23].equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }

                return getDataColumn(context, uri, null, null);
            } else if (stringTable[15].equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }

            return getDataColumn(context, uri, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param uri The Uri to check.
     * @return {@code true} if the Uri is an external storage document.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return stringTable[14].equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return {@code true} if the Uri is a downloads document.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return stringTable[9].equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return {@code true} if the Uri is a media document.
     */
    private static boolean isMediaDocument(Uri uri) {
        return stringTable[25].equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return {@code true} if the Uri is a Google Photos Uri.
     */
    private static boolean isGooglePhotosUri(Uri uri) {
        return stringTable[13].equals(uri.getAuthority());
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && stringTable[0].equals(uri.getScheme()) && stringTable[27].equals(uri.getAuthority());
    }

    public static boolean isMediaStoreAudioUri(Uri audioUri) {
        return isMediaStoreUri(audioUri) && audioUri.getPathSegments().contains(stringTable[4]);
    }

    public static boolean isMediaStoreImageUri(Uri imageUri) {
        return isMediaStoreUri(imageUri) && imageUri.getPathSegments().contains(stringTable[5]);
    }

    public static boolean isMediaStoreVideoUri(Uri videoUri) {
        return isMediaStoreUri(videoUri) && videoUri.getPathSegments().contains(stringTable[20]);
    }
}
