/*
 * Turns a Uri returned by the photo picker into a file path the caller can open. File Uris, and
 * Uris with no scheme, give their path directly. Content Uris first try the MediaStore DATA
 * column, then fall back to copying the stream into the cache directory. Any other scheme returns
 * the Uri's path.
 */
package com.prisalin.ydweex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 相册返回的 Uri 转为文件路径
 */
public class GetPhotoFromPhotoAlbum {

    /**
     * file:// 直接取路径；content:// 先查 DATA 列，查不到时复制到缓存目录再返回该文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) throws Exception {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a bare file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = null;
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // A null path, or one that names no existing file, falls through to the copy.
            if (path != null && new File(path).exists()) {
                return path;
            }
            // Names each copy by the current time in milliseconds, inside the app's cache
            // directory.
            File out = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                // openInputStream can return null when the provider fails. This is raised as an
                // exception to the caller.
                if (in == null) {
                    throw new IllegalStateException("无法读取图片: " + uri);
                }
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            }
            return out.getAbsolutePath();
        }
        return uri.getPath();
    }
}
