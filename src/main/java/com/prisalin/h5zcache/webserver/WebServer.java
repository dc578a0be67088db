/*
 * Local NanoHTTPD server that maps request paths onto files of unpacked H5 offline packages under
 * the H5 apps directory. serve answers CORS preflight requests directly and wraps all other
 * responses through ResponseManager. Paths shaped /ydH5/<module>/<version>/... resolve inside that
 * package; the index page also records the module and version. Other paths borrow the module and
 * version from the Referer header or from those recorded values. fileStream then streams the
 * resolved file only if it exists and canonically lies inside the base directory; every failure
 * becomes a 404.
 */
package com.prisalin.h5zcache.webserver;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.prisalin.h5zcache.file.FileConstants;
import com.prisalin.log.LogUtils;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebServer extends NanoHTTPD {
    /**
     * Passed to ResponseManager.responseCors when answering preflight requests.
     */
    private boolean noCors = false;
    private Context mContext;
    public String h5FileBaseDir;
    public static final String TAG = "HttpServer...";
    public static final String URL_PATH = "ydH5";
    public static final String INDEX_PATH = "ydH5IndexPage";

    public static final int DEFAULT_SERVER_PORT = 9988;

    // 公共资源目录
    public static final String COMMON_RESOURCE_PATH = "/resource";

    public WebServer(Context context, int port) {
        super(port);
        mContext = context.getApplicationContext();
        h5FileBaseDir = FileConstants.getH5AppsDir(mContext).getAbsolutePath();
        // Registers the MIME type for .wasm files so getMimeTypeForFile can label them for
        // browsers.
        mimeTypes().put("wasm", "application/wasm");
    }

    /**
     * Binds to a given host but leaves mContext and h5FileBaseDir unset; the H5 directory is not
     * resolved here.
     */
    public WebServer(String ip, int port) {
        super(ip, port);
    }

    public void setNoCors(boolean noCors) {
        this.noCors = noCors;
    }

    @Override
    public Response serve(IHTTPSession session) {
        LogUtils.getInstance().d(TAG, "OnRequest: uri： " + session.getUri());

        // OPTION请求要求服务器承认跨域请求
        if (ResponseManager.isPreflightRequest(session)) {
            return ResponseManager.responseCors(session, noCors);
        }

        return ResponseManager.wrapResponse(session, supportLocalH5Resource(session));
    }

    /**
     * 转换离线包资源，如果是H5文件的index文件，存储项目名和版本号到sp中
     *
     * @param session
     * @return
     */
    private Response supportLocalH5Resource(IHTTPSession session) {
        String uri = session.getUri();
        try {
            Uri uriInfo = Uri.parse(uri);
            List<String> segments = uriInfo.getPathSegments();
            // A request for "/" has no path segments and gets a 404.
            if (segments == null || segments.size() < 1) {//数据错误
                return ResponseManager.response404(session, uri);
            }
            String type = segments.get(0);
            // With a single segment this is the same string as type.
            String lastSegment = segments.get(segments.size() - 1);//文件名称
            // 如果是H5文件的index文件，存储项目名和版本号到sp中
            if (URL_PATH.equals(type)) {
                // Needs at least prefix, module and version, e.g. /ydH5/shop/1.2.0.
                if (segments.size() < 3) {//数据错误
                    return ResponseManager.response404(session, uri);
                }
                String moduleName = segments.get(1);//模块名称
                String version = segments.get(2);//版本号
                if (INDEX_PATH.equals(lastSegment)) {
                    // Records the pair through ResponseManager before resolving; the non-prefixed
                    // branch below falls back to ResponseManager's stored module and version.
                    ResponseManager.saveModuleNameAndVersion(mContext, moduleName, version);
                    uri = ResponseManager.dealOfflinePacakgeIndexPage(mContext, moduleName, version, h5FileBaseDir);
                } else {//除了index页面
                    Uri.Builder builder = new Uri.Builder();
                    for (int i = 3; i < segments.size(); i++) {
                        builder.appendPath(segments.get(i));
                    }
                    uri = ResponseManager.dealOfflinePacakgeRelativeFile(builder.build().getPath(), h5FileBaseDir, moduleName, version);
                }
            } else {
                String moduleName = null, version = null;
                final Map<String, String> headers = session.getHeaders();
                //从referer地址中获取
                if (!headers.isEmpty() && headers.containsKey("referer")) {
                    final String referer = headers.get("referer");
                    if (!TextUtils.isEmpty(referer)) {
                        // A referer whose path is /ydH5/shop/1.2.0/ydH5IndexPage yields (shop,
                        // 1.2.0), so assets requested by that page resolve in that package.
                        Pair<String, String> pair = getModuleAndVersion(referer);
                        if (pair != null) {
                            moduleName = pair.first;
                            version = pair.second;
                        }
                    }
                }
                // Each value falls back on its own, so a referer pair wins over the stored pair.
                if (moduleName == null) {
                    moduleName = ResponseManager.getModuleNameFromSp(mContext);
                }
                if (version == null) {
                    version = ResponseManager.getVersionFromSp(mContext);
                }
                // Uses the full original request path, because there is no prefix to strip here.
                uri = ResponseManager.dealOfflinePacakgeRelativeFile(session.getUri(), h5FileBaseDir, moduleName, version);
            }
            LogUtils.getInstance().d(TAG, "WebServer convertResource result:" + uri);
            return fileStream(session, uri);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().e(TAG, "转换链接异常" + e.getMessage());
            // Any parsing or resolving exception becomes a 404 carrying whatever uri was resolved
            // so far.
            return ResponseManager.response404(session, uri);
        }
    }

    /**
     * 获取名称和版本
     *
     * @param uri
     * @return
     */
    public Pair<String, String> getModuleAndVersion(String uri) {
        // Parses the same /ydH5/<module>/<version> layout as supportLocalH5Resource; returns null
        // for any other prefix or for fewer than three segments.
        Uri uriInfo = Uri.parse(uri);
        List<String> segments = uriInfo.getPathSegments();
        if (segments == null || segments.size() < 1) {//数据错误
            return null;
        }
        String type = segments.get(0);
        if (URL_PATH.equals(type)) {
            if (segments.size() < 3) {//数据错误
                return null;
            }
            String moduleName = segments.get(1);//模块名称
            String version = segments.get(2);//版本号
            return new Pair<>(moduleName, version);
        }
        return null;

    }

    /**
     * 处理文件流
     *
     * @param session
     * @param pathname
     * @return
     */
    public Response fileStream(IHTTPSession session, String pathname) {
        // Null or empty means ResponseManager could not resolve a file.
        if (pathname == null || pathname.isEmpty()) {
            LogUtils.getInstance().e(TAG, "响应文件异常 pathname为空");
            return ResponseManager.response404(session, pathname);
        }
        try {
            File file = new File(pathname);
            if (!file.exists()) {
                return ResponseManager.response404(session, pathname);
            }
            // Checked after existence because getCanonicalPath resolves ".." and symlinks most
            // reliably for real files.
            if (!isInsideBaseDir(file)) {
                LogUtils.getInstance().e(TAG, "响应文件异常 路径不在资源目录内");
                return ResponseManager.response404(session, pathname);
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            String mimeTypeForFile = getMimeTypeForFile(pathname);
            // An unknown extension gets an empty MIME string instead of null.
            if (mimeTypeForFile == null) {
                mimeTypeForFile = "";
            }
            // Chunked, so the file is streamed without knowing its length in advance.
            return newChunkedResponse(Response.Status.OK, mimeTypeForFile, fileInputStream);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance().e(TAG, "响应文件异常" + e.getMessage());
            return ResponseManager.response404(session, pathname);
        }

    }

    /**
     * Compares canonical paths. The trailing separator in prefix stops a sibling such as
     * /data/h5apps2/x from matching base /data/h5apps. An empty base directory accepts every path.
     */
    private boolean isInsideBaseDir(File file) throws IOException {
        if (TextUtils.isEmpty(h5FileBaseDir)) {
            return true;
        }
        String base = new File(h5FileBaseDir).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }
}
