/*
 * Shows the home screen as a hybrid web page hosted in a fragment. onCreateView builds the web
 * view through an H5Page, attaches a chrome client that answers page file inputs with images
 * picked from the gallery, then calls lazyLoad. loadPage writes the current user's data as cookies
 * and opens the index link, or a fallback chosen by the user's lb value. The uploadMessage field
 * carries the web view's pending file callback between onShowFileChooser and the picker result,
 * cancel or permission denial. Lifecycle and activity results are forwarded to the H5Page once it
 * exists, and each callback is bracketed by tracing calls.
 */
package com.prisalin.chqapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.socks.library.KLog;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.prisalin.chqapp.R;
import com.prisalin.chqapp.utils.GlideEngine;
import com.prisalin.chqapp.utils.SPController;
import com.prisalin.chqapp.utils.StringUtils;
import com.prisalin.chqapp.utils.UIUtils;
import com.prisalin.hybrid.extend.H5Page;
import com.prisalin.ydx5webview.jsbridge.YdWebView;
import com.prisalin.ydx5webview.jsbridge.defalult.DefaultView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SensorsDataFragmentTitle(title = "首页")
public class HomeFragment extends Fragment {

    /**
     * Created in addWebView by mH5Page and added to fl_container, so it is null until onCreateView
     * has run.
     */
    public YdWebView mYdWebView;
    private FrameLayout fl_container;

    /**
     * Pending file-chooser callback from the web view; it is set in onShowFileChooser and reset to
     * null once a result or null is delivered, so a callback is answered at most once.
     */
    ValueCallback<Uri[]> uploadMessage;
    /**
     * Captured when the picker starts and reused by the permission and picker callbacks, including
     * for FileProvider URIs and the settings screen.
     */
    Activity activity;

