/*
 * Context wrapper that redirects database files into a per-user folder under the app's files
 * directory. getDatabasePath builds filesDir/currentUserId/name, creates the folders and an empty
 * file, and falls back to the base context's path when the file cannot be created. Both
 * openOrCreateDatabase overloads open by that path, so databases opened through this wrapper land
 * in the user's folder.
 */
package com.prisalin.database;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class YDContextWrapper extends ContextWrapper {
    /**
     * 用户名
     */
    private String currentUserId;

    private Context context;

    /**
     * A null currentUserId is appended by StringBuffer as the text "null", which then becomes the
     * folder name.
     */
    public YDContextWrapper(Context base, String currentUserId) {
        super(base);
        this.currentUserId = currentUserId;
        this.context = base;
    }

    /**
     * 在应用files目录下按用户创建db文件
     */
    @Override
    public File getDatabasePath(String name) {
        // The files directory comes from the wrapped base context, not from this wrapper.
        String filesDir = context.getFilesDir().getAbsolutePath();
        //先判断基文件夹是否存在
        if (TextUtils.isEmpty(filesDir)) {
            Log.e("SD卡管理：", "SD卡不存在，请加载SD卡");
            return null;
        } else {
            File baseFile = new File(filesDir);
            if (!baseFile.exists()) {
                baseFile.mkdirs();
            }
            StringBuffer buffer = new StringBuffer();
            buffer.append(baseFile.getPath());//因为要返回数据库的完整目录给父类，所以要返回绝对路径
            buffer.append(File.separator);//返回路径分隔符
            buffer.append(currentUserId);
            //基础文件夹
            String baseFileDir = buffer.toString();
            //数据库文件
            String baseDBDir = buffer.append(File.separator).append(name).toString();
            File baseFileDirFile = new File(baseFileDir);
            File dbDirFile = new File(baseDBDir);
            if (!baseFileDirFile.exists()) {
                baseFileDirFile.mkdirs();
            }
            // The database file is pre-created empty, and an existing file counts as success.
            boolean isFileCreateSuccess = false;
            if (!dbDirFile.exists()) {
                try {
                    isFileCreateSuccess = dbDirFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                isFileCreateSuccess = true;
            }
            if (isFileCreateSuccess) {
                return dbDirFile;
            } else {
                // If creation failed, or threw IOException, the default location from the base
                // context is used instead.
                return super.getDatabasePath(name);
            }
        }
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored here; the file is opened by the path from getDatabasePath.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),
                factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The mode and the errorHandler are both ignored in this overload.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name),
                factory);
    }

}
