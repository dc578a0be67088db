package com.prisalin.yyonekey.utils;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {
    
    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    
    private JsonUtils() {
        
    }
    
    /**
     * Json对象转换
     * 
     * @param <T> 指定对象类型 通过指定class解决内部类无法在ProGuard后无法解析的问题<br/>
     *            解析Json中List:<br/>
     *            Type listType = new TypeToken< ArrayList<Item>>() {}.getType(); ArrayList<Item> list = gson.fromJson(jsonStr, listType);
     * @param json
     * @param cls 对应的对象class
     * @return obj
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        return jsonToObject(json, cls);
    }
    
    /**
     * 把Object对象转换成json字符串
     * 
     * @param object
     * @return jsonString
     */
    public static String objectToJson(Object object) {
        return GsonInstrumentation.toJson(gson, object);
    }
    
    
    /**
     * Malformed JSON throws here. HttpTask catches that and reports it through onErrorMsg.
     */
    private static <T> T jsonToObject(String json, Class<T> cls) {
        return GsonInstrumentation.fromJson(gson, json, cls);
    }


}
