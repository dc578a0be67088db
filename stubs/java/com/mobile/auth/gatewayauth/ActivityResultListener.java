// Stand-in for the carrier number authentication SDK (com.mobile.auth.gatewayauth): this device offers no carrier one-key login, so every attempt is refused.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
