// Stand-in for androidx.viewbinding:viewbinding (served only from Google's repository, not Maven Central):
// the one interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
