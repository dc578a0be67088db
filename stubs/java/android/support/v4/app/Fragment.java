// Stand-in for the support library's Fragment type (served only from Google's repository): ARouter 1.5.2
// and AndPermission 2.0.0-rc4 name it beside the platform type; the app's fragments are AndroidX ones.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
