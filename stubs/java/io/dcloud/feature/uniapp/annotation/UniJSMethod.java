// Stand-in for DCloud uni-app's annotation marking module methods callable from a page (io.dcloud.feature.uniapp.annotation.UniJSMethod).
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    /** true: the call is handed to the module on the main thread */
    boolean uiThread() default true;
}
