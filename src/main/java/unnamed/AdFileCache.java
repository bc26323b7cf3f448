package unnamed;

import android.content.Context;

import androidx.appcompat.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The house ads' images, one file per address under the cache folder. */
public final class AdFileCache {
    public static File getCacheFile(Context context, String url) {
        File folder = new File(context.getCacheDir(), "mad_images");
        folder.mkdirs();
        return new File(folder, StringUtil.md5(url));
    }

    public static boolean isCached(Context context, String url) {
        try {
            File file = getCacheFile(context, url);
            return file.exists() && file.length() > 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Fetches the address into the file; a half-written file never takes its place. */
    public static boolean download(File file, String url) {
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return part.length() > 0 && part.renameTo(file);
        } catch (Throwable e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
