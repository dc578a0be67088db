package com.prisalin.emasweex;

import com.emas.weex.bundle.WeexPageFragment;

/**
 * Weex 页面 Fragment：BaseWeexActivity / YdWeexFragmentActivity 以它的 class 创建页面
 */
public class WeexFragment extends WeexPageFragment {
}
