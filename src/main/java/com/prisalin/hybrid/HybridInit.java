/*
 * Process-wide singleton that sets up the hybrid H5 layer and holds the global settings other code
 * reads back: image compression, the media selector, the UI factory, UI and watermark configs, the
 * navigator dispatcher and the router bypass flag. init() runs routing, the config center, the JS
 * bridge, the local WebServer and the fallback config in that order. The Application is captured
 * once in the constructor. Config setters quietly do nothing without it, while startWebserver
 * throws. The web server port is stored through SpUtils under "web_server_port" and reused on the
 * next start. Setters return this so calls can be chained.
 */
package com.prisalin.hybrid;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.prisalin.configuration.YdConfigManage;
import com.prisalin.configuration.util.SpUtils;
import com.prisalin.h5zcache.OfflinePackageInit;
import com.prisalin.h5zcache.config.H5ConfigOperate;
import com.prisalin.h5zcache.webserver.WebServer;
import com.prisalin.hybrid.config.UiConfig;
import com.prisalin.hybrid.http.H5LocalNetManager;
import com.prisalin.hybrid.http.interceptor.DefalutH5LocalNetInterceptor;
import com.prisalin.hybrid.image.chooser.core.IMediaSelector;
import com.prisalin.hybrid.image.chooser.selector.PictureSelectorImpl;
import com.prisalin.hybrid.module.CommonModule;
import com.prisalin.hybrid.module.H5NavigatorModule;
import com.prisalin.hybrid.module.H5NetModule;
import com.prisalin.hybrid.module.StatusModule;
import com.prisalin.hybrid.module.YdStoreModule;
import com.prisalin.hybrid.view.CustomizeUiFactory;
import com.prisalin.hybrid.view.ICustomizeUi;
import com.prisalin.hybrid.view.InnerCustomerUi;
import com.prisalin.hybrid.watermark.WaterMarkConfig;
import com.prisalin.localconfig.YdLocalConfigManage;
import com.prisalin.log.LogUtils;
import com.prisalin.ydrouter.YdRouterManager;
import com.prisalin.ydx5webview.jsbridge.YdH5ConfigManager;
import com.prisalin.ydx5webview.jsbridge.YdH5ModuleManager;
import com.prisalin.ydx5webview.jsbridge.YdH5SdkManager;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.YdX5Manager;
import com.prisalin.ydx5webview.jsbridge.net.AbstractH5Net;
import com.prisalin.ydx5webview.jsbridge.net.H5Encryption;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.atomic.AtomicBoolean;

public class HybridInit {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile HybridInit instance;
    private WebServer fileServer;
    private WaterMarkConfig globalWaterMarkConfig;
    /**
     * 0 lets the server pick a free port; after a successful start it holds the real listening
     * port.
     */
    private int webServerPort = 0;
    private AbstractNavigatorDispatcher navigatorDispatcher;
    private UiConfig globalUiConfig;
    /**
     * Default factory builds InnerCustomerUi; replace it through setCustomizeUiFactory.
     */
    private CustomizeUiFactory mCustomizeUiFactory = new InnerCustomerFactory();
    private boolean loadIgnoreRouter = false;
    private Class<? extends IMediaSelector> selectorClass = PictureSelectorImpl.class;
    private boolean compressImage = true;
    private int maxImageSize = 2048;
    /**
     * Set to true only after every step of init() returned normally, so a failed init() can be run
     * again and will repeat the steps that already ran.
     */
    private AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * Shared instance state used by innerStartServer's recursion, not a per-call local.
     */
    private int retryCount = 0;

    /**
     * webserver与h5缓存相关
     */
    private Application mApplication;


    /**
     * The field is never reassigned, so if getApplication returns null here every
     * Application-dependent method stays disabled or throws.
     */
    private HybridInit() {
        mApplication = YdLocalConfigManage.getInstance().getApplication();
    }

    public void setCompressImage(boolean compressImage) {
        this.compressImage = compressImage;
    }

    public boolean isCompressImage() {
        return compressImage;
    }

    public int getMaxImageSize() {
        return maxImageSize;
    }

    public void setMaxImageSize(int maxImageSize) {
        this.maxImageSize = maxImageSize;
    }

    public void setMediaSelectorImpl(Class<? extends IMediaSelector> selectorClass) {
        this.selectorClass = selectorClass;
    }

