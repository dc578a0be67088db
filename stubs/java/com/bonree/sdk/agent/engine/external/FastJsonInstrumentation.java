// Stand-in for the Bonree APM fastjson wrapper (com.bonree.sdk.agent.engine.external.FastJsonInstrumentation): delegates to com.alibaba.fastjson.JSON.
package com.bonree.sdk.agent.engine.external;

import com.alibaba.fastjson.JSON;

public final class FastJsonInstrumentation {
    private FastJsonInstrumentation() {
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }
}
