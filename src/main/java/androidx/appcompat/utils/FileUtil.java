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
    public static File getNFile(File file, String str) {
        boolean flipped = StringUtil.flipped;
        if (file != null && !TextUtils.isEmpty(str)) {
            int lastIndexOf = str.lastIndexOf('.');
            String pattern;
            build:
            {
                if (lastIndexOf >= 0) {
                    pattern = StringBuilderFactory.create(str).replace(lastIndexOf, lastIndexOf + 1, strings[7]).toString();
                    if (!flipped) {
                        break build;
                    }
                }
                pattern = new StringBuilder(str).append(strings[5]).toString();
            }
            int index = 0;
            if (!flipped && index >= 8192) {
                return null;
            }
            do {
                try {
                    File file2 = new File(file, String.format(pattern, new Object[]{String.valueOf(index)}));
                    if (!file2.exists()) {
                        return file2;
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
    public static File makeFolders(File file, String str) {
        try {
            File file2 = new File(file, str);
            try {
                if (file2.isDirectory() || file2.mkdirs()) {
                    return file2;
                }
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
        }
        return null;
    }

    public String getMimeType(Context context, Uri uri) {
        if (strings[1].equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.getDefault()));
    }

    public static String getMimeType(String str) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        if (TextUtils.isEmpty(fileExtensionFromUrl)) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    @Nullable
    public static String getNFileName(File file, String str) {
        File nFile = getNFile(file, str);
        if (nFile != null) {
            return nFile.getName();
        }
        return null;
    }

    @Nullable
    public static File makeFolders(String str) {
        return makeFolders(str, "");
    }

    @Nullable
    public static String getNFileName(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return getNFileName(new File(str));
    }

    @Nullable
    public static File makeFolders(String str, String str2) {
        try {
            File file = new File(str, str2);
            try {
                if (file.isDirectory() || file.mkdirs()) {
                    return file;
                }
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable th2) {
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

    public static void copyFile(File file, File file2) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file2);
        } catch (IOException e) {
            CloseableUtil.close(inputStream);
            throw e;
        }
        copyStream(inputStream, outputStream, 16384);
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream, int i) throws IOException {
        boolean flipped = StringUtil.flipped;
        byte[] buffer = new byte[i];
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

    public static String formatSize(long j) {
        if (j < 0) {
            return strings[3];
        }
        if (j >= 0 && j < 1024) {
            return new StringBuilder(String.valueOf(j)).append(strings[0]).toString();
        }
        int numberOfLeadingZeros = (63 - Long.numberOfLeadingZeros(j)) / 10;
        Locale locale = Locale.getDefault();
        return String.format(locale, strings[2], new Object[]{Double.valueOf((double) j / (1L << (numberOfLeadingZeros * 10))), Character.valueOf(strings[4].charAt(numberOfLeadingZeros))});
    }

    public static String getBaseName(String str) {
        return removeExtension(getName(str));
    }

    public static String getExtension(String str) {
        if (!TextUtils.isEmpty(str)) {
            int indexOfExtension = indexOfExtension(str);
            if (indexOfExtension >= 0) {
                return str.substring(indexOfExtension + 1);
            }
        }
        return "";
    }

    @Nullable
    public static String getName(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.substring(indexOfLastSeparator(str) + 1);
    }

    public static int indexOfExtension(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        int lastIndexOf = str.lastIndexOf(46);
        if (indexOfLastSeparator(str) <= lastIndexOf) {
            return lastIndexOf;
        }
        return -1;
    }

    public static int indexOfLastSeparator(String str) {
        if (TextUtils.isEmpty(str)) {
            return -1;
        }
        return Math.max(str.lastIndexOf('/'), str.lastIndexOf('\\'));
    }

    public static String removeExtension(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        int indexOfExtension = indexOfExtension(str);
        if (indexOfExtension == -1) {
            return str;
        }
        return str.substring(0, indexOfExtension);
    }

    public static void writeStringFile(String content, String path) {
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(content.toString().getBytes(strings[6]));
            outputStream.flush();
        } catch (Throwable th) {
            CloseableUtil.close(outputStream);
            return;
        }
        CloseableUtil.close(outputStream);
    }
}
