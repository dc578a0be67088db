/*
 * Reflection helper that reads one actual type argument from a class's direct generic superclass,
 * returning Object.class whenever it cannot resolve one to a class.
 */
package com.prisalin.yysmsnewsdk.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClassUtils {
    private ClassUtils() {
    }

    /**
     * 取 clazz 直接父类的第 index 个泛型参数，例如 class A extends HttpTask&lt;Req, Res&gt; 的 index 1 为 Res；
     * 父类没有泛型参数或下标越界时返回 Object.class。
     */
    public static Class<?> getSuperClassGenricType(Class<?> clazz, int index) {
        Type genType = clazz.getGenericSuperclass();
        // Only the direct superclass is inspected. A raw superclass, or one without type
        // arguments, gives Object.class.
        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        if (index < 0 || index >= params.length) {
            return Object.class;
        }
        Type t = params[index];
        // A plain class argument is returned as it is. A parameterised one such as List<String>
        // gives its raw List.class. A type variable or wildcard falls through to Object.class.
        if (t instanceof Class) {
            return (Class<?>) t;
        }
        if (t instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) t).getRawType();
        }
        return Object.class;
    }
}
