package com.prisalin.configuration.registerlibrary;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 订阅配置中心某个节点的变化
 * <p>
 * The annotated method takes (String mainKey, List&lt;String&gt; keys, String value) and is called,
 * on the config thread, with the node's new text each time the module MainKey is written. The
 * node path is MultiLevelKey split at ".".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MultiLevelRegister {

    String MainKey();

    String MultiLevelKey() default "";
}
