// Stand-in for the Linphone SDK (org.linphone.core): keeps registration and call state locally and reports it to the listeners; reaches no SIP server.
package org.linphone.core.tools;

/** Linphone's logger: joins its arguments into one line of the Android log. */
public class Log {
    private static final String TAG = "Linphone";

    private static String join(Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            sb.append(o);
        }
        return sb.toString();
    }

    public static void i(Object... objects) {
        android.util.Log.i(TAG, join(objects));
    }

    public static void e(Object... objects) {
        android.util.Log.e(TAG, join(objects));
    }
}