    public Class<? extends IMediaSelector> getSelectorClass() {
        return selectorClass;
    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists, and
     * the second check stops two threads from both constructing it.
     */
    public static HybridInit getInstance() {
        if(instance==null) {
            synchronized (HybridInit.class) {
                if(instance==null) {
                    instance = new HybridInit();
                }
            }
        }
        return instance;
    }

    /**
     * Any exception skips the remaining steps, is printed, and leaves isInit false; the caller
     * still gets this and sees no error.
     */
    public HybridInit init() {
        if (isInit.get()) {
            LogUtils.getInstance().e("H5", "HybridInit has Inited");
            return this;
        }
        try {
            //路由
            YdRouterManager.getInstance().init();
            //离线缓存 || config
            OfflinePackageInit.getInstance().configCenterInit();
            //注册bridge到h5sdk
            initBridge();
            // Throws NullPointerException when there is no Application; the catch below swallows
            // it, so setDefaultConfig is skipped in that case.
            startWebserver();
            //兜底配置
            YdConfigManage.getInstance().setDefaultConfig();
            isInit.set(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Public so the bridge can be registered without init(); init() also calls it.
     */
    public void initBridge() {
        //注册内核
        YdX5Manager.init();
        //内置模块
        initH5DefaultModule();
        //注册全局拦截器
        H5LocalNetManager.getInstance().setNetInterceptor(new DefalutH5LocalNetInterceptor());
    }

    public HybridInit setH5Net(AbstractH5Net netProxy) {
        YdH5SdkManager.getInstance().setH5Net(netProxy);
        return this;
    }

    public HybridInit setH5EncryptionMap(int key, H5Encryption encryption) {
        YdH5SdkManager.getInstance().setH5EncryptionMap(key, encryption);
        return this;
    }

    public HybridInit setDebug(boolean isDebug) {
        // Web contents debugging is only toggled on API 19 and above; the log flag is set on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            YdWebView.setWebContentsDebuggingEnabled(isDebug);
        }
        LogUtils.getInstance().setDebug(isDebug);
        return this;
    }

    /**
     * h5默认注册注入模块
     */
    private void initH5DefaultModule() {
        // The second argument is the name pages use to reach each module, so H5 code depends on
        // these exact strings.
        YdH5ModuleManager.getInstance().registerModule(H5NavigatorModule.class, "navigator");
        YdH5ModuleManager.getInstance().registerModule(H5NetModule.class, "http");
        YdH5ModuleManager.getInstance().registerModule(CommonModule.class, "common");
        YdH5ModuleManager.getInstance().registerModule(StatusModule.class, "statusBar");
        YdH5ModuleManager.getInstance().registerModule(YdStoreModule.class, "YDZTStorage");
    }

    /**
     * md5校验
     *
     * @param startMd5Verify true or false
     */
    public HybridInit setStartMd5Verfy(boolean startMd5Verify) {
        // No-op when the Application is missing.
        if (mApplication != null) {
            H5ConfigOperate.getInstance(mApplication.getApplicationContext()).setStartMd5Verify(startMd5Verify);
        }
        return this;
    }

    /**
     * 下载策略
     */
    public HybridInit setLoadStrategy(int loadStrategy) {
        // The meaning of loadStrategy values is decided by H5ConfigOperate; nothing is checked
        // here.
        if (mApplication != null) {
            H5ConfigOperate.getInstance(mApplication.getApplicationContext()).setLoadStrategy(loadStrategy);
        }
        return this;
    }

    /**
     * 手动启动 该h5 本地缓存
     */
    public HybridInit startH5Zcache() {
        // The NullPointerException is thrown and caught in this same method, so a missing
        // Application is only printed and the caller still gets this.
        try {
            if(mApplication != null){
                H5ConfigOperate.getInstance(mApplication).start();
            } else {
                throw new NullPointerException("HybridInit中mApplication不能为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public void startWebserver() {
        if(mApplication == null){
            throw new NullPointerException("HybridInit中mApplication不能为空");
        }
        // A port stored by an earlier successful start wins over setWebServerPort. For example,
        // stored 8080 plus setWebServerPort(9000) still tries 8080; -1 means nothing is stored.
        Integer port = (Integer) SpUtils.get(mApplication, "web_server_port", -1);
        if(port != -1){
            webServerPort = port;
        }
        innerStartServer();
    }

    private void innerStartServer() {
        try {
            // An already running server is reused rather than started twice; its port is still
            // read and stored below.
            if (fileServer == null || !fileServer.isAlive()) {
                fileServer = new WebServer(mApplication.getApplicationContext(), webServerPort);
                fileServer.start();
            }
            // With port 0 the system assigns one, so the actual number is read back here and
            // persisted for the next launch.
            webServerPort = fileServer.getListeningPort();
            LogUtils.getInstance().e("H5", "WebServer启动成功 端口号为：" + webServerPort);
            SpUtils.put(mApplication, "web_server_port", webServerPort);
            retryCount = 0;
        } catch (IOException e) {
            e.printStackTrace();
            // Only a bind failure triggers a retry; any other IOException is printed and the
            // method returns with no running server.
            if(e instanceof BindException){
                // retryCount allows one extra attempt. The first bind failure retries with port 0,
                // and a second failure returns with no server. A successful start, or that second
                // failure, resets the count to 0.
                if(retryCount == 1){
                    retryCount = 0;
                    return;
                }
                LogUtils.getInstance().e("H5", "端口号可能被占用开始自动分配");
                // Dropping to 0 replaces an occupied stored port with a system-chosen one, and a
                // successful retry overwrites the stored value.
                webServerPort = 0;
                retryCount++;
                innerStartServer();
            }
        }
    }

    /**
     * fileServer is kept after stopping; innerStartServer sees it is not alive and creates a new
     * server.
     */
    public void stopWebServer() {
        try {
            if (fileServer != null) {
                if (fileServer.isAlive()) {
                    fileServer.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置浏览器是否阻止图片加载
     */
    public HybridInit setBlockImageLoad(boolean blockImageLoad) {
       YdH5ConfigManager.getInstance().setBlockImageEnable(blockImageLoad);
        return this;
    }

    /**
     * Returns the live port while running, otherwise the last known or configured value, which may
     * be 0.
     */
    public int getWebServerPort() {
        if(getServerStatus()){
            return fileServer.getListeningPort();
        }
        return webServerPort;
    }

    public boolean getServerStatus(){
        return fileServer!=null && fileServer.isAlive();
    }

    /**
     * 设置端口，超出范围时为0（自动分配）
     */
    public HybridInit setWebServerPort(int webServerPort) {
        // Negative values and anything from 65535 up become 0. For example, 70000 becomes 0, and
        // 65535 itself also becomes 0.
        if(webServerPort < 0 || webServerPort >= 65535){
            webServerPort = 0;
        }
        this.webServerPort = webServerPort;
        return this;
    }

    public HybridInit setNavigatorDispatcher(AbstractNavigatorDispatcher navigatorDispatcher) {
        this.navigatorDispatcher = navigatorDispatcher;
        return this;
    }

    public boolean isLoadIgnoreRouter() {
        return loadIgnoreRouter;
    }

    /**
     * 设置加载忽略router
     */
    public HybridInit setLoadIgnoreRouter(boolean loadIgnoreRouter) {
        this.loadIgnoreRouter = loadIgnoreRouter;
        return this;
    }

    public AbstractNavigatorDispatcher getNavigatorDispatcher() {
        return navigatorDispatcher;
    }

    public HybridInit setCustomizeUiFactory(CustomizeUiFactory customizeUiFactory) {
        this.mCustomizeUiFactory = customizeUiFactory;
        return this;
    }

    public CustomizeUiFactory getCustomizeUiFactory() {
        return mCustomizeUiFactory;
    }

    public HybridInit setGlobalUiConfig(UiConfig config) {
        this.globalUiConfig = config;
        return this;
    }

    public UiConfig getGlobalUiConfig() {
        return globalUiConfig;
    }

    public WaterMarkConfig getGlobalWaterMarkConfig() {
        return globalWaterMarkConfig;
    }

    public HybridInit setGlobalWaterMarkConfig(WaterMarkConfig globalWaterMarkConfig) {
        this.globalWaterMarkConfig = globalWaterMarkConfig;
        return this;
    }

    /**
     * Default UI factory; each call creates a new InnerCustomerUi for the given Activity.
     */
    public static final class InnerCustomerFactory implements CustomizeUiFactory {

        @Override
        public ICustomizeUi create(Activity activity) {
            return new InnerCustomerUi(activity);
        }

    }

}
