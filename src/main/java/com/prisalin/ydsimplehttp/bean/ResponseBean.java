/*
 * Models the gateway's outer response and decides success from its code. BodyDeserializer lets
 * fastjson fill body whether the gateway sends it as an object or as JSON text inside a string.
 */
package com.prisalin.ydsimplehttp.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 网关外层返回：{"code":200,"msg":"success","body":"业务结果 json 字符串"}
 * <p>
 * body arrives either as a JSON string or as an object; both are parsed into the subclass's body
 * type.
 *
 * @param <T> 业务结果类型
 */
public class ResponseBean<T> implements IResponse, Serializable {

    /**
     * 网关成功码
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * Starts at -1, so a response without a code does not count as success.
     */
    private int code = -1;
    private String msg;
    @JSONField(deserializeUsing = BodyDeserializer.class)
    private T body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        // Never null, so callers can show it directly.
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    /**
     * @return 网关错误码（即 code 的文本）
     */
    @JSONField(serialize = false)
    public String getErrorcode() {
        return String.valueOf(code);
    }

    @Override
    @JSONField(serialize = false)
    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    /**
     * body 为 json 字符串时按字段类型再解析一次
     */
    public static class BodyDeserializer implements ObjectDeserializer {

        @SuppressWarnings("unchecked")
        @Override
        public <E> E deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            JSONLexer lexer = parser.getLexer();
            // For a string token, the text is parsed again into the field type:
            // "body":"{\"id\":1}" becomes an object with id 1.
            if (lexer.token() == JSONToken.LITERAL_STRING) {
                String text = lexer.stringVal();
                // The lexer moves past the string before returning, so fastjson can continue with
                // the next field.
                lexer.nextToken(JSONToken.COMMA);
                if (text == null || text.trim().isEmpty()) {
                    return null;
                }
                // A String field keeps the raw text; blank text gives null.
                if (type == String.class) {
                    return (E) text;
                }
                return (E) JSON.parseObject(text, type);
            }
            // Any other token is parsed directly as the field type.
            return parser.parseObject(type);
        }

        @Override
        public int getFastMatchToken() {
            return JSONToken.LBRACE;
        }
    }
}
