/*
 * Builds the comma-separated key=value configuration strings for the speech-recognition engine,
 * and reads grammar text from assets. initAsrRecorder loads the account first, and the three
 * config getters then embed the capKey that load stored. A single instance lives until release
 * clears it, and the next getInstance builds a fresh one.
 */
package com.prisalin.sms_sdk.msg.speechrecognition;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 语音输入手机号：读取识别账号，拼出识别引擎的初始化、识别与语法配置串，读取 assets 里的语法文件。
 * 配置串为引擎的 "key=value,key=value" 格式。
 */
public class AsrRecorderManager {
    private static final String TAG = "AsrRecorderManager";
    private static AsrRecorderManager sInstance;

    private final Context mContext;

    private AsrRecorderManager(Context context) {
        // The application context outlives any page, so the singleton does not hold a page's
        // context. The original context is used only when no application context is available.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The context argument is used only on the first call. Later calls return the existing
     * instance and ignore it.
     */
    public static synchronized AsrRecorderManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AsrRecorderManager(context);
        }
        return sInstance;
    }

    /**
     * 准备录音识别：账号读不到时失败
     *
     * @return 是否可以开始录音识别
     */
    public boolean initAsrRecorder() {
        // Loading fills the shared AccountInfo, which the config getters below read.
        boolean loaded = AccountInfo.getInstance().loadAccountInfo(mContext);
        if (!loaded) {
            Log.e(TAG, "speech account not found in assets/" + AccountInfo.ACCOUNT_FILE);
        }
        return loaded;
    }

    /** 引擎初始化配置：数据目录与要初始化的能力 */
    public String getAsrInitConfig() {
        // The app's private files directory is used as the engine data path. If the account never
        // loaded, initCapKeys is empty.
        return "dataPath=" + mContext.getFilesDir().getAbsolutePath()
                + ",initCapKeys=" + AccountInfo.getInstance().getCapKey();
    }

    /** 本地语法识别的配置 */
    public String getAsrRecogConfigForLocalGrammar() {
        // The audio format is fixed at PCM 16 kHz 16-bit, so recorded audio must match.
        return "capKey=" + AccountInfo.getInstance().getCapKey() + ",audioFormat=pcm16k16bit,grammarType=jsgf";
    }

    /** 加载语法的配置 */
    public String getLoadGrammarConfig() {
        // isFile=no here matches passing the grammar text itself, as returned by loadGrammar,
        // rather than a file path.
        return "capKey=" + AccountInfo.getInstance().getCapKey() + ",grammarType=jsgf,isFile=no";
    }

    /**
     * 读取 assets 里的语法文件
     *
     * @return 文件内容；读不到时为 null
     */
    public String loadGrammar(String fileName) {
        // Try-with-resources closes the asset stream on both the success and the failure path.
        try (InputStream in = mContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The bytes are decoded as UTF-8, so the grammar file must be stored in that encoding.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(TAG, "grammar not found: " + fileName);
            return null;
        }
    }

    /** 页面销毁时调用，下次 getInstance 重新创建 */
    public void release() {
        // The lock is the same class lock that synchronized getInstance uses. The instance is
        // cleared only if it is still the current one, so a stale instance cannot clear a newer
        // one.
        synchronized (AsrRecorderManager.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
    }
}
