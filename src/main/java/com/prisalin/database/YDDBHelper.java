/*
 * SQLiteOpenHelper that forwards its create and upgrade callbacks to an optional OnHelperListener,
 * with no cursor factory. The helper fires these callbacks when a database is first opened and is
 * new or at a different version; with no listener nothing runs in them.
 */
package com.prisalin.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class YDDBHelper extends SQLiteOpenHelper {

    public interface OnHelperListener {
        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }


    /**
     * May be null; both callbacks check for that before forwarding.
     */
    OnHelperListener onHelperListener;


    public YDDBHelper(Context context, String name, int version,
                      OnHelperListener onHelperListener) {
        super(context, name, null, version);
        this.onHelperListener = onHelperListener;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (onHelperListener != null)
            onHelperListener.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (onHelperListener != null)
            onHelperListener.onUpgrade(db, oldVersion, newVersion);

    }

}
