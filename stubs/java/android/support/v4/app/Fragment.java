// Stand-in for the support library's Fragment type (served only from Google's repository): AndPermission
// 2.0.0-rc4 names it in overloads that the app never calls; the app's fragments are AndroidX ones.
package android.support.v4.app;

public class Fragment {
}
