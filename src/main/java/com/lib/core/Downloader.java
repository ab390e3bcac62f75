/*
 * Each enqueue builds one GET request whose parse step writes the response bytes to
 * dirPath/fileName before delivery, so onSuccess receives a file already on disk. A network or
 * write failure reaches the listener only as onFinish.
 */
package com.lib.core;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.app.util.NetworkRequest;
import com.jalrevik.backgroundchanger.BN_MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads config.url into config.dirPath/config.fileName through the app's request queue. The
 * listener hears on the main thread: onSuccess when the file is written, then onFinish either way.
 */
public class Downloader<T> {
    public final Config<T> config;

    public Downloader(Config<T> config) {
        this.config = config;
    }

    public void enqueue(final DownloadListener listener) {
        // The target path is fixed before the request runs, and an existing file there is
        // truncated and overwritten.
        final File file = new File(config.dirPath, config.fileName);
        NetworkRequest<File> request = new NetworkRequest<File>(Request.Method.GET, config.url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No error detail reaches the listener: onFinish alone tells the caller that the
                // download ended without a file.
                listener.onFinish();
            }
        }) {
            @Override
            protected Response<File> parseNetworkResponse(NetworkResponse response) {
                // Creates any missing folders. Volley calls this method on a network thread, so
                // the disk write stays off the main thread.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.data);
                } catch (IOException e) {
                    // A half-written file is removed so it cannot pass for a finished one, and the
                    // returned error goes to the error listener above.
                    file.delete();
                    return Response.error(new VolleyError(e));
                }
                return Response.success(file, null);
            }

            @Override
            protected void deliverResponse(File result) {
                // onSuccess runs before onFinish, so a caller can use the file before any cleanup
                // it does on finish.
                listener.onSuccess(new DownloadResult(result));
                listener.onFinish();
            }
        };
        request.tag = config.tag;
        request.shouldCache = false;
        BN_MyApp.getInstance().addToRequestQueue(request);
    }

    /**
     * The url and destination are fixed at construction. The tag can be set afterwards, before
     * enqueue copies it onto the request.
     */
    public static class Config<T> {
        public final String url;
        public final String dirPath;
        public final String fileName;
        public T tag;
        public Priority priority = Priority.MEDIUM;

        public Config(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }
}
