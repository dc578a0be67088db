// Stand-in for the Logan log SDK (com.dianping.logan.Logan): w() appends one entry (content, type, time, thread) as a JSON line to
// the file of the current day under LoganConfig's path (each entry reaches the file at once, as the SDK's mmap cache keeps it),
// f() flushes, s() uploads the file of a given day (yyyy-MM-dd) by HTTP POST with the caller's headers. The body is JSON: the
// headers' fields plus fileDate, fileName and content (the file's text).
// Without init() nothing is written, as with the SDK.
package com.dianping.logan;

import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Logan {
    private static final String TAG = "LoganStub";
    private static LoganConfig sConfig;
    private static BufferedWriter sWriter;
    private static String sWriterDay;
    private static boolean sDebug;
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "logan-send");
        t.setDaemon(true);
        return t;
    });

    private Logan() {
    }

    public static synchronized void init(LoganConfig config) {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                Log.e(TAG, "close failed", e);
            }
            sWriter = null; // the next entry opens the day file under the new path
        }
        sConfig = config;
        new File(config.path).mkdirs();
        if (config.cachePath != null) {
            new File(config.cachePath).mkdirs();
        }
        deleteOldFiles();
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /** Appends one entry; type is the caller's own category number. */
    public static synchronized void w(String log, int type) {
        // Before init(), the entry is dropped without any error; the SDK's w() instead throws a
        // RuntimeException asking for Logan to be initialized first.
        if (sConfig == null) {
            return;
        }
        try {
            JSONObject entry = new JSONObject();
            long now = System.currentTimeMillis();
            entry.put("c", log);
            entry.put("f", type);
            entry.put("l", now);
            entry.put("n", Thread.currentThread().getName());
            entry.put("i", Thread.currentThread().getId());
            entry.put("m", Looper.myLooper() == Looper.getMainLooper());
            // Entries are written as plain UTF-8 JSON text, unlike the SDK, which compresses and
            // encrypts each entry before it reaches the day file.
            writerFor(dayName(now)).write(entry.toString());
            sWriter.write('\n');
            sWriter.flush();
            if (sDebug) {
                Log.d(TAG, entry.toString());
            }
        } catch (Exception e) {
            Log.e(TAG, "write failed", e);
        }
    }

    /** Flushes buffered entries to the day file. */
    public static synchronized void f() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException e) {
                Log.e(TAG, "flush failed", e);
            }
        }
    }

    /**
     * Uploads the log file of one day (yyyy-MM-dd). The callback runs on the upload thread.
     */
    public static void s(String url, String date, Map<String, String> headers, SendLogCallback callback) {
        final File file;
        synchronized (Logan.class) {
            f();
            file = sConfig == null ? null : fileOfDate(date);
        }
        SENDER.execute(() -> {
            int status = -1;
            byte[] response = null;
            try {
                if (file == null || !file.exists()) {
                    response = ("no log file for " + date).getBytes(StandardCharsets.UTF_8);
                } else {
                    // The SDK's default sender posts the day file's raw bytes as the request body
                    // and passes the headers only as HTTP headers; this stub wraps the file's text
                    // and the header fields together in one JSON body.
                    JSONObject body = new JSONObject();
                    if (headers != null) {
                        for (Map.Entry<String, String> e : headers.entrySet()) {
                            body.put(e.getKey(), e.getValue());
                        }
                    }
                    body.put("fileDate", date);
                    body.put("fileName", file.getName());
                    body.put("content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    if (headers != null) {
                        for (Map.Entry<String, String> e : headers.entrySet()) {
                            if (e.getValue() != null) {
                                conn.setRequestProperty(e.getKey(), e.getValue());
                            }
                        }
                    }
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    status = conn.getResponseCode();
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    response = in == null ? new byte[0] : readAll(in);
                    conn.disconnect();
                }
            } catch (Exception e) {
                Log.e(TAG, "upload failed", e);
                response = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            if (callback != null) {
                callback.onLogSendCompleted(status, response);
            }
        });
    }

    private static BufferedWriter writerFor(String day) throws IOException {
        if (sWriter == null || !day.equals(sWriterDay)) {
            if (sWriter != null) {
                sWriter.close();
            }
            File file = new File(sConfig.path, day);
            sWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
            sWriterDay = day;
        }
        return sWriter;
    }

    /** Day files are named by the day's start in milliseconds, like the SDK's. */
    private static String dayName(long time) {
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return String.valueOf(fmt.parse(fmt.format(new Date(time))).getTime());
        } catch (ParseException e) {
            return String.valueOf(time);
        }
    }

    private static File fileOfDate(String date) {
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
            return new File(sConfig.path, String.valueOf(start));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static void deleteOldFiles() {
        File[] files = new File(sConfig.path).listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - sConfig.day;
        for (File file : files) {
            try {
                if (Long.parseLong(file.getName()) < oldest) {
                    file.delete();
                }
            } catch (NumberFormatException ignored) {
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
