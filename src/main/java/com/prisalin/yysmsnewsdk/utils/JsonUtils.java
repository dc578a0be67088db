/*
 * Wraps one shared Gson instance that converts objects to and from JSON. HTML escaping is off, so
 * characters such as < and = are written as they are instead of as unicode escapes. The instanceof
 * checks hold for the non-null field, so every call goes through the instrumentation wrapper.
 */
package com.prisalin.yysmsnewsdk.utils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();//Gson对象实例化

    private JsonUtils() {

    }

    /**
     * 对外解析json方法
     *
     * @param json
     * @param userType
     * @param <T>
     * @return
     */
    public static <T> T parseJson(String json, Class<T> userType) {
        return jsonToObject(json, userType);
    }

    /**
     * 把对象解析成结对的json
     *
     * @return
     */
    public static String objectToJson(Object object) {
        return gson instanceof Gson ? GsonInstrumentation.toJson(gson, object) : gson.toJson(object);
    }

    private static <T> T jsonToObject(String json, Class<T> userType) {
        return gson instanceof Gson ? GsonInstrumentation.fromJson(gson, json, userType) : gson.fromJson(json, userType);
    }


}
