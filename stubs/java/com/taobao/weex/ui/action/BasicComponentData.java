// Stand-in for the Weex SDK's component description (com.taobao.weex.ui.action.BasicComponentData): ref, type and attributes of one page element.
package com.taobao.weex.ui.action;

import java.util.HashMap;
import java.util.Map;

public class BasicComponentData {
    public final String mRef;
    public final String mComponentType;
    public final String mParentRef;
    private final Map<String, Object> mAttributes = new HashMap<>();

    public BasicComponentData(String ref, String componentType, String parentRef) {
        this.mRef = ref;
        this.mComponentType = componentType;
        this.mParentRef = parentRef;
    }

    public Map<String, Object> getAttrs() {
        return mAttributes;
    }

    public void addAttr(Map<String, Object> attrs) {
        if (attrs != null) {
            mAttributes.putAll(attrs);
        }
    }
}
