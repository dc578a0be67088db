/*
 * Supports a NanoHTTPD local web server that serves unpacked offline packages. Its helpers answer
 * CORS preflight requests, add CORS headers to ordinary responses, build 404 replies, remember the
 * current module and version in SharedPreferences, and map a module, version and request path to
 * an absolute file under a base directory. Path mapping goes through packageRoot, which also
 * accepts zips that wrap their content in one top-level folder. The SharedPreferences getters
 * return what the last save stored, or null before any save or with a null context.
 */
package com.prisalin.h5zcache.webserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prisalin.h5zcache.file.FileConstants;

import java.io.File;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * 本地 web 服务的响应工具：离线包路径转换、跨域与 404
 */
public class ResponseManager {

    private static final String SP_NAME = "h5_web_server";
    private static final String KEY_MODULE = "moduleName";
    private static final String KEY_VERSION = "version";

    private ResponseManager() {
    }

    public static boolean isPreflightRequest(NanoHTTPD.IHTTPSession session) {
        return session.getMethod() == NanoHTTPD.Method.OPTIONS;
    }

    /**
     * 跨域预检应答；noCors 为 true 时不允许跨域
     */
    public static NanoHTTPD.Response responseCors(NanoHTTPD.IHTTPSession session, boolean noCors) {
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK,
                NanoHTTPD.MIME_PLAINTEXT, "");
        // With noCors true the preflight gets a bare 200 with an empty body and no CORS headers,
        // so the browser will not allow the cross-origin request.
        if (!noCors) {
            addCorsHeaders(session, response);
        }
        return response;
    }

    private static void addCorsHeaders(NanoHTTPD.IHTTPSession session, NanoHTTPD.Response response) {
        Map<String, String> headers = session.getHeaders();
        String origin = headers.get("origin");
        // The caller's Origin is echoed back instead of "*" because browsers reject a wildcard
        // origin combined with Allow-Credentials true; "*" is used only when no origin header was
        // sent.
        response.addHeader("Access-Control-Allow-Origin", TextUtils.isEmpty(origin) ? "*" : origin);
        String requestHeaders = headers.get("access-control-request-headers");
        // Whatever headers the preflight asked for are allowed back verbatim; if it asked for
        // none, no Allow-Headers header is added.
        if (!TextUtils.isEmpty(requestHeaders)) {
            response.addHeader("Access-Control-Allow-Headers", requestHeaders);
        }
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
        response.addHeader("Access-Control-Allow-Credentials", "true");
        // Browsers may cache this preflight result for 86400 seconds, which is one day.
        response.addHeader("Access-Control-Max-Age", "86400");
    }

    /**
     * 给响应加上跨域头
     */
    public static NanoHTTPD.Response wrapResponse(NanoHTTPD.IHTTPSession session, NanoHTTPD.Response response) {
        if (response != null) {
            addCorsHeaders(session, response);
        }
        return response;
    }

    public static NanoHTTPD.Response response404(NanoHTTPD.IHTTPSession session, String uri) {
        // A null uri falls back to the session's own URI, giving for example "404 Not Found:
        // /js/app.js".
        return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT,
                "404 Not Found: " + (uri == null ? session.getUri() : uri));
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveModuleNameAndVersion(Context context, String moduleName, String version) {
        if (context == null) {
            return;
        }
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // getters below see the new pair immediately.
        sp(context).edit().putString(KEY_MODULE, moduleName).putString(KEY_VERSION, version).apply();
    }

    public static String getModuleNameFromSp(Context context) {
        return context == null ? null : sp(context).getString(KEY_MODULE, null);
    }

    public static String getVersionFromSp(Context context) {
        return context == null ? null : sp(context).getString(KEY_VERSION, null);
    }

    /**
     * 离线包根目录：版本目录本身，或其中唯一的子目录（压缩包带顶层目录时）
     */
    static File packageRoot(String baseDir, String moduleName, String version) {
        File versionDir = new File(new File(baseDir, moduleName), version);
        // An index.html directly in the version directory wins; for example,
        // baseDir/shop/1.0/index.html makes baseDir/shop/1.0 the root.
        if (new File(versionDir, FileConstants.H5_INDEX_FILE).exists()) {
            return versionDir;
        }
        // listFiles returns null when versionDir is missing or is not a directory, which ends up
        // in the fallback below.
        File[] children = versionDir.listFiles();
        // Exactly one entry that is a directory counts as a wrapper folder, so
        // baseDir/shop/1.0/dist/ becomes the root; several entries or a single file fall back to
        // versionDir, and the returned directory may not exist.
        if (children != null && children.length == 1 && children[0].isDirectory()) {
            return children[0];
        }
        return versionDir;
    }

    /**
     * @return 模块入口 index.html 的路径；模块名或版本为空时为 null
     */
    public static String dealOfflinePacakgeIndexPage(Context context, String moduleName, String version, String baseDir) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(version) || TextUtils.isEmpty(baseDir)) {
            return null;
        }
        // The path is built whether or not index.html exists, so a caller must check the file
        // before serving it.
        return new File(packageRoot(baseDir, moduleName, version), FileConstants.H5_INDEX_FILE).getAbsolutePath();
    }

    /**
     * @param relativePath 模块内路径，如 /js/app.js
     * @return 文件路径；模块名或版本为空时为 null
     */
    public static String dealOfflinePacakgeRelativeFile(String relativePath, String baseDir, String moduleName, String version) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(version) || TextUtils.isEmpty(baseDir)
                || relativePath == null) {
            return null;
        }
        // Only one leading slash is removed: "/js/app.js" becomes "js/app.js", which resolves to
        // <root>/js/app.js.
        String path = relativePath.startsWith("/") ? relativePath.substring(1) : relativePath;
        return new File(packageRoot(baseDir, moduleName, version), path).getAbsolutePath();
    }
}
