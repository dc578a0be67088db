/*
 * Singleton that downloads one file per call over a lazily built, shared OkHttp client.
 * downloadExcute() checks the request and target directory on the caller's thread, then enqueues
 * the call; OkHttp's callback thread streams the body into a temp file and renames it over the
 * target. Every listener event, including early validation failures, is posted to the main looper
 * through mHandler, so no callback runs inside downloadExcute() itself.
 */
package com.prisalin.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bonree.sdk.agent.engine.external.OkHttp3Instrumentation;
import com.prisalin.download.bean.DownloadInfo;
import com.prisalin.download.download.DownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：GET 地址，写到 path+name（先写 .tmp，完成后改名），回调在主线程
 */
public class YdDownLoadManager {

    private static volatile YdDownLoadManager instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpClient mClient;

    private YdDownLoadManager() {
    }

    public static YdDownLoadManager getInstance() {
        if (instance == null) {
            synchronized (YdDownLoadManager.class) {
                if (instance == null) {
                    instance = new YdDownLoadManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so concurrent first calls build a single client; the 30 s connect and 60 s read
     * timeouts then apply to every download.
     */
    private synchronized OkHttpClient client() {
        if (mClient == null) {
            mClient = OkHttp3Instrumentation.builderInit(new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS));
        }
        return mClient;
    }

    public void downloadExcute(final DownloadInfo info, Context context, final DownLoadListener listener) {
        // Read before validation so failure callbacks can still report the url, which is null when
        // info is null.
        final String url = info == null ? null : info.getUrl();
        if (info == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(info.getPath()) || TextUtils.isEmpty(info.getName())) {
            failed(listener, url, "下载参数不完整");
            return;
        }
        final File dir = new File(info.getPath());
        // exists() is checked first because mkdirs() returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            failed(listener, url, "创建下载目录失败");
            return;
        }
        final File target = new File(dir, info.getName());
        Request request;
        try {
            // OkHttp's url(String) throws IllegalArgumentException for text that is not an http or
            // https URL, e.g. a bare file name.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            failed(listener, url, "下载地址错误:" + url);
            return;
        }
        OkHttp3Instrumentation.newCall(client(), request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, url, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status is a failure and nothing is written to disk.
                if (!response.isSuccessful() || body == null) {
                    failed(listener, url, "下载失败 http " + response.code());
                    response.close();
                    return;
                }
                File temp = new File(target.getAbsolutePath() + ".tmp");
                try {
                    // -1 when the server sends no length; no progress is reported then, only the
                    // final result.
                    long total = body.contentLength();
                    long read = 0;
                    int lastProgress = -1;
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            read += len;
                            if (total > 0) {
                                // Example: total 20000 and read 8192 give 8192*100/20000 = 40;
                                // multiplying before dividing keeps whole percents instead of
                                // rounding every step to 0.
                                int progress = (int) (read * 100 / total);
                                // Only changed percentages are posted, so many small chunks do not
                                // flood the main thread with repeats.
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    progress(listener, url, progress);
                                }
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Any earlier file of the same name is removed so the renamed temp file takes
                    // its place.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("保存文件失败");
                    }
                    success(listener, url, target.getAbsolutePath());
                } catch (IOException e) {
                    // An IOException while reading, writing or renaming drops the partial temp
                    // file before failure is reported.
                    temp.delete();
                    failed(listener, url, e.toString());
                } finally {
                    // Closing the response releases the connection on every path, including the
                    // rename failure thrown above.
                    response.close();
                }
            }
        });
    }

    private void success(final DownLoadListener listener, final String url, final String path) {
        // A null listener is allowed; the download still runs and its results are dropped.
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadSucess(url, path);
            }
        });
    }

    private void progress(final DownLoadListener listener, final String url, final int progress) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(url, progress);
            }
        });
    }

    private void failed(final DownLoadListener listener, final String url, final String msg) {
        if (listener == null) return;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(url, msg);
            }
        });
    }
}