    /**
     * Becomes true only after the web view exists, so lazyLoad does nothing when called before the
     * view is created.
     */
    private boolean isPrepared;
    public H5Page mH5Page;
    /**
     * Camera plus external storage read and write, all requested together before the gallery
     * opens.
     */
    static final String[] picPermissions = {Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE};

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(this.getClass().getName());
        // Inflate the layout for this fragment
        View view = null;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate(R.layout.biz_launcher_fragment_home, container, false);
        } else {
            view = XMLParseInstrumentation.inflate(inflater, R.layout.biz_launcher_fragment_home, container, false);
        }
        // fl_container must be assigned before addWebView, which adds the web view into it.
        fl_container = view.findViewById(R.id.fl_container);

        addWebView();

        // The client reports progress to the tracing agent before the default handling, and routes
        // page file inputs to the image picker.
        mYdWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                X5WebViewInstrumentation.setProgressChanged(webView, i);
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // The callback is stored, and the picker callbacks answer it later.
                uploadMessage = filePathCallback;
                selectFile();
                // Returning true tells the web view the app handles this request, so the page
                // waits until uploadMessage receives a value.
                return true;
            }

            private void selectFile() {

                try {
                    // The activity is read again on each chooser request so the callbacks below
                    // use the current host.
                    activity = getActivity();

                    // Permissions are asked first; the gallery opens only once all three are
                    // granted, otherwise the denied branch answers the page with null.
                    AndPermission.with(activity)
                            .permission(picPermissions)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    // Opens an image-only gallery in three columns with camera
                                    // entry and preview, no GIFs and no practical limit on how
                                    // many are selected.
                                    PictureSelector.create(activity)
                                            .openGallery(SelectMimeType.ofImage())
                                            .setImageEngine(GlideEngine.createGlideEngine())
                                            .setImageSpanCount(3)
                                            .setMaxSelectNum(Integer.MAX_VALUE)
                                            .setSelectionMode(2)
                                            .isPreviewImage(true)
                                            .isPreviewVideo(false)
                                            .isDisplayCamera(true)
                                            .isGif(false)
                                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                @Override
                                                public void onResult(ArrayList<LocalMedia> result) {
                                                    // Each picked item is turned into a Uri; items with
                                                    // an empty path are skipped, so the array sent to
                                                    // the page can be shorter than the selection, or
                                                    // empty.
                                                    if (result != null) {
                                                        try {
                                                            List<Uri> list = new ArrayList<>();
                                                            for (LocalMedia media : result) {
                                                                String pathUrl = media.getAvailablePath();
                                                                if (!TextUtils.isEmpty(pathUrl)) {
                                                                    Uri uri;
                                                                    // A path that is already a content URI is parsed as
                                                                    // is; plain file paths are converted below.
                                                                    if (PictureMimeType.isContent(pathUrl)) {
                                                                        uri = Uri.parse(pathUrl);
                                                                    } else {
                                                                        // From Android N on, file URIs may not be handed out
                                                                        // directly, so the file is wrapped by the
                                                                        // FileProvider.
                                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                                            File file = new File(pathUrl);
                                                                            // The authority is the package name plus
                                                                            // ".provider", which must match the provider
                                                                            // declared for this app, or getUriForFile throws and
                                                                            // the catch below only logs it.
                                                                            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                                                        } else {
                                                                            // Older versions accept a plain file URI.
                                                                            uri = Uri.fromFile(new File(pathUrl));
                                                                        }
                                                                    }
                                                                    list.add(uri);
                                                                }
                                                                KLog.i("zjj", "pathUrl=" + pathUrl);
                                                            }
                                                            // The callback is answered once with all collected
                                                            // URIs and then dropped so a later result cannot
                                                            // reuse it.
                                                            if (uploadMessage != null) {
                                                                uploadMessage.onReceiveValue(list.toArray(new Uri[0]));
                                                                uploadMessage = null;
                                                            }
                                                        } catch (Exception e) {
                                                            Log.i("zjj", "e=" + e.getMessage());
                                                        }
                                                    }
                                                }

                                                // Cancelling sends null, which ends the page's
                                                // pending file request without files.
                                                @Override
                                                public void onCancel() {
                                                    clearUploadMessage();
                                                }
                                            });
                                }
                            })
                            .onDenied(new Action() {
                                // The page is answered with null first so its file input is
                                // released even when the user is sent to the settings screen.
                                @Override
                                public void onAction(List<String> permissions) {
                                    clearUploadMessage();
                                    // When a permission was denied with "don't ask again", a toast
                                    // lists the missing permissions and the app settings screen is
                                    // opened, since a new request would not show a dialog.
                                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                                        UIUtils.showToastSafeLong("请授予以下的权限：\n" + Permission.transformText(activity, permissions));
                                        AndPermission.permissionSetting(activity).execute();
                                    }
                                }
                            })
                            .start();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Set before lazyLoad so the first load happens as soon as the view is built.
        isPrepared = true;
        lazyLoad();

        ActivityInfo.endTraceFragment(this.getClass().getName());
        return view;
    }

    /**
     * Can be called again from outside; each call after view creation resets the cookies and
     * reloads the page.
     */
    public void lazyLoad() {
        if (!isPrepared) {
            return;
        } else {
            loadPage();
        }
    }

    /**
     * Cookie values come from the stored current user and the app version; the names are sent as
     * URL-encoded UTF-8 so non-ASCII text fits in a cookie value.
     */
    private void loadPage() {
        //配置cookies
        final Map<String, Object> cookies = new HashMap<>();
        cookies.put("token", SPController.getInstance().getCurrentUser().getToken());
        cookies.put("empCode", SPController.getInstance().getCurrentUser().getEmpCode());
        cookies.put("cpCode", SPController.getInstance().getCurrentUser().getCpCode());
        cookies.put("lb", SPController.getInstance().getCurrentUser().getLb());
        cookies.put("phone", SPController.getInstance().getCurrentUser().getPhone());
        cookies.put("cVersion", UIUtils.getVersion());
        try {
            // If encoding fails, the cookies put so far are kept and loading continues without the
            // remaining names.
            cookies.put("realName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getRealName(), "UTF-8"));
            cookies.put("networkName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getNetworkName(), "UTF-8"));
            cookies.put("shortName", URLEncoder.encode(SPController.getInstance().getCurrentUser().getShortName(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The cookies are written before loadH5ByDirectPush, so the first request already carries
        // them.
        syncCookie(".courier.example", cookies);

        // Both the URL and its type come from the user's index link; type decides the flag passed
        // to loadH5ByDirectPush.
        String url = SPController.getInstance().getCurrentUser().getLinks().getIndex().getUrl();
        String type = SPController.getInstance().getCurrentUser().getLinks().getIndex().getType();
        // With no index URL, users whose lb is "7" get a fixed H5 address with the current time in
        // its ran parameter; everyone else gets "dzg_home" with type "WT".
        if (StringUtils.isEmpty(url)) {
            if ("7".equals(SPController.getInstance().getCurrentUser().getLb())) {
                url = "http://gridh5.courier.example:32157/#/home?ran=" + System.currentTimeMillis();
                type = "H5";
            } else {
                url = "dzg_home";
                type = "WT";
            }
        } else {
            //拼接随机数
            int len = url.length();
            // For lb "7" only, a URL ending in "=" gets the current milliseconds appended as its
            // value. Example: a 20-character URL ending in "ran=" has its last "=" at index 19, 19
            // + 1 equals 20, so the time is appended; "a=b" has len 3 and index 1, so it is left
            // unchanged.
            if ("7".equals(SPController.getInstance().getCurrentUser().getLb())) {
                if (url.contains("=")) {
                    int index = url.lastIndexOf("=");
                    if (len == index + 1) {
                        url = url + System.currentTimeMillis();
                    }
                    KLog.i("zjj", "len=" + len);
                    KLog.i("zjj", "index=" + index);
                }
            }
        }
        // The second argument is true only when type is exactly "WT"; the same cookie map is
        // passed along.
        mH5Page.loadH5ByDirectPush(url, "WT".equals(type), cookies, null);

    }

    /**
     * 同步h5页面的cookie信息
     *
     * @param domain 域名
     * @param cookies cookie对象
     */
    public void syncCookie(String domain, Map<String, Object> cookies) {
        // Every existing cookie is removed, not only those of the given domain, before the new
        // ones are set, so values from an earlier user do not remain.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Lollipop and later clear and persist cookies through CookieManager; older versions need
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        for (Map.Entry<String, Object> cookie : cookies.entrySet()) {
            // Map.Entry.toString gives "key=value", so a token entry of abc becomes the cookie
            // "token=abc" for the domain.
            cookieManager.setCookie(domain, cookie.toString());
        }
        // Flushing again persists the newly set cookies before the page loads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 添加webview
     */
    private void addWebView() {
        mH5Page = new H5Page();
        mYdWebView = (YdWebView) mH5Page.createWebView(getActivity(), null);
        // "; dzg" is appended to the existing user agent string rather than replacing it.
        String versionUA = mYdWebView.getSettings().getUserAgentString();
        mYdWebView.getSettings().setUserAgentString(versionUA.concat("; dzg"));
        mYdWebView.setProgressBarView(new DefaultView.ProgressBarView(), getContext());
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mYdWebView.setLayoutParams(layoutParams);
        // The web view fills the container through MATCH_PARENT on both axes.
        fl_container.addView(mYdWebView);
    }

    /**
     * Returns a new fragment on each call, not a shared instance.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }


    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(this.getActivity(), this);
        super.onResume();

        // mH5Page exists only after onCreateView, so the lifecycle forwards below check for null
        // first.
        if (mH5Page != null) {
            mH5Page.onActivityResume();
        }

        ActivityInfo.endOnResumeFragment(this.getActivity(), this);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(this.getActivity(), this);
        super.onStart();

        if (mH5Page != null) {
            mH5Page.onActivityStart();
        }

        ActivityInfo.endOnStartFragment(this.getActivity(), this);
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
        ActivityInfo.startOnPauseFragment(this.getActivity(), this);
        super.onPause();

        if (mH5Page != null) {
            mH5Page.onActivityPause();
        }

        ActivityInfo.endOnPauseFragment(this.getActivity(), this);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onDestroy() {
        if (mH5Page != null) {
            mH5Page.onActivityDestroy();
        }
        super.onDestroy();
    }

    /**
     * Answers a pending file request with null and drops it; does nothing if no request is
     * pending.
     */
    final void clearUploadMessage() {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed to the H5Page after the fragment's own handling, so pages started
        // through it receive them.
        if (mH5Page != null) {
            mH5Page.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override brackets the super call with start and end tracing calls for the
        // same fragment.
        ActivityInfo.startCreateFragment(this.getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(this.getActivity(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden state is reported to both tracing helpers after the super call.
        ActivityInfo.startOnHiddenChanged(this.getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(this.getActivity(), this, hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is handed to the tracking helper after the default handling.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint is reported to the tracing agent around the super call and then to
        // the tracking helper.
        ActivityInfo.startUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(this.getActivity(), this, isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
