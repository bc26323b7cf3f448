/*
 * Opens a PDF from a URL with PdfiumCore, downloading it first into the external cache directory
 * unless a non-empty copy for that URL is already there. A download is written to a part file,
 * renamed to the cache name when finished, and only then opened read-only. An optional
 * OnLoadListener hears the start, whole-percent progress and the cached path, and can stop the
 * download through isCancelled. A cancelled, failed or non-200 download ends in an IOException.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpSource implements DocumentSource
{
    private final String url;
    private final OnLoadListener listener;

    public HttpSource(String url, OnLoadListener listener)
    {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Close accepts null and swallows errors, so cleanup in the finally block never replaces the
     * exception already in flight; disconnect and delete below follow the same pattern.
     */
    private void close(Closeable closeable)
    {
        try
        {
            if (closeable != null) closeable.close();
        }
        catch (Throwable ignore)
        {
        }
    }

    private void disconnect(HttpURLConnection connection)
    {
        try
        {
            if (connection != null) connection.disconnect();
        }
        catch (Throwable ignore)
        {
        }
    }

    private void delete(File file)
    {
        try
        {
            if (file != null && file.exists()) file.delete();
        }
        catch (Throwable ignore)
        {
        }
    }

    /**
     * On success the descriptor stays open and is handed to the new document; only the failure
     * path closes it here.
     */
    private PdfDocument createDocument(File file, PdfiumCore core, String password) throws IOException
    {
        ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try
        {
            return core.newDocument(fileDescriptor, password);
        }
        catch (IOException e)
        {
            // A document that doesn't open, such as one with a wrong password, gives its file back.
            close(fileDescriptor);
            throw e;
        }
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException
    {
        // An empty or null url fails before any cache lookup.
        if (TextUtils.isEmpty(url)) throw new IOException("Url is null");
        // The cache name is the url's hash and its last path segment, so each url has its own file,
        // and a non-empty one is reused without downloading.
        String fileName = Integer.toHexString(url.hashCode()) + "_" + new File(url).getName();
        File cacheDir = context.getExternalCacheDir();
        File file = new File(cacheDir, fileName);
        // The download is written beside the cache file and takes its name only once complete, so
        // a download that was cut off is never reused.
        File partFile = new File(cacheDir, fileName + ".part");
        if (file.exists() && file.length() > 0)
        {
            // A cache hit reports the path just as a finished download does, then opens the file
            // with no network access.
            if (listener != null)
            {
                String tempPath = file.getAbsolutePath();
                listener.tempPath = tempPath;
                listener.onCreatedTempFile(tempPath);
            }
            return createDocument(file, core, password);
        }
        int len, lastProgress;
        float totalWrite;
        boolean isCancel = false;
        URL destUrl;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection httpConn = null;

        try
        {
            if (listener != null) listener.onStarted();
            destUrl = new URL(url);
            httpConn = (HttpURLConnection) destUrl.openConnection();
            // Connecting gives up after 10 seconds, and so does each read.
            httpConn.setConnectTimeout(10000);
            httpConn.setReadTimeout(10000);
            httpConn.connect();
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
            {
                inputStream = httpConn.getInputStream();
                outputStream = new FileOutputStream(partFile);
                byte[] bytes = new byte[8192];
                // getContentLength returns -1 when the server sends no length, and then no
                // progress is reported.
                float totalSize = httpConn.getContentLength();
                totalWrite = 0;
                lastProgress = 0;
                while ((len = inputStream.read(bytes)) != -1)
                {
                    // Cancellation is checked once per 8 KB chunk, before that chunk is written.
                    if (isCancel = listener != null && listener.isCancelled()) break;
                    outputStream.write(bytes, 0, len);
                    totalWrite += len;
                    if (totalSize > 0)
                    {
                        // For example, 4096 of 16384 bytes gives 25; progress is sent only when
                        // the whole percent changes, and 100 is sent as 99.
                        int progress = (int) ((totalWrite / totalSize) * 100);
                        if (lastProgress != progress)
                        {
                            if (listener != null) listener.onProgress(progress >= 100? 99 : progress);
                            lastProgress = progress;
                        }
                    }
                }
                if (!isCancel)
                {
                    // The stream is flushed and closed before renaming, so every byte is on disk
                    // under the final name.
                    outputStream.flush();
                    close(outputStream);
                    partFile.renameTo(file);
                }
                if (!isCancel && file.exists() && file.length() > 0)
                {
                    if (listener != null)
                    {
                        String tempPath = file.getAbsolutePath();
                        listener.tempPath = tempPath;
                        listener.onCreatedTempFile(tempPath);
                    }
                    PdfDocument document = createDocument(file, core, password);
                    if (isCancel) delete(file);
                    close(inputStream);
                    close(outputStream);
                    disconnect(httpConn);
                    return document;
                }
            }
        }
        catch (PdfPasswordException e)
        {
            // The download is complete, so it stays cached and a retry with the password reads it.
            throw e;
        }
        catch (Throwable e)
        {
            // Any other failure removes the partial file so a later call doesn't treat it as a
            // cached copy; only the message is kept.
            delete(partFile);
            delete(file);
            throw new IOException(e.getMessage());
        }
        finally
        {
            // A cancelled download's part file is removed, and the method then ends in the generic
            // IOException below.
            if (isCancel) delete(partFile);
            close(inputStream);
            close(outputStream);
            disconnect(httpConn);
        }
        // Reached after a non-200 response, after a cancel, or when the rename leaves no non-empty
        // file.
        throw new IOException("Can't open url: " + url);
    }

    /**
     * Every callback is empty by default and isCancelled returns false, so a subclass overrides
     * only what it needs.
     */
    public static class OnLoadListener
    {
        /**
         * HttpSource sets this just before calling onCreatedTempFile, so getTempPath inside that
         * callback already returns the new path; it is empty until then.
         */
        private String tempPath = "";

        public void onCreatedTempFile(@NonNull String tempFilePath) {}

        public void onStarted() {}

        public void onProgress(int progress) {}

        public boolean isCancelled() {
            return false;
        }

        @NonNull
        public String getTempPath() {
            return tempPath;
        }
    }
}
