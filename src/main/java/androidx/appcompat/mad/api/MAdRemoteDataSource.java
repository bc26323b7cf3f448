/*
 * Loads a JSON document for a subclass to turn into a value of type T. It prefers a fresh copy
 * from the network and falls back to a file of that name in the app cache directory. getDataSource
 * uses the file's modification time and a TTL to decide whether to fetch. A fetched body whose
 * "status" is 1 is written through save and then parsed; the other paths end by reading the cached
 * file. parseJsonData is the only subclass hook and may receive null when no usable JSON exists.
 */
package androidx.appcompat.mad.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.utils.CloseableUtil;
import androidx.appcompat.utils.NetworkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import unnamed.StreamReader;

public abstract class MAdRemoteDataSource<T> {

    private final Context context;
    private final String jsonName;

    public MAdRemoteDataSource(Context context, String jsonName) {
        this.context = context;
        this.jsonName = jsonName;
    }

    /**
     * Guards getDataSource only; save silently returns on the same nulls instead of throwing.
     */
    private void requiredNonNull() {
        if (jsonName == null || context == null) {
            throw new NullPointerException("jsonName or context must be not null");
        }
    }

    @Nullable
    public T getDataSource(@NonNull String endpoint) {
        return getDataSource(endpoint, false);
    }

    /**
     * Overwrites the cache file with the UTF-8 bytes of jsonString, creating the cache directory
     * first. Null input is ignored, and any I/O error is printed and swallowed, so callers cannot
     * tell whether the write succeeded.
     */
    public void save(String jsonString) {
        if (context == null || jsonString == null || jsonName == null) return;
        FileOutputStream outputStream = null;
        try {
            if (!context.getCacheDir().exists()) {
                //noinspection ResultOfMethodCallIgnored
                context.getCacheDir().mkdirs();
            }
            outputStream = new FileOutputStream(new File(context.getCacheDir(), jsonName));
            outputStream.write(jsonString.getBytes("UTF-8"));
            outputStream.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            CloseableUtil.close(outputStream);
        }
    }

    @Nullable
    public T getDataSource(@NonNull String endpoint,
                           boolean ignoreTtl) {
        requiredNonNull();
        String json = null;
        JSONObject jsonObject = null;
        File jsonFile = new File(context.getCacheDir(), jsonName);
        long lastModified = jsonFile.exists() ? jsonFile.lastModified() : 0;
        long ttlMillis = MAdRequestUtil.getRequestTtl(context, 0);
        // A missing file gives lastModified 0 and counts as expired. Otherwise, with a TTL of
        // 600000 ms, a file written 300000 ms ago is fresh and one written 600000 ms ago is
        // expired, since the check is >=.
        boolean isExpired = lastModified <= 0 || lastModified > 0 &&
                (System.currentTimeMillis() - lastModified) >= ttlMillis;
        // The network is tried only when the TTL is honoured, the cache is stale and a connection
        // exists; any other case goes straight to the cache.
        if (!ignoreTtl && isExpired
                && NetworkUtil.isNetworkConnected(context)) {
            HttpURLConnection urlConnection;
            try {
                URL url = new URL(endpoint);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestProperty("Custom-User-Agent", "MAD-SUPPORT");
                urlConnection.setDoInput(true);
                urlConnection.setReadTimeout(10 * 1000);
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.connect();
                int status = urlConnection.getResponseCode();
                // Only a 200 response is read; other codes and any exception leave json null,
                // which skips to the cached copy.
                if (status == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    json = StreamReader.readStream(inputStream);
                }
            } catch (Throwable t) {
                json = null;
            }
            try {
                if (!TextUtils.isEmpty(json)) {
                    jsonObject = new JSONObject(json);
                }
            } catch (Throwable ignore) {
                jsonObject = null;
            }
            if (jsonObject != null) {
                // optInt yields 0 when "status" is missing or not numeric, so such a body returns
                // null here without touching the cache; values other than 0 and 1 fall through to
                // the cached copy.
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    // update json
                    save(jsonObject);
                    return parseJsonData(jsonObject);
                } else if (status == 0) {
                    return null;
                }
            }
            // otherwise use existing json
        }
        json = null;
        jsonObject = null;
        InputStream inputStream = null;
        try {
            if (!context.getCacheDir().exists()) {
                //noinspection ResultOfMethodCallIgnored
                context.getCacheDir().mkdirs();
            }
            File file = new File(context.getCacheDir(), jsonName);
            if (file.exists() && file.canRead()) {
                json = StreamReader.readStream(new FileInputStream(file));
            }
        } catch (Throwable ignore) {
        } finally {
            CloseableUtil.close(inputStream);
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject(json);
            }
        } catch (Throwable ignore) {
            jsonObject = null;
        }
        // json stays null when the file is missing, unreadable or fails to read, so parseJsonData
        // must handle a null argument.
        return parseJsonData(jsonObject);
    }

    public void save(JSONObject jsonObject) {
        if (jsonObject == null) return;
        save(jsonObject.toString());
    }

    @Nullable
    public abstract T parseJsonData(JSONObject jsonObject);

}
