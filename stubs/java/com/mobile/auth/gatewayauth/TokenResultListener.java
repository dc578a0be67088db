// Stand-in for the carrier number authentication SDK (com.mobile.auth.gatewayauth): this device offers no carrier one-key login, so every attempt is refused.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
