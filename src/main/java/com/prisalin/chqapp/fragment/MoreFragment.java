package com.prisalin.chqapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.MediaAccessPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.common.event.TodoChangeEvent;
import com.prisalin.chqapp.module.DzgInhandModule;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.MimeType;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.SoftKeyBoardObserver;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SensorsDataFragmentTitle(title = "消息")
public class MoreFragment extends Fragment {
    /**
     * Created in addWebView; the lifecycle forwarding methods null-check it because they can run
     * before onCreateView has built it.
     */
    private H5Page mH5Page;
    /**
     * Built by mH5Page.createWebView; keyboard resizing, back navigation, fullscreen restore and
     * event delivery all act on this view.
     */
    public YdWebView webview;
    /**
     * Set to true only after addWebView in onCreateView; lazyLoad does nothing while it is false.
     */
    private boolean isPrepared;

    /**
     * Records the container's first laid-out height and resizes the web view as the soft keyboard
     * opens and closes. It reads fl_container and webview, so it must run after onCreateView has
     * built them, which is why onViewCreated calls it.
     */
    private void injectSoft(){
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // -1 means not yet measured. Once the first layout pass stores a height, the
                // listener removes itself, so later layouts caused by the keyboard cannot
                // overwrite the saved full height.
                if (originalHeight == -1) {
                    originalHeight = fl_container.getHeight();
                    // ViewTreeObserver throws IllegalStateException when methods are called on an
                    // observer that is no longer alive, so removal is skipped in that case.
                    if (fl_container.getViewTreeObserver().isAlive()) {
                        fl_container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        };
        fl_container.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        /**
         * 软键盘
         */
        SoftKeyBoardObserver.assistActivity(getActivity())
                .addSoftKeyboardStateListener(new SoftKeyBoardObserver.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int height) {
                        // The web view takes whatever height SoftKeyBoardObserver reports; only
                        // the height changes, and the width stays as set in addWebView.
                        ViewGroup.LayoutParams params = webview.getLayoutParams();
                        params.height = height;
                        webview.setLayoutParams(params);
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // Restores the height only if a positive value was captured. If the
                        // keyboard closes before the first layout, while the value is still -1,
                        // the view keeps its current height.
                        if (originalHeight > 0) {
                            ViewGroup.LayoutParams params = webview.getLayoutParams();
                            params.height = originalHeight;
                            webview.setLayoutParams(params);
                        }
                    }
                });

    }

    /**
     * Safe to call at any time. Before the view exists it returns without loading, and
     * onCreateView calls it again once isPrepared is set.
     */
    public void lazyLoad() {
        if(!isPrepared) {
            return;
        }

        loadPage();

    }

    /**
     * Builds one map from the current user's fields plus the app version. The map serves both as
     * the cookies written by syncCookie and as the parameters for the "dzg_inhand" page. Cookies
     * are synced first so they are already stored when the page is pushed.
     */
    private void loadPage() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("token", SPController.getInstance().getCurrentUser().getToken());
        paramMap.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        paramMap.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        paramMap.put("lb", SPController.getInstance().getCurrentUser().getLb());
        paramMap.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        paramMap.put("loginType", SPController.getInstance().getCurrentUser().getLoginType());
        paramMap.put("cVersion", UIUtils.getVersion());

        // Free-text names are URL-encoded as UTF-8 so they can travel as cookie values and
        // parameters; for example, a space becomes "+". If one encode throws, for example on a
        // null name, the later encoded fields are skipped but the page still loads with the fields
        // already in the map.
        try {
            paramMap.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            paramMap.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            paramMap.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces every cookie in the store with this map's entries for the given domain string
        // before the page is requested.
        syncCookie(".corp.example",paramMap);
        mH5Page.loadH5ByDirectPush("dzg_inhand", true, paramMap, null);
    }

    private FrameLayout fl_container;
    /**
     * Full container height, captured once by the layout listener in injectSoft and used to undo
     * keyboard resizing.
     */
    int originalHeight = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The trace start and end calls bracket all view creation work, including the first page
        // load started by lazyLoad.
        ActivityInfo.startTraceFragment(getClass().getName());
        View view;
        if (!(layoutInflater instanceof LayoutInflater)) {
            view = layoutInflater.inflate(R.layout.biz_launcher_fragment_gpt, viewGroup, false);
        } else {
            view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.biz_launcher_fragment_gpt, viewGroup, false);
        }
        // Both views are looked up before addWebView, because the web view is added into
        // fl_container.
        fl_container = view.findViewById(R.id.fl_container);
        loadFailView = view.findViewById(R.id.view_load_fail);
        view.findViewById(R.id.tv_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, MoreFragment.class);
                MethodInfo.onClickEventEnd();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Order matters: addWebView needs fl_container, and isPrepared must be true before
        // lazyLoad, so the page starts loading during view creation.
        addWebView();
        isPrepared = true;
        lazyLoad();

        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectSoft();
        EventBus.getDefault().register(this);

        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching the web view once its view
        // hierarchy is torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it calls into the web view. Sticky delivery lets an event
     * posted before this fragment's view existed still be handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChangeEvent(TodoChangeEvent event){
        Map<String, Object> extras = event.getExtras();
        if(extras != null){
            Log.e("JIGUANG","MoreFragment 处理");
            // Passes the extras map as the only argument to the page's "toWorkOrderPage" handler.
            webview.callHandler("toWorkOrderPage", new Object[]{extras});
        }
        // The sticky event is removed even when extras are null, so it is not delivered again the
        // next time the view is recreated and registers.
        EventBus.getDefault().removeStickyEvent(TodoChangeEvent.class);
    }

    /**
     * Creates the web view through H5Page so the view and the module cache belong to the same SDK
     * instance. The user agent gets "; dzg" appended; for example, "...Safari/537.36" becomes
     * "...Safari/537.36; dzg".
     */
    private void addWebView() {

        mH5Page = new H5Page();
        webview = (YdWebView) mH5Page.createWebView(this.getActivity(), null);

        WebSettings settings = webview.getSettings();
        settings.setUserAgentString(webview.getSettings().getUserAgentString().concat("; dzg"));
        webview.setProgressBarView(new DefaultView.ProgressBarView(), getContext());
        // -1 is MATCH_PARENT for both width and height, so the view fills fl_container until the
        // keyboard listener changes the height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
        webview.setLayoutParams(params);

        fl_container.addView(webview);

        initFileChooser();

        // The module is cached under "dzg_inhand", the same name loadPage pushes, and receives
        // this fragment through setObject.
        DzgInhandModule module = new DzgInhandModule();
        module.setObject(this);
        mH5Page.getH5SdkInstance().getH5ModuleCache().put("dzg_inhand", module);
    }

    public static interface IUpdateTodo{
        public void updateTodoNum(int todoNum);
    }

    /**
     * Kept while a custom view is shown so hideCustomView can tell the web view that the view was
     * dismissed.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * MATCH_PARENT in both directions; one shared instance is used both for the video view inside
     * the holder and for the holder on the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    /**
     * Non-null only while a fullscreen custom view is shown; showCustomView, hideCustomView and
     * onBackPressed all check it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private View loadFailView;

    /**
     * Installs the chrome client that handles progress, fullscreen video, file choosing and web
     * permission requests, plus the X5 extension that handles media access requests.
     */
    private void initFileChooser() {
        webview.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView webView, int i) {
                X5WebViewInstrumentation.setProgressChanged(webView, i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public android.view.View getVideoLoadingProgressView() {
                // Supplies an empty full-size frame as the loading view while video is being
                // prepared.
                FrameLayout frameLayout = new FrameLayout(MoreFragment.this.getActivity());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessage = filePathCallback;
                try {
                    selectFile(fileChooserParams);
                } catch (Exception e) {
                    e.printStackTrace();
                    filePathCallback.onReceiveValue(null);
                    uploadMessage = null;
                }
                return true;
            }

            // Asks for RECORD_AUDIO at runtime. If it is granted, the page receives exactly the
            // resources it listed; otherwise the request is denied.
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // 先请求录音权限，再按结果授予或拒绝网页的请求
                    AndPermission.with(getActivity())
                            .permission(Manifest.permission.RECORD_AUDIO)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    request.grant(request.getResources());
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    request.deny();
                                }
                            })
                            .start();
            }
        });
        webview.setWebChromeClientExtension(new ProxyWebChromeClientExtension() {

            // Asks for RECORD_AUDIO and CAMERA together. Either outcome answers with the fixed
            // value 6L rather than the requested resources, and returning true marks the request
            // as answered asynchronously.
            @Override
            public boolean onPermissionRequest(final String origin, final long resources, final MediaAccessPermissionsCallback callback) {
                // 先请求录音和相机权限，再按结果回调网页的媒体访问请求
                AndPermission.with(getActivity())
                        .permission(Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                long resourcesNew = 6L;
                                callback.invoke(origin, resourcesNew, true);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                long resourcesNew = 6L;
                                callback.invoke(origin, resourcesNew, false);
                            }
                        })
                        .start();
                return true;
            }

        });
    }

    /**
     * If a custom view is already shown, the new one is rejected by calling its callback's
     * onCustomViewHidden immediately. Otherwise the view is wrapped in a black holder that
     * swallows touches, laid over the decor view, and the status and navigation bars are hidden.
     */
    final void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getActivity().getWindow().getDecorView();

        // The decor view is cast to FrameLayout so the holder can be added with
        // COVER_SCREEN_PARAMS on top of all content.
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        this.fullscreenContainer = new FullscreenHolder(getActivity());
        this.fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(this.fullscreenContainer, COVER_SCREEN_PARAMS);
        this.customView = view;
        setStatusBarVisibility(false);
        this.customViewCallback = callback;
        // Hides the navigation bar through the web view's system UI flags; setStatusBarVisibility
        // handles the status bar separately.
        webview.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Does nothing when no custom view is shown. Otherwise it restores the status bar, removes the
     * holder, clears both fields, notifies the stored callback and makes the web view visible.
     */
    final void hideCustomView() {
        if (this.customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.fullscreenContainer);
        this.fullscreenContainer = null;
        this.customView = null;
        this.customViewCallback.onCustomViewHidden();
        this.webview.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags applies only the bits in the FLAG_FULLSCREEN mask: passing 0 clears fullscreen
        // and passing the flag sets it, leaving other window flags untouched.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Pending file chooser callback. Each path that answers it sets it back to null so a single
     * chooser request gets a single reply.
     */
    ValueCallback<Uri[]> uploadMessage;

    final void selectFile(WebChromeClient.FileChooserParams fileChooserParams) {
        String[] acceptTypes = fileChooserParams.getAcceptTypes();


        boolean isAll = false;
        boolean isImage = false;
        boolean isVideo = false;

        if (acceptTypes.length == 0) {
            isImage = true;
        } else {
            for (String acceptType : acceptTypes) {
                if (!TextUtils.isEmpty(acceptType)) {
                    if (acceptType.contains("image") || acceptType.contains("png") || acceptType.contains("jpg") || acceptType.contains("jpeg") || acceptType.contains("gif")) {
                        isImage = true;
                        if (acceptType.contains("/*") || acceptType.contains("gif")) {
                        }

                    } else if (acceptType.contains("video") || acceptType.contains("mp4") || acceptType.contains("avi") || acceptType.contains("mov")) {
                        isVideo = true;
                    } else {
                        isAll = true;
                        break;
                    }
                }
            }
        }

        if (isAll) {
            pickSystemFile(acceptTypes);
        } else {
            // 0 全部、1 图片、2 视频
            int chooseType = 1;
            // 1 单选、2 多选
            int selectionMode = 1;
            if (isImage) {
                if (isVideo) {
                    chooseType = 0;
                } else {
                    chooseType = 1;
                }
            } else if (isVideo) {
                chooseType = 2;
            }
            // Multiple selection is allowed only when the page asks for MODE_OPEN_MULTIPLE;
            // otherwise the gallery stays single-select.
            if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                selectionMode = 2;
            }
            pickImage(chooseType, selectionMode);
        }
    }

    /**
     * Opens the gallery with up to 9 images or 3 videos, 3 per row, a camera entry, and GIFs
     * hidden, then turns the selections into URIs for the pending chooser callback.
     */
    private void pickImage(int chooseType, int selectionMode) {
        PictureSelector.create(getActivity())
                .openGallery(chooseType)// 0 全部、1 图片、2 视频
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setImageSpanCount(3)// 每行显示个数 int
                .setMaxSelectNum(9)// 最大图片选择数量 int
                .setMaxVideoSelectNum(3)
                .setSelectionMode(selectionMode)// 1 单选、2 多选
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isPreviewVideo(false)// 是否可预览视频 true or false
                .isDisplayCamera(true)// 是否显示拍照按钮 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null) {
                            try {
                                //选取的图片
                                List<Uri> pathUrlList = new ArrayList<>();
                                for (LocalMedia image : result) {
                                    String pathUrl;
                                    pathUrl = image.getAvailablePath();
                                    // Items with empty paths are skipped, so the returned array
                                    // can be shorter than the selection.
                                    if (!TextUtils.isEmpty(pathUrl)) {
                                        Uri url;
                                        // Content URIs pass through unchanged. From API 24, file
                                        // paths are wrapped by FileProvider under the authority
                                        // package name plus ".provider" (for example "a.b" gives
                                        // "a.b.provider"), because sharing raw file URIs there
                                        // throws FileUriExposedException.
                                        if (PictureMimeType.isContent(pathUrl)) {
                                            url = Uri.parse(pathUrl);
                                        } else {
                                            if (Build.VERSION.SDK_INT >= 24) {
                                                File file = new File(pathUrl);
                                                url = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
                                            } else {
                                                url = Uri.fromFile(new File(pathUrl));
                                            }

                                        }
                                        pathUrlList.add(url);
                                    }
                                    KLog.i("picker", "pathUrl=" + pathUrl);
                                }
                                // Checked because the callback may already have been answered and
                                // cleared.
                                if (uploadMessage != null) {
                                    uploadMessage.onReceiveValue(pathUrlList.toArray(new Uri[0]));
                                    uploadMessage = null;
                                }
                            } catch (Exception e) {
                                // Any failure while building URIs answers the page with null so it
                                // is not left waiting.
                                Log.i("picker","e="+e.getMessage());
                                clearUploadMessage();
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling the picker answers null, which the web view treats as no file
                        // chosen.
                        clearUploadMessage();
                    }
                });
    }

    /**
     * Sends null, which the web view treats as a cancelled choice, then clears the field so it
     * cannot be answered twice.
     */
    private void clearUploadMessage() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Opens the system document picker for any type, narrowed by EXTRA_MIME_TYPES mapped
     * one-to-one from the accept types by MimeType.getMimeTypeForSuffix. The result arrives in
     * onActivityResult under REQUEST_PICK_FILE.
     */
    private void pickSystemFile(String[] acceptTypes) {
        try {
            Intent getContentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            getContentIntent.setType("*/*");

            String[] mimeTypes = new String[acceptTypes.length];
            for (int i = 0; i < acceptTypes.length; i++) {
                mimeTypes[i] = MimeType.getMimeTypeForSuffix(acceptTypes[i]);
            }
            getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            getContentIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            getContentIntent.addFlags(0);

            // Using the fragment's startActivityForResult routes the result back to this
            // fragment's onActivityResult.
            startActivityForResult(getContentIntent, REQUEST_PICK_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            clearUploadMessage();
        }

    }

    /**
     * Request code shared by pickSystemFile and onActivityResult to recognise the document
     * picker's result.
     */
    public static final int REQUEST_PICK_FILE = 1001;

    /**
     * Only the single URI from getData is used. Any result code other than RESULT_OK is reported
     * as a cancel through handleResult(null).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri result = data.getData();
                handleResult(result);
            } else {
                handleResult(null);
            }
        }
    }


    /**
     * Wraps one URI in a one-element array, or passes null to signal a cancel, then clears the
     * pending callback.
     */
    public void handleResult(Uri result) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue((result == null) ? null : new Uri[]{result});
            uploadMessage = null;
        }
    }

    /**
     * Black overlay for fullscreen video. onTouchEvent always returns true, so touches that reach
     * the holder are consumed and never fall through to the views beneath it.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context paramContext) {
            super(paramContext);
            setBackgroundColor(paramContext.getResources().getColor(android.R.color.black));
        }

        public boolean onTouchEvent(MotionEvent motionEvent) {
            return true;
        }
    }

    /**
     * Clears all cookies, then writes each map entry as a cookie string for the given domain.
     * Map.Entry.toString yields "key=value"; for example, an entry token→abc becomes "token=abc",
     * and a null value becomes "key=null".
     */
    public void syncCookie(String url, Map<String,Object> cookies) {
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // From API 21, removeAllCookies and flush replace the older removeAllCookie and
        // CookieSyncManager.sync pair, which is kept for earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        Iterator<Map.Entry<String, Object>> it = cookies.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<String, Object> entry = it.next();
            cookieManager.setCookie(url, entry.toString());
        }
        // Flushing after the writes persists the new cookies before loadPage pushes the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MoreFragment() {
    }
    public static MoreFragment getInstance() {
        return new MoreFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);



        ActivityInfo.endCreateFragment(getActivity(), this);

    }

    /**
     * Forwards resume to the H5 page when one exists, between the trace start and end calls;
     * onStart, onPause, onStop and onDestroy forward the same way.
     */
    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }
        ActivityInfo.endOnResumeFragment(getActivity(), this);

        FragmentTrackHelper.trackFragmentResume(this);

    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }
        ActivityInfo.endOnStartFragment(getActivity(), this);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mH5Page != null) {
            mH5Page.onActivityStop();
        }
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }
        ActivityInfo.endOnPauseFragment(getActivity(), this);

        FragmentTrackHelper.trackFragmentPause(this);

    }

    /**
     * The H5 page is destroyed before super.onDestroy, while the fragment is still attached.
     */
    @Override
    public void onDestroy() {
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }

        super.onDestroy();
    }


    /**
     * Called by the host to ask whether back was consumed. Web history is checked first, so while
     * a video is fullscreen and the page has history, back navigates the page. The fullscreen view
     * closes only when there is no history.
     */
    public boolean onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else if (customView != null) {
            hideCustomView();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only reports visibility changes to the tracking helpers; page state is not touched here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);

        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden);
    }

    /**
     * Like onHiddenChanged, this only passes the visibility hint to the tracking helpers and does
     * not trigger lazyLoad.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser);
    }
}
