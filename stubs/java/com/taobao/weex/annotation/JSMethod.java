// Stand-in for the Weex SDK's annotation marking module methods callable from a page (com.taobao.weex.annotation.JSMethod).
package com.taobao.weex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {
    /** true: the call is handed to the module on the main thread */
    boolean uiThread() default true;
}
