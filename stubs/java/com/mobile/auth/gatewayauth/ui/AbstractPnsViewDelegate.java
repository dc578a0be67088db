// Stand-in for the carrier number authentication SDK (com.mobile.auth.gatewayauth): this device offers no carrier one-key login, so every attempt is refused.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
