// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry: a service token kept as its JSON text.
package com.alicom.rtc;

public class Token {
    private final String json;

    private Token(String json) {
        this.json = json;
    }

    public static Token fromJsonString(String json) {
        return json == null ? null : new Token(json);
    }

    public String toJsonString() {
        return json;
    }
}
