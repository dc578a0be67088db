/*
 * Reads the speech-recognition account settings from a key=value file in assets into a
 * process-wide singleton. loadAccountInfo must run before getCapKey returns anything but the empty
 * default. Each load replaces capKey, so the most recent load wins.
 */
package com.prisalin.sms_sdk.msg.speechrecognition;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * 语音识别账号：从 assets 下的账号文件（key=value 每行一项）读出能力 key 等参数。
 * 没有账号文件时 capKey 为空串。
 */
public class AccountInfo {
    /** assets 里的账号文件名 */
    public static final String ACCOUNT_FILE = "AccountInfo.txt";

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one instance.
     */
    private static AccountInfo sInstance;

    /**
     * Starts as an empty string, not null, so the config strings built from it never contain the
     * text null.
     */
    private String capKey = "";

    private AccountInfo() {
    }

    public static synchronized AccountInfo getInstance() {
        if (sInstance == null) {
            sInstance = new AccountInfo();
        }
        return sInstance;
    }

    /**
     * 读取账号文件
     *
     * @return 读到且必需项（capKey、appKey、developerKey）齐全时为 true
     */
    public boolean loadAccountInfo(Context context) {
        // Properties.load reads the key=value lines and ignores lines starting with # or !.
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(ACCOUNT_FILE)) {
            properties.load(in);
        } catch (Exception e) {
            // Any failure to open or read the file returns false and leaves capKey at its previous
            // value.
            return false;
        }
        // A missing key reads as "", and trim drops spaces, so a line like "capKey = " counts as
        // absent.
        capKey = properties.getProperty("capKey", "").trim();
        String appKey = properties.getProperty("appKey", "").trim();
        String developerKey = properties.getProperty("developerKey", "").trim();
        // appKey and developerKey are only checked and never stored. Example: with capKey and
        // appKey set but no developerKey, this returns false even though capKey is already stored.
        return capKey.length() > 0 && appKey.length() > 0 && developerKey.length() > 0;
    }

    public String getCapKey() {
        return capKey;
    }
}
