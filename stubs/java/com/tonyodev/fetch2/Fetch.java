// Stand-in for the Fetch2 downloader (com.tonyodev.fetch2.Fetch): downloads over HttpURLConnection on background threads (concurrency limit from the configuration) and reports to its listeners on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads live only in the in-memory records map and are lost with the instance, whereas Fetch2
 * keeps them in a database across restarts.
 */
public class Fetch {
    private static final String TAG = "Fetch";

    private final FetchConfiguration configuration;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Record> records = new HashMap<>();

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit, r -> {
            Thread t = new Thread(r, "fetch-download");
            t.setDaemon(true);
            return t;
        });
    }

    public static Fetch getInstance(FetchConfiguration configuration) {
        return new Fetch(configuration);
    }

    public Fetch addListener(FetchListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    /** 加入下载队列；同一请求正在下载时报 REQUEST_ALREADY_EXIST */
    public Fetch enqueue(final Request request, final Func<Request> func, final Func<Error> func2) {
        final Record record;
        synchronized (records) {
            Record old = records.get(request.getId());
            if (old != null && (old.state == State.QUEUED || old.state == State.DOWNLOADING)) {
                post(() -> {
                    if (func2 != null) {
                        func2.call(Error.REQUEST_ALREADY_EXIST);
                    }
                });
                return this;
            }
            record = new Record(request);
            records.put(request.getId(), record);
        }
        log("enqueue " + request.getUrl() + " -> " + request.getFile());
        post(() -> {
            for (FetchListener l : listeners) {
                l.onAdded(record);
                l.onQueued(record, false);
            }
            if (func != null) {
                func.call(request);
            }
        });
        executor.execute(() -> run(record));
        return this;
    }

    private void run(final Record record) {
        synchronized (records) {
            if (record.state != State.QUEUED) {
                return;
            }
            record.state = State.DOWNLOADING;
        }
        post(() -> {
            for (FetchListener l : listeners) {
                l.onStarted(record, Collections.singletonList(record.block), 1);
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(record.url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setInstanceFollowRedirects(true);
            int code;
            try {
                code = connection.getResponseCode();
            } catch (IOException e) {
                fail(record, Error.CONNECTION_FAILED, e);
                return;
            }
            if (code < 200 || code >= 300) {
                fail(record, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + record.url));
                return;
            }
            record.total = connection.getContentLengthLong();
            File file = new File(record.file);
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                fail(record, Error.WRITE_FAILED, new IOException("cannot create " + parent));
                return;
            }
            long started = SystemClock.elapsedRealtime();
            long lastReport = started;
            // FileOutputStream truncates the file, so every attempt restarts at byte zero, whereas
            // Fetch2 resumes a partial file with a range request.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (record.state != State.DOWNLOADING) {
                        return; // 已取消或删除
                    }
                    out.write(buffer, 0, n);
                    record.downloaded += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= configuration.progressReportingIntervalMillis) {
                        lastReport = now;
                        long elapsed = Math.max(1, now - started);
                        final long speed = record.downloaded * 1000 / elapsed;
                        final long eta = record.total > 0 && speed > 0 ? (record.total - record.downloaded) * 1000 / speed : -1;
                        post(() -> {
                            for (FetchListener l : listeners) {
                                l.onProgress(record, eta, speed);
                            }
                        });
                    }
                }
            } catch (IOException e) {
                fail(record, Error.WRITE_FAILED, e);
                return;
            }
            synchronized (records) {
                if (record.state != State.DOWNLOADING) {
                    return;
                }
                record.state = State.COMPLETED;
                if (record.total <= 0) {
                    record.total = record.downloaded;
                }
            }
            log("completed " + record.url + " (" + record.downloaded + " bytes)");
            post(() -> {
                for (FetchListener l : listeners) {
                    l.onCompleted(record);
                }
            });
        } catch (IOException e) {
            fail(record, Error.CONNECTION_FAILED, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(final Record record, final Error error, final Throwable throwable) {
        synchronized (records) {
            if (record.state != State.DOWNLOADING) {
                return;
            }
            record.state = State.FAILED;
        }
        log("failed " + record.url + ": " + throwable);
        post(() -> {
            for (FetchListener l : listeners) {
                l.onError(record, error, throwable);
            }
        });
    }

    /** 取消下载（保留记录与已下载部分） */
    public Fetch cancel(int id) {
        final Record record;
        synchronized (records) {
            record = records.get(id);
            if (record == null || (record.state != State.QUEUED && record.state != State.DOWNLOADING)) {
                return this;
            }
            record.state = State.CANCELLED;
        }
        post(() -> {
            for (FetchListener l : listeners) {
                l.onCancelled(record);
            }
        });
        return this;
    }

    /** 删除下载记录和文件；没有该记录时报 DOWNLOAD_NOT_FOUND */
    public Fetch delete(int id, final Func<Download> func, final Func<Error> func2) {
        final Record record;
        synchronized (records) {
            record = records.remove(id);
            if (record != null) {
                record.state = State.DELETED;
            }
        }
        if (record == null) {
            post(() -> {
                if (func2 != null) {
                    func2.call(Error.DOWNLOAD_NOT_FOUND);
                }
            });
            return this;
        }
        new File(record.file).delete();
        post(() -> {
            for (FetchListener l : listeners) {
                l.onDeleted(record);
            }
            if (func != null) {
                func.call(record);
            }
        });
        return this;
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void log(String msg) {
        if (configuration.logging) {
            Log.d(TAG, msg);
        }
    }

    private enum State { QUEUED, DOWNLOADING, COMPLETED, FAILED, CANCELLED, DELETED }

    private static final class Record implements Download {
        final int id;
        final String url;
        final String file;
        volatile State state = State.QUEUED;
        volatile long downloaded;
        volatile long total = -1;
        final DownloadBlock block = new DownloadBlock() {
            @Override
            public int getDownloadId() {
                return id;
            }

            @Override
            public int getBlockPosition() {
                return 0;
            }

            @Override
            public long getDownloadedBytes() {
                return downloaded;
            }
        };

        Record(Request request) {
            this.id = request.getId();
            this.url = request.getUrl();
            this.file = request.getFile();
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getFile() {
            return file;
        }

        @Override
        public int getProgress() {
            if (state == State.COMPLETED) {
                return 100;
            }
            if (total <= 0) {
                return -1;
            }
            return (int) (downloaded * 100 / total);
        }
    }
}
