// Stand-in for the Weex SDK's component base class (com.taobao.weex.ui.component.WXComponent): holds attributes and the host view, applies @WXComponentProp setters.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.mInstance = instance;
        this.mParent = parent;
        this.mBasicComponentData = basicComponentData;
    }

    protected abstract T initComponentHostView(Context context);

    /** 创建宿主 View（引擎在页面建树时调用） */
    public T createView() {
        if (mHost == null) {
            mHost = initComponentHostView(mInstance.getContext());
        }
        return mHost;
    }

    public T getHostView() {
        return mHost;
    }

    public WXSDKInstance getInstance() {
        return mInstance;
    }

    public WXVContainer getParent() {
        return mParent;
    }

    public String getRef() {
        return mBasicComponentData.mRef;
    }

    public Map<String, Object> getAttrs() {
        return mBasicComponentData.getAttrs();
    }

    /** 合并属性，并把有 @WXComponentProp 声明的属性交给对应 setter */
    public void updateAttrs(Map<String, Object> attrs) {
        if (attrs == null) {
            return;
        }
        mBasicComponentData.addAttr(attrs);
        for (Method method : getClass().getMethods()) {
            WXComponentProp prop = method.getAnnotation(WXComponentProp.class);
            if (prop == null || !attrs.containsKey(prop.name()) || method.getParameterTypes().length != 1) {
                continue;
            }
            Object value = attrs.get(prop.name());
            Class<?> type = method.getParameterTypes()[0];
            try {
                if (type == String.class) {
                    method.invoke(this, value == null ? null : String.valueOf(value));
                } else if (value == null || type.isInstance(value)) {
                    method.invoke(this, value);
                }
            } catch (Exception e) {
                throw new IllegalStateException("component prop " + prop.name() + " failed", e);
            }
        }
    }
}
