/*
 * Opens a local file in another app through the system chooser. openFileWithApp checks the path,
 * works out a MIME type, wraps the file in a FileProvider content uri and starts an ACTION_VIEW
 * chooser. Each failure goes through fail, which reports to the listener if one is given and shows
 * a toast otherwise. Success is reported only after the chooser has been started.
 */
package com.prisalin.opendoc.open;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 用手机上的其它应用打开本地文件（单例，INSTANCE）
 */
public final class DocOpenAPI {

    /**
     * Eager single instance; the class has no other fields.
     */
    public static final DocOpenAPI INSTANCE = new DocOpenAPI();

    private DocOpenAPI() {
    }

    /**
     * @param filePath 本地文件路径
     * @param mimeType MIME 类型，空时按后缀判断
     * @param listener 结果，可为 null（失败时提示）
     */
    public void openFileWithApp(Context context, String filePath, String mimeType, OpenFileListener listener) {
        // A null context with no listener reports nothing, because fail needs one of the two.
        if (context == null || TextUtils.isEmpty(filePath)) {
            fail(context, listener, "文件路径为空");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            fail(context, listener, "文件不存在");
            return;
        }
        String type = mimeType;
        if (TextUtils.isEmpty(type)) {
            String name = file.getName();
            // The extension is the text after the last dot, in lower case: report.PDF gives pdf,
            // and a name with no dot gives an empty extension.
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            if (TextUtils.isEmpty(type)) {
                type = "*/*";
            }
        }
        try {
            // The authority is the package name plus .provider. FileProvider throws
            // IllegalArgumentException when the file lies outside the paths it shares.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            // Without this grant, the receiving app cannot read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Outside an activity, the chooser itself also needs FLAG_ACTIVITY_NEW_TASK to be
            // started.
            context.startActivity(Intent.createChooser(intent, "打开方式").addFlags(
                    context instanceof Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
            if (listener != null) {
                listener.onResult(true, null);
            }
        } catch (ActivityNotFoundException e) {
            fail(context, listener, "没有可以打开该文件的应用");
        } catch (IllegalArgumentException e) {
            fail(context, listener, "文件不在可共享目录:" + e.getMessage());
        }
    }

    private static void fail(Context context, OpenFileListener listener, String msg) {
        if (listener != null) {
            listener.onResult(false, msg);
        } else if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
