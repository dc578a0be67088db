// Stand-in for the EMAS Weex page fragment (com.emas.weex.bundle.WeexPageFragment): a Fragment holding one WXSDKInstance of the Weex stand-in engine, added to the activity's container.
package com.emas.weex.bundle;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;

public class WeexPageFragment extends Fragment implements IWXRenderListener {
    private static final String ARG_URL = "weex_url";
    private static final String ARG_RENDER_URL = "weex_render_url";
    private static final String ARG_TEMPLATE = "weex_template";
    private static final String ARG_PAGE_NAME = "weex_page_name";
    private static final String ARG_OPTIONS = "weex_options";
    private static final String ARG_INIT_DATA = "weex_init_data";

    private WXSDKInstance mWXSDKInstance;
    private FrameLayout mContainer;
    private WXRenderListenerAdapter mRenderListener;
    private boolean mDynamicUrlEnable;

    /** 以 bundle 内容创建页面，加入 activity 的 containerId 容器 */
    public static Fragment newInstanceWithTemplate(FragmentActivity activity, Class<? extends WeexPageFragment> clazz,
                                                   String template, String pageName, HashMap<String, Object> options,
                                                   String jsonInitData, int containerId) {
        Bundle args = new Bundle();
        args.putString(ARG_TEMPLATE, template);
        args.putString(ARG_PAGE_NAME, pageName);
        args.putSerializable(ARG_OPTIONS, options);
        args.putString(ARG_INIT_DATA, jsonInitData);
        return attach(activity, clazz, args, containerId);
    }

    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> clazz,
                                              String url, String renderUrl, int containerId) {
        return newInstanceWithUrl(activity, clazz, url, renderUrl, null, null, containerId);
    }

    /** 以地址创建页面：渲染 renderUrl（为空时用 url） */
    public static Fragment newInstanceWithUrl(FragmentActivity activity, Class<? extends WeexPageFragment> clazz,
                                              String url, String renderUrl, HashMap<String, Object> options,
                                              String jsonInitData, int containerId) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_RENDER_URL, renderUrl);
        args.putSerializable(ARG_OPTIONS, options);
        args.putString(ARG_INIT_DATA, jsonInitData);
        return attach(activity, clazz, args, containerId);
    }

    private static Fragment attach(FragmentActivity activity, Class<? extends WeexPageFragment> clazz, Bundle args,
                                   int containerId) {
        WeexPageFragment fragment;
        try {
            fragment = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, clazz.getName())
                .commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mWXSDKInstance == null) {
            mWXSDKInstance = new WXSDKInstance(context);
            mWXSDKInstance.registerRenderListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        return mContainer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args == null || mWXSDKInstance == null) {
            return;
        }
        HashMap<String, Object> options = (HashMap<String, Object>) args.getSerializable(ARG_OPTIONS);
        String initData = args.getString(ARG_INIT_DATA);
        String template = args.getString(ARG_TEMPLATE);
        if (template != null) {
            mWXSDKInstance.render(args.getString(ARG_PAGE_NAME), template, options, initData,
                    WXRenderStrategy.APPEND_ASYNC);
        } else {
            String url = args.getString(ARG_URL);
            String renderUrl = args.getString(ARG_RENDER_URL);
            mWXSDKInstance.renderByUrl(url, TextUtils.isEmpty(renderUrl) ? url : renderUrl, options, initData,
                    WXRenderStrategy.APPEND_ASYNC);
        }
    }

    public WXSDKInstance getWXSDKInstance() {
        return mWXSDKInstance;
    }

    public void setRenderListener(WXRenderListenerAdapter listener) {
        this.mRenderListener = listener;
    }

    public void setDynamicUrlEnable(boolean enable) {
        this.mDynamicUrlEnable = enable;
    }

    public boolean isDynamicUrlEnable() {
        return mDynamicUrlEnable;
    }

    public void destroyWeex() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
            mWXSDKInstance.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWeex();
    }

    // ---- IWXRenderListener：渲染结果放进容器并转给页面监听 ----

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        View shown = mRenderListener != null ? mRenderListener.onCreateView(instance, view) : view;
        if (mContainer != null && shown != null) {
            mContainer.removeAllViews();
            mContainer.addView(shown);
        }
        if (mRenderListener != null) {
            mRenderListener.onViewCreated(instance, shown);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRenderSuccess(instance, width, height);
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRefreshSuccess(instance, width, height);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        if (mRenderListener != null) {
            // 异步渲染的错误
            mRenderListener.onException(instance, false, errCode, msg);
        }
    }

    /** 页面渲染监听，按需覆写 */
    public static class WXRenderListenerAdapter implements IWXRenderListener {
        /** 渲染出的 View 放进容器前调用，返回要放进去的 View */
        public View onCreateView(WXSDKInstance instance, View view) {
            return view;
        }

        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {
            onException(instance, false, errCode, msg);
        }

        public void onException(WXSDKInstance instance, boolean isSync, String errCode, String msg) {
        }
    }
}
