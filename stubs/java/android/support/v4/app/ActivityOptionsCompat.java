// Stand-in for the support library's ActivityOptionsCompat (served only from Google's repository), a type
// that ARouter 1.5.2's Postcard names for transition options; the app passes none.
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {
    public Bundle toBundle() {
        return null;
    }
}
