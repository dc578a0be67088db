// Stand-in for the Matisse image picker library (com.zhihu.matisse.Matisse): the pick is handed to the
// system's document picker, and the picked content is read back as file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** 最近一次发起选择的应用，用于查询 content 地址 */
    static Context sContext;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mActivity;
    }

    /**
     * 选择结果的文件路径；file 地址直接取路径，content 地址查媒体库的文件路径，查不到的略过
     */
    public static List<String> obtainPathResult(Intent data) {
        // The library reads the paths that its gallery activity put into the result as an extra;
        // here they come from the system picker's ClipData or single data URI.
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = null;
            if (uri == null) {
                continue;
            }
            if ("file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else if ("content".equals(uri.getScheme()) && sContext != null) {
                Cursor cursor = null;
                try {
                    cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        path = cursor.getString(0);
                    }
                } catch (Exception e) {
                    path = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }
}
