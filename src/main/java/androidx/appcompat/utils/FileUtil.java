package androidx.appcompat.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import unnamed.AppendHelper;
import unnamed.StringBuilderFactory;

public class FileUtil {
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        String[] decoded = new String[8];
        String source = "A#5e\u000e\u000b\u0007\u0002\u000e\"e\u000e\u0016\u0014\u0008DO}wK]\u0003#\u00074\u000f'\u007f\u0004\u000f\u000e\u0007#*\u0001V?(%\u0007AIi O\u000bI";
        int sourceLength = 46;
        char chunkLength = '\u0006';
        int offset = -1;
        int count = 0;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int decoding;
                if (length <= 1) {
                    decoding = 1;
                } else {
                    decoding = 0;
                }
                while (true) {
                    if (decoding != 0) {
                        int position = index;
                        while (true) {
                            char ch = chars[index];
                            int slot = position % 7;
                            int key = 97;
                            if (slot != 0 && slot != 1) {
                                key = slot != 2 ? slot != 3 ? slot != 4 ? slot != 5 ? 96 : 120 : 107 : 17 : 76;
                            }
                            chars[index] = (char) (ch ^ key);
                            position++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = position;
                        decoding = 0;
                        continue;
                    }
                    if (length <= index) {
                        String value = AppendHelper.charsToString(chars);
                        int next;
                        int end;
                        if (mode != 0) {
                            next = count + 1;
                            decoded[count] = value;
                            offset = start + chunkLength;
                            if (offset < sourceLength) {
                                chunkLength = source.charAt(offset);
                                count = next;
                                continue outer;
                            }
                            source = "45\n<S\u0008AIi O\u000bIO";
                            sourceLength = 13;
                            chunkLength = '\u0005';
                            end = -1;
                        } else {
                            next = count + 1;
                            decoded[count] = value;
                            end = start + chunkLength;
                            if (end >= sourceLength) {
                                strings = decoded;
                                break outer;
                            }
                            chunkLength = source.charAt(end);
                        }
                        count = next;
                        start = end + 1;
                        chunk = source.substring(start, start + chunkLength);
                        mode = 0;
                        break;
                    }
                    decoding = 1;
                }
            }
        }
    }

    @Nullable
    public static File getNFile(File folder, String fileName) {
        boolean flipped = StringUtil.flipped;
        if (folder != null && !TextUtils.isEmpty(fileName)) {
            int lastIndexOf = fileName.lastIndexOf('.');
            String pattern;
            build:
            {
                if (lastIndexOf >= 0) {
                    pattern = StringBuilderFactory.create(fileName).replace(lastIndexOf, lastIndexOf + 1, strings[7]).toString();
                    if (!flipped) {
                        break build;
                    }
                }
                pattern = fileName + strings[5];
            }
            int index = 0;
            if (!flipped && index >= 8192) {
                return null;
            }
            do {
                try {
                    File candidate = new File(folder, String.format(pattern, String.valueOf(index)));
                    if (!candidate.exists()) {
                        return candidate;
                    }
                } catch (Throwable th) {
                    return null;
                }
            } while (++index < 8192);
        }
        return null;
    }

    @Nullable
    public static String getNFileName(File file) {
        if (file == null) {
            return null;
        }
        return getNFileName(file.getParentFile(), file.getName());
    }

    @Nullable
    public static File makeFolders(File parent, String name) {
        try {
            File folder = new File(parent, name);
            if (folder.isDirectory() || folder.mkdirs()) {
                return folder;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public String getMimeType(Context context, Uri uri) {
        if (strings[1].equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.getDefault()));
    }

    public static String getMimeType(String url) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(fileExtensionFromUrl)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    @Nullable
    public static String getNFileName(File folder, String fileName) {
        File nFile = getNFile(folder, fileName);
        if (nFile != null) {
            return nFile.getName();
        }
        return null;
    }

    @Nullable
    public static File makeFolders(String path) {
        return makeFolders(path, "");
    }

    @Nullable
    public static String getNFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return getNFileName(new File(path));
    }

    @Nullable
    public static File makeFolders(String parent, String name) {
        try {
            File folder = new File(parent, name);
            if (folder.isDirectory() || folder.mkdirs()) {
                return folder;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static boolean makeFolders(File file) {
        try {
            if (file.isDirectory() || file.mkdirs()) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public static void copyFile(File source, File target) throws IOException {
        FileInputStream inputStream = new FileInputStream(source);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(target);
        } catch (IOException e) {
            CloseableUtil.close(inputStream);
            throw e;
        }
        copyStream(inputStream, outputStream, 16384);
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) throws IOException {
        boolean flipped = StringUtil.flipped;
        byte[] buffer = new byte[bufferSize];
        try {
            int read = inputStream.read(buffer);
            if (flipped || read != -1) {
                do {
                    outputStream.write(buffer, 0, read);
                    read = inputStream.read(buffer);
                } while (read != -1);
            }
            outputStream.flush();
        } finally {
            CloseableUtil.close(outputStream);
            CloseableUtil.close(inputStream);
        }
    }

    public static boolean deepExists(File file) {
        if (file == null) {
            return false;
        }
        try {
            return file.exists() && file.length() > 0L;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean delete(File file) {
        try {
            if (file.exists()) {
                return file.delete();
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean exists(File file) {
        if (file == null) {
            return false;
        }
        try {
            return file.exists();
        } catch (Throwable th) {
            return false;
        }
    }

    public static String formatSize(long size) {
        if (size < 0) {
            return strings[3];
        }
        if (size < 1024) {
            return size + strings[0];
        }
        int unit = (63 - Long.numberOfLeadingZeros(size)) / 10;
        return String.format(Locale.getDefault(), strings[2], (double) size / (1L << (unit * 10)), strings[4].charAt(unit));
    }

    public static String getBaseName(String fileName) {
        return removeExtension(getName(fileName));
    }

    public static String getExtension(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int indexOfExtension = indexOfExtension(fileName);
            if (indexOfExtension >= 0) {
                return fileName.substring(indexOfExtension + 1);
            }
        }
        return "";
    }

    @Nullable
    public static String getName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return fileName.substring(indexOfLastSeparator(fileName) + 1);
    }

    public static int indexOfExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }
        int lastIndexOf = fileName.lastIndexOf('.');
        if (indexOfLastSeparator(fileName) <= lastIndexOf) {
            return lastIndexOf;
        }
        return -1;
    }

    public static int indexOfLastSeparator(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return -1;
        }
        return Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
    }

    public static String removeExtension(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        int indexOfExtension = indexOfExtension(fileName);
        if (indexOfExtension == -1) {
            return fileName;
        }
        return fileName.substring(0, indexOfExtension);
    }

    public static void writeStringFile(String content, String path) {
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes(strings[6]));
            outputStream.flush();
        } catch (Throwable th) {
            CloseableUtil.close(outputStream);
            return;
        }
        CloseableUtil.close(outputStream);
    }
}
