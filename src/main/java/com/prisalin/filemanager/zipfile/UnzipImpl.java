/*
 * Checks both paths, creates the destination, then walks every entry of a ZipFile, writing
 * directories and files under the destination and reporting progress by entry count. All callbacks
 * run on the calling thread, and when a callback is given each call ends with onUnzipSucess or
 * onUnzipFilure.
 */
package com.prisalin.filemanager.zipfile;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * zip 解压：在调用线程上同步解压到目标目录，拒绝解压到目录之外的条目
 */
public class UnzipImpl {

    public void unzip(String zipPath, String destDir, UnzipCallBack callBack) {
        if (TextUtils.isEmpty(zipPath) || TextUtils.isEmpty(destDir)) {
            fail(callBack, "解压路径不能为空");
            return;
        }
        File zip = new File(zipPath);
        if (!zip.exists()) {
            fail(callBack, "压缩包不存在:" + zipPath);
            return;
        }
        try {
            File dest = new File(destDir);
            if (!dest.exists() && !dest.mkdirs()) {
                fail(callBack, "创建解压目录失败:" + destDir);
                return;
            }
            // Canonical paths resolve .. and symbolic links; the trailing separator stops a
            // sibling such as /data/app2 from passing a prefix test for /data/app.
            String destCanonical = dest.getCanonicalPath() + File.separator;
            ZipFile zipFile = new ZipFile(zip);
            try {
                // Math.max(1, …) avoids division by zero; an empty archive succeeds without any
                // progress call.
                int total = Math.max(1, zipFile.size());
                int done = 0;
                int lastProgress = -1;
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File out = new File(dest, entry.getName());
                    // An entry named ../x.txt resolves outside dest and aborts the whole
                    // extraction as a failure, keeping files already written; the equality branch
                    // admits an entry naming dest itself, such as ./.
                    if (!out.getCanonicalPath().startsWith(destCanonical)
                            && !out.getCanonicalPath().equals(dest.getCanonicalPath())) {
                        throw new IOException("非法的压缩条目:" + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        // Parents are also created per file below, since an archive may list a
                        // file without, or before, its directory entry.
                        out.mkdirs();
                    } else {
                        File parent = out.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                        InputStream in = zipFile.getInputStream(entry);
                        try {
                            OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                            try {
                                byte[] buffer = new byte[8192];
                                int len;
                                while ((len = in.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }
                            } finally {
                                os.close();
                            }
                        } finally {
                            in.close();
                        }
                    }
                    done++;
                    // Example: 3 entries report 33, 66, 100; with 300 entries the percent repeats
                    // and is reported only when it changes.
                    int progress = done * 100 / total;
                    if (progress != lastProgress && callBack != null) {
                        lastProgress = progress;
                        callBack.onUnzipProgress(progress);
                    }
                }
            } finally {
                zipFile.close();
            }
        } catch (Exception e) {
            // Any Exception, including a ZipException for a corrupt archive or the IOException
            // from the path check, becomes one failure callback.
            fail(callBack, e.toString());
            return;
        }
        if (callBack != null) {
            callBack.onUnzipSucess(destDir);
        }
    }

    private static void fail(UnzipCallBack callBack, String msg) {
        if (callBack != null) {
            callBack.onUnzipFilure(msg);
        }
    }
}
