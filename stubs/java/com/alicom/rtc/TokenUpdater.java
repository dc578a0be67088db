// Stand-in for the AliCom RTC SDK (com.alicom.rtc), not served by any registry: the app supplies tokens on request.
package com.alicom.rtc;

public interface TokenUpdater {
    void updateToken(TokenHandler tokenHandler);

    interface TokenHandler {
        void setToken(Token token);
    }
}
